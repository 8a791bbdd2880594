/*
 * Binds CollWorkRsp items to item_collections_product rows. Convert writes the work name, a
 * remaining-stock label and a limited-issue label, then loads coverPath into the image with center
 * crop. Unlike CollectProductAdapter, it has no status badge and no cover template. Child views
 * are resolved lazily and cached per ViewHolder.
 */
package com.prirario.nft.android.collectx.product.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirario.nft.android.collectx.cloudapi.response.CollWorkRsp
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import java.text.MessageFormat

class CollectionsProductAdapter :
    BaseQuickAdapter<CollWorkRsp, CollectionsProductAdapter.ViewHolder>(
        R.layout.item_collections_product
    ) {

    override fun convert(holder: ViewHolder, item: CollWorkRsp) {
        holder.tvName.text = item.workName
        // If stockNum is numeric, MessageFormat formats it for the default locale, so 1200 becomes
        // "1,200" in an English locale. The same holds for issueNum on the next line.
        holder.tvPlayerName.text = MessageFormat.format("剩余:{0}件", item.stockNum)
        holder.ivIssuerCount.text = MessageFormat.format("限量{0}份", item.issueNum)
        // coverPath is used as is, and the loader is fetched from ImageLoaderUtils again on every
        // bind.
        ImageLoaderUtils.getImageLoaderService().getActualImageLoader()
            .with(holder.ivImage.context)
            .url(item.coverPath)
            .centerCrop()
            .into(holder.ivImage)

    }

    class ViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Each lookup runs once per holder on first use, and the cached view is reused when the
         * row is rebound.
         */
        val ivImage: ImageView by lazy {
            itemView.findViewById(R.id.iv_image)
        }
        val tvName: TextView by lazy {
            itemView.findViewById(R.id.tv_name)
        }
        val tvPlayerName: TextView by lazy {
            itemView.findViewById(R.id.playerName)
        }
        val ivIssuerCount: TextView by lazy {
            itemView.findViewById(R.id.iv_issuer_count)
        }
    }
}
