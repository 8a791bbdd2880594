/*
 * Binds each collection to a row showing cover, name, issue count, issuer, logo, price and a
 * sale-status label. For an item waiting to go on sale, it also runs a countdown that rewrites the
 * status text once a second. Timers are kept in a map keyed by collection id, so binding an item
 * again cancels its old timer before starting a new one. Replacing the list cancels and drops
 * every timer, and a destroy event from the given lifecycle cancels them too. When a countdown
 * ends, the item is marked on sale and its row is bound again.
 */
package com.prirario.nft.android.collectx.product.ui.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.CollectionsSaleStatus
import com.prirario.nft.android.collectx.core.utils.showCountDownTime3
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import java.lang.ref.WeakReference
import java.text.MessageFormat
import java.util.TreeMap

class HomeCommonProductAdapter(lifecycle: Lifecycle) :
    BaseQuickAdapter<CollectionsInfo, HomeCommonProductAdapter.ViewHolder>(R.layout.item_home_common_product),
    LifecycleObserver {

    /**
     * Holds at most one entry per collection id, because convert replaces an id's entry and
     * cancels the old timer first; a finished timer stays in the map until setList clears it.
     */
    private val mCountDownTimerTreeMap: TreeMap<String, CountDownTimer> by lazy { TreeMap() }
    private val mLifecycleReference: WeakReference<Lifecycle> by lazy { WeakReference(lifecycle) }

    init {
        // Reading the lazy reference here creates it during construction, and this registration is
        // what lets onDestroy receive ON_DESTROY.
        mLifecycleReference.get()?.addObserver(this)
    }

    /**
     * Timers are cancelled after the new data is set, so timers from the old list stop ticking and
     * cannot update rows that now show other items.
     */
    override fun setList(list: Collection<CollectionsInfo>?) {
        super.setList(list)
        mCountDownTimerTreeMap.forEach {
            it.value.cancel()
        }
        mCountDownTimerTreeMap.clear()
    }

    override fun convert(holder: ViewHolder, item: CollectionsInfo) {
        if (item.saleStatus == CollectionsSaleStatus.WAIT_SALE) {
            val timer = mCountDownTimerTreeMap[item.collectionId.toString()]
            // Without this, binding the same item again (after scrolling or notifyItemChanged)
            // would leave two timers writing to one status view.
            timer?.cancel()
            // A start time already reached, such as 0 or -500 ms, marks the model SALE in place,
            // so the when below shows the on-sale label and no timer is started.
            if (item.getMillisInFuture() <= 0) {
                item.saleStatus = CollectionsSaleStatus.SALE
            } else {
                val millisInFuture = item.getMillisInFuture()
                // With a 1000 ms interval, 65,000 ms gives about 65 ticks before onFinish.
                val countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                    // The id is captured at bind time so both callbacks can tell when a recycled
                    // holder now shows a different collection.
                    val collectionId: String = item.collectionId.toString()

                    override fun onTick(millisUntilFinished: Long) {
                        // Only update while the holder still shows the same collection
                        val position = holder.layoutPosition
                        if (position != RecyclerView.NO_POSITION && TextUtils.equals(
                                collectionId,
                                data[position].collectionId.toString()
                            )
                        ) {
                            holder.saleStatusView.showCountDownTime3(
                                R.string.text_user_sale_waiting_time,
                                millisUntilFinished
                            )
                        }
                    }

                    override fun onFinish() {
                        // If the weak reference has been cleared, the comparison is false and the
                        // update still runs.
                        if (mLifecycleReference.get()?.currentState == Lifecycle.State.DESTROYED) {
                            return
                        }
                        val position = holder.layoutPosition
                        if (position != RecyclerView.NO_POSITION) {
                            // Marking the model itself SALE means the rebind from
                            // notifyItemChanged takes the non-waiting path and shows the on-sale
                            // label.
                            data[position].let { info ->
                                if (TextUtils.equals(collectionId, info.collectionId.toString())) {
                                    info.saleStatus = CollectionsSaleStatus.SALE
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
                mCountDownTimerTreeMap[item.collectionId.toString()] = countDownTimer
                countDownTimer.start()
            }
        }
        ImageLoaderUtils.getImageLoaderService().getActualImageLoader()
            .with(holder.ivProductImg.context)
            .url(item.coverPath).centerCrop()
            .into(holder.ivProductImg)

        holder.tvProductName.text = item.collectionName
        holder.tvIssueCount.text = MessageFormat.format("限量{0}份", item.issueNum)
        holder.tvIssuerName.text =
            if (TextUtils.isEmpty(item.issuer)) holder.tvIssuerName.context.getString(R.string.text_default_issuer_name) else item.issuer
        ImageLoaderUtils.getImageLoaderService().getActualImageLoader()
            .with(holder.ivIssuerLogo.context)
            .url(item.issuerLogo)
            .placeholder(R.drawable.ic_default_issuer_logo)
            .error(R.drawable.ic_default_issuer_logo)
            .centerCrop()
            .into(holder.ivIssuerLogo)

        holder.tvPrice.text =
            holder.tvPrice.context.getString(R.string.text_origin_price, item.price)

        // For a waiting item this static label shows only until the timer's first tick replaces
        // it; any status not listed gives empty text.
        holder.saleStatusView.text = when (item.saleStatus) {
            CollectionsSaleStatus.WAIT_SALE -> {
                "待开抢"
            }
            CollectionsSaleStatus.SALE -> {
                "抢购中"
            }
            CollectionsSaleStatus.SOLD_OUT -> {
                "已售罄"
            }
            else -> {
                ""
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is found on first access and then cached for the life of the holder.
         */
        val ivProductImg: ImageView by lazy { itemView.findViewById(R.id.iv_product_img) }
        val tvProductName: TextView by lazy { itemView.findViewById(R.id.tv_product_name) }
        val tvIssueCount: TextView by lazy { itemView.findViewById(R.id.tv_issue_count) }
        val tvIssuerName: TextView by lazy { itemView.findViewById(R.id.tv_issuer_name) }
        val ivIssuerLogo: ImageView by lazy { itemView.findViewById(R.id.iv_issuer_logo) }
        val tvPrice: TextView by lazy { itemView.findViewById(R.id.tv_price) }
        val saleStatusView: TextView by lazy { itemView.findViewById(R.id.saleStatusView) }
    }

    /**
     * Cancels every stored timer when the owner is destroyed, then unregisters so the lifecycle no
     * longer refers to this adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mCountDownTimerTreeMap.forEach {
            it.value.cancel()
        }
        mLifecycleReference.get()?.removeObserver(this)
    }
}
