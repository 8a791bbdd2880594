/*
 * Mutable collection model with its works; every property has a default, so an instance can be
 * created empty and filled in afterwards.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import java.util.ArrayList
import java.util.Date

class CollectionDetailRsp {
    var collectionId: Long = 0
    var coverPath: String? = ""
    var bannerPath: String? = ""
    var collectionDetails: String? = ""
    var collectionType = 0
    var collectionName: String? = ""
    /**
     * Each Date defaults to the moment this object is created, not to a missing value.
     */
    var createTime: Date = Date()
    var openTime:Date = Date()
    var saleBeginTime: Date = Date()
    var saleEndTime:Date = Date()
    var shelveTime: Date = Date()
    var status = 0
    var saleStatus =0
    var issuer: String? = ""
    var issuerUrl: String? = ""
    var issueNum =0
    var price =0f
    var contractAddress =""
    var stockNum = 0
    var listWorks:List<WorkDetailRsp> = ArrayList()
    var preBuy = 0
}
