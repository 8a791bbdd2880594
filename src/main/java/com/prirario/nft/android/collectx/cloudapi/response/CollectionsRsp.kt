/*
 * Mutable collection summary with CollectionDetailRsp's fields except listWorks and preBuy, plus
 * producter; every property has a default, so it can start empty.
 */
package com.prirario.nft.android.collectx.cloudapi.response

import java.util.Date

class CollectionsRsp {
    var collectionId: Long = 0
    var coverPath: String? = ""
    var bannerPath: String? = ""
    var collectionDetails: String? = ""
    var collectionType = 0
    var collectionName: String? = ""
    /**
     * Each Date defaults to this object's creation time.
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
    var producter = ""
}
