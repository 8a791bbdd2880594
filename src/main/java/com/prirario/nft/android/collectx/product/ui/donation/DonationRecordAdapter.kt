/*
 * Binds each transfer record to one row of the donation record list: a cover image, work name,
 * token number, transfer time, nickname and a rarity flag. BaseQuickAdapter inflates
 * item_donation_record and calls convert for each row it binds. The ViewHolder finds its views
 * lazily, and convert fills them from the record. getCoverBase builds the cover URL only for
 * records whose workType is 1.
 */
package com.prirario.nft.android.collectx.product.ui.donation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirario.nft.android.collectx.cloudapi.response.TransRsp
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import java.text.MessageFormat

class DonationRecordAdapter : BaseQuickAdapter<TransRsp, DonationRecordAdapter.ViewHolder>(
    R.layout.item_donation_record,
    null
) {

    /**
     * Each view is looked up lazily, so findViewById runs at most once per holder even when the
     * holder is rebound many times.
     */
    class ViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {

        val ivImage by lazy { itemView.findViewById<ImageView>(R.id.iv_product_img) }

        val tvName by lazy { itemView.findViewById<TextView>(R.id.tv_product_name) }

        val tvProductNum by lazy { itemView.findViewById<TextView>(R.id.tv_product_num) }

        val tvCreateTime by lazy { itemView.findViewById<TextView>(R.id.tv_create_time) }

        val tvUserName by lazy { itemView.findViewById<TextView>(R.id.tv_user_name) }

        val ivRare by lazy { itemView.findViewById<ImageView>(R.id.iv_rare) }

    }

    /**
     * When workType is 1, the cover URL comes from the coverBase template with the token number
     * put in, and a null tokenNum becomes an empty string; for any other workType, coverPath is
     * used as is.
     */
    override fun convert(holder: ViewHolder, item: TransRsp) {
        ImageLoaderUtils
            .getImageLoaderService()
            .actualImageLoader
            .with(holder.ivImage.context)
            .url(
                if (item.workType == 1) {
                    // For example, coverBase "img/{}.png" with tokenNum "12" gives "img/12.png".
                    getCoverBase(item.coverBase, item.tokenNum ?: "")
                } else {
                    item.coverPath
                }
            )
            .centerCrop()
            .into(holder.ivImage)

        holder.tvName.text = item.workName
        holder.tvProductNum.text =
            MessageFormat.format("编号：{0}",item.tokenNum)
        holder.tvCreateTime.text = item.transTime
        holder.tvUserName.text = item.nickName
        // "3" picks the rare flag, "4" picks the epic flag, and any other value, null included,
        // picks the normal flag. Every branch sets an image, so a recycled holder never shows the
        // previous row's flag.
        if(item.rare == "3"){
            holder.ivRare.setImageResource(R.drawable.icon_rare_flag)
        }else if(item.rare == "4"){
            holder.ivRare.setImageResource(R.drawable.icon_epic_flag)
        }else{
            holder.ivRare.setImageResource(R.drawable.icon_rare_normal_flag)
        }
    }

    /**
     * A null template stays null, and a template without "{}" is returned unchanged. replace
     * substitutes every "{}", not just the first.
     */
    private fun getCoverBase(coverBase: String?, tokenNum: String) =
        if (coverBase != null) {
            if (coverBase.contains("{}")) {
                coverBase.replace("{}", tokenNum)
            } else {
                coverBase
            }
        } else {
            coverBase
        }
}
