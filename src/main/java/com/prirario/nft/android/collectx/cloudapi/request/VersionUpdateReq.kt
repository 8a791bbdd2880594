/*
 * Immutable pair of integer fields, operatingsystem and versioncode, for a request.
 */
package com.prirario.nft.android.collectx.cloudapi.request

data class VersionUpdateReq(val operatingsystem: Int, val versioncode: Int)
