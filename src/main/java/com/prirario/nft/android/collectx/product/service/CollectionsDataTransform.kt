/*
 * Builds one CollectionsInfo bean from one CollectionsRsp. Text fields go through getSafeStr. The
 * three coded fields collectionType, status and saleStatus are turned into their own types by
 * lookup helpers. Times, counts, price, contract address and producer are copied directly.
 * CollectionsDataService uses it for both the full and the pre-sale collection lists.
 */
package com.prirario.nft.android.collectx.product.service

import com.prirario.nft.android.collectx.cloudapi.response.CollectionsRsp
import com.prirario.nft.android.collectx.common.bean.CollectionType
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsSaleStatus
import com.prirario.nft.android.collectx.common.bean.CollectionsShelfStatus
import com.prirario.nft.android.collectx.core.utils.getSafeStr

object CollectionsDataTransform {
    fun getCollectionsInfo(rsp:CollectionsRsp): CollectionsInfo {
        return CollectionsInfo().apply {
            this.collectionId = rsp.collectionId
            this.coverPath = rsp.coverPath.getSafeStr()
            this.bannerPath =rsp.bannerPath.getSafeStr()
            this.collectionDetails = rsp.collectionDetails.getSafeStr()
            // How an unrecognised code maps is decided by CollectionType.getCollectionType; this
            // method adds no fallback of its own.
            this.collectionType = CollectionType.getCollectionType(rsp.collectionType)
            this.collectionName = rsp.collectionName.getSafeStr()
            this.createTime = rsp.createTime
            this.openTime = rsp.openTime
            this.saleBeginTime = rsp.saleBeginTime
            this.saleEndTime = rsp.saleEndTime
            this.shelveTime = rsp.shelveTime
            // status is read as the shelf status and saleStatus as the sale status; they are two
            // separate lookups on two separate fields.
            this.status = CollectionsShelfStatus.getShelfStatus(rsp.status)
            this.saleStatus =CollectionsSaleStatus.getSaleStatus(rsp.saleStatus)
            this.issuer = rsp.issuer.getSafeStr()
            // The response field issuerUrl feeds issuerLogo, so the names differ between the two
            // types.
            this.issuerLogo = rsp.issuerUrl.getSafeStr()
            this.issueNum = rsp.issueNum
            this.price = rsp.price
            this.contractAddress = rsp.contractAddress
            this.stockNum =rsp.stockNum
            this.producter =rsp.producter
        }
    }
}
