/*
 * Converts one CollectInfoRsp from the cloud API into a CollectInfo bean for
 * CollectionsDataService.fetchCollectList, which maps every item of the owned-items list through
 * it. Text fields are passed through getSafeStr, while workId, userId and workType are copied as
 * they are.
 */
package com.prirario.nft.android.collectx.product.service

import android.util.Log

import com.prirario.nft.android.collectx.cloudapi.response.CollectInfoRsp
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.core.utils.getSafeStr

object CollectInfoTransform{
    fun transform(rsp: CollectInfoRsp): CollectInfo {
        Log.e("TAG", "transform: ")
        return CollectInfo().apply {
            workId = rsp.workId
            userId = rsp.userId
            workName = rsp.workName.getSafeStr()
            tokenId = rsp.tokenId.getSafeStr()
            coverPath = rsp.coverPath.getSafeStr()
            txStatus = rsp.txStatus.getSafeStr()
            issuer = rsp.issuer.getSafeStr()
            issuerUrl = rsp.issuerUrl.getSafeStr()
            rare = rsp.rare.getSafeStr()
            contractAddr = rsp.contractAddr.getSafeStr()
            workPrice = rsp.workPrice.getSafeStr()
            sellTime = rsp.sellTime.getSafeStr()
            tokenNum = rsp.tokenNum.getSafeStr()

            // workType is copied unchanged, unlike the getSafeStr fields around it.
            workType = rsp.workType
            coverBase = rsp.coverBase.getSafeStr()
        }
    }
}
