package com.prirario.nft.android.collectx.cloudapi

/**
 * The envelope of every cloud reply: code "200" is success (CloudErrorCodeTransform), msg is the
 * server's text and data the payload, absent for calls that return none.
 */
class CloudResult<T> {
    var code: String? = null
    var msg: String? = null
    var data: T? = null
}
