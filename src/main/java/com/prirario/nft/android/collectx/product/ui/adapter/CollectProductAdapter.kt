/*
 * Binds CollectInfo items to item_collect rows in a BaseQuickAdapter list. On each bind of a
 * recycled ViewHolder, convert fills the name, a token-number label, the cover image and the
 * status badge. For workType 1 the cover URL is built from the coverBase template, and other types
 * use coverPath directly. Child views are looked up lazily, once per holder.
 */
package com.prirario.nft.android.collectx.product.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import java.text.MessageFormat

class CollectProductAdapter :
    BaseQuickAdapter<CollectInfo, CollectProductAdapter.ViewHolder>(R.layout.item_collect) {

    override fun convert(holder: ViewHolder, item: CollectInfo) {
        holder.tvName.text = item.workName
        // tokenNum is a String, so MessageFormat inserts it into the label unchanged.
        holder.ivIssuerCount.text = MessageFormat.format("唯一藏品：{0}", item.tokenNum)
        ImageLoaderUtils.getImageLoaderService().getActualImageLoader()
            .with(holder.ivImage.context)
            .url(if(item.workType == 1) getCoverBase(item.coverBase, item.tokenNum) else item.coverPath)
            .centerCrop()
            .into(holder.ivImage)
        // Both visibilities are set on every bind, so a recycled row never keeps a hidden badge
        // from an earlier item. Only txStatus "2" hides the badge.
        holder.tvStatus.visibility = if (item.txStatus == "2") View.GONE else View.VISIBLE

    }

    /**
     * Replaces every "{}" in the template with the token number, so "covers/{}.png" with "7" gives
     * "covers/7.png". A template without "{}" is returned unchanged.
     */
    private fun getCoverBase(coverBase: String, tokenNum: String): String {
        return coverBase.replace("{}", tokenNum)
    }

    class ViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Each view is found on first access and then reused for later binds of this holder.
         */
        val ivImage: ImageView by lazy {
            itemView.findViewById(R.id.iv_image)
        }
        val tvName: TextView by lazy {
            itemView.findViewById(R.id.tv_name)
        }
        val ivIssuerCount: TextView by lazy {
            itemView.findViewById(R.id.iv_issuer_count)
        }
        val tvStatus: TextView by lazy {
            itemView.findViewById(R.id.tvStatus)
        }
    }
}
