/*
 * Converts one OrderInfoRsp into an OrderInfo bean for CollectionsDataService.fetchOrderList. Ids,
 * amounts, counts and issueNum are copied as they are. Each nullable text field falls back to an
 * empty string through the Elvis operator rather than getSafeStr.
 */
package com.prirario.nft.android.collectx.product.service

import com.prirario.nft.android.collectx.cloudapi.response.OrderInfoRsp
import com.prirario.nft.android.collectx.common.bean.OrderInfo

object OrderInfoTransform {
    fun getOrderInfo(rsp:OrderInfoRsp):OrderInfo{
        return OrderInfo().apply {
            this.orderId = rsp.orderId
            this.orderNo = rsp.orderNo
            this.userId = rsp.userId
            this.workId = rsp.workId
            this.collectionId = rsp.collectionId
            this.workNum = rsp.workNum
            this.workPrice = rsp.workPrice
            this.orderAmt = rsp.orderAmt
            this.factAmt = rsp.factAmt
            // From here to coverPath, a missing text field becomes an empty string, so none of
            // these fields receives null from this mapping.
            this.status = rsp.status ?: ""
            this.channel = rsp.channel ?: ""
            this.orderParam = rsp.orderParam ?: ""
            this.payTime = rsp.payTime ?: ""
            this.createTime = rsp.createTime ?: ""
            this.productName = rsp.productName ?: ""
            this.productNumber = rsp.productNumber ?: ""
            this.ethAddress = rsp.ethAddress ?: ""
            this.workName = rsp.workName ?: ""
            this.coverPath = rsp.coverPath ?: ""
            this.issueNum = rsp.issueNum
        }
    }
}
