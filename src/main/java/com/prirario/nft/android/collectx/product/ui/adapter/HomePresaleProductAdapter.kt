/*
 * Binds a home-screen list in which each row shows one or two presale products, filling cover
 * image, sale start time, name, issue count and price for each slot. Row data arrives as a list of
 * products, and a tap on either slot hands that product to the adapter's callback. Views are
 * looked up lazily in the holder and reused across rows.
 */
package com.prirario.nft.android.collectx.product.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils

import java.text.MessageFormat
import java.text.SimpleDateFormat

/**
 * onClick receives the single product whose slot was tapped, not the whole row list.
 */
class HomePresaleProductAdapter(
    val onClick: (CollectionsInfo) -> Unit
) : BaseQuickAdapter<List<CollectionsInfo>, HomePresaleProductAdapter.ViewHolder>(R.layout.item_home_presale_product) {

    /**
     * Built once per adapter on first bind and shared by all rows; uses the default locale and
     * time zone, and gives month, day, hour and minute with no year.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("MM月dd日  HH:mm")
    }

    // Each item holds up to two products shown side by side
    override fun convert(holder: ViewHolder, items: List<CollectionsInfo>) {
        // An empty list leaves the first slot's views and listener as they were.
        if (items.isNotEmpty()) {
            val collection = items[0]
            ImageLoaderUtils.getImageLoaderService().getActualImageLoader().with(holder.ivProductImg.context)
                .url(collection.coverPath)
                .centerCrop()
                .into(holder.ivProductImg)
            holder.tvPresaleTime.text = sdf.format(collection.saleBeginTime) + "开售"
            holder.tvProductName.text = collection.collectionName

            // If issueNum is a number, MessageFormat applies locale digit grouping, so 10000 shows
            // as 10,000.
            holder.tvProductNum.text = MessageFormat.format("限量{0}份", collection.issueNum)
            holder.tvProductPrice.text = collection.price.toString()

            // The listener is replaced on every bind, so a recycled row always reports its current
            // first product.
            holder.item1Layout.setOnClickListener {
                onClick.invoke(collection)
            }
        }
        // Only exactly two entries show the second slot; any entries past the second are never
        // shown.
        if (items.size == 2) {
            // Visibility is set in both branches because a recycled holder may still show a second
            // product from an earlier row.
            holder.layoutSecondProduct.visibility = View.VISIBLE
            val collection = items[1]
            ImageLoaderUtils.getImageLoaderService().getActualImageLoader().with(holder.ivProductImg2.context)
                .url(collection.coverPath)
                .centerCrop()
                .into(holder.ivProductImg2)
            holder.tvPresaleTime2.text = sdf.format(collection.saleBeginTime) + "开售"
            holder.tvProductName2.text = collection.collectionName

            holder.tvProductNum2.text = MessageFormat.format("限量{0}份", collection.issueNum)
            holder.tvProductPrice2.text = collection.price.toString()

            holder.layoutSecondProduct.setOnClickListener {
                onClick.invoke(collection)
            }
        } else {
            holder.layoutSecondProduct.visibility = View.GONE
        }
    }

    /**
     * Each lazy view is found once, on first access, and then kept for the holder's lifetime.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val item1Layout: ConstraintLayout by lazy { itemView.findViewById(R.id.item1Layout) }

        val ivProductImg: ImageView by lazy { itemView.findViewById(R.id.iv_product_img) }
        val tvProductName: TextView by lazy { itemView.findViewById(R.id.tv_product_name) }
        val tvPresaleTime: TextView by lazy { itemView.findViewById(R.id.tv_presale_time) }
        val tvProductNum: TextView by lazy { itemView.findViewById(R.id.tv_product_num) }
        val tvProductPrice: TextView by lazy { itemView.findViewById(R.id.tv_product_price) }

        val layoutSecondProduct: LinearLayout by lazy { itemView.findViewById(R.id.layout_second_product) }
        val ivProductImg2: ImageView by lazy { itemView.findViewById(R.id.iv_product_img_2) }
        val tvProductName2: TextView by lazy { itemView.findViewById(R.id.tv_product_name_2) }
        val tvPresaleTime2: TextView by lazy { itemView.findViewById(R.id.tv_presale_time_2) }
        val tvProductNum2: TextView by lazy { itemView.findViewById(R.id.tv_product_num_2) }
        val tvProductPrice2: TextView by lazy { itemView.findViewById(R.id.tv_product_price_2) }
    }
}
