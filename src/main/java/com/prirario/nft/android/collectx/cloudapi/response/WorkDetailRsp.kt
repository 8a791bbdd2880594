package com.prirario.nft.android.collectx.cloudapi.response

import java.util.Date

data class WorkDetailRsp(
        // 作品ID
        val workId: Long,
        // 作品名称
        val workName: String,
        // rare数据
        val rare: Int,
        // 作品描述
        val workContent: String,
        // 作品价格
        val workPrice: Double,
        // 系列发行量
        val issueNum: Int,
        // 作品路径
        val workPath: String,
        // 作品封面路径
        val coverPath: String,
        // 作品在售数量
        val stockNum: Int,
        // 更新时间
        val updateTime: Date,
        // 作品所属藏品ID
        val collectionId: String,
        // 预购状态
        val preBuy: Int
)
