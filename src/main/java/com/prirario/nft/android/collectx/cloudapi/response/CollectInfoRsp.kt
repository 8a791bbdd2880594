/*
 * Immutable model of one collected work; every property is non-null and has no default, so each
 * must be supplied when it is constructed.
 */
package com.prirario.nft.android.collectx.cloudapi.response

data class CollectInfoRsp(
    val workId:Long,
    val txStatus:String,
    val userId:Long,
    val workName:String,
    val tokenId:String,
    val coverPath:String,
    val issuer:String,
    val issuerUrl:String,
    val rare:String,
    val contractAddr:String,
    val workPrice:String,
    val sellTime:String,
    val tokenNum:String,
    val workType:Int,
    val coverBase:String
)
