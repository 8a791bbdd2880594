/*
 * Binds order rows in a list and runs a payment countdown for each unpaid order. convert fills a
 * holder's views. For status "0" it cancels any earlier timer for the same orderId and starts a
 * one-second CountDownTimer stored in a TreeMap keyed by orderId. When that timer expires, the
 * order's status becomes "4", the row is rebound and mOrderTimeoutListener is told. The adapter
 * observes the given Lifecycle, and both setList and onDestroy cancel every stored timer.
 */
package com.prirario.nft.android.collectx.product.ui.adapter

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirario.nft.android.collectx.common.bean.OrderInfo
import com.prirario.nft.android.collectx.core.utils.showCountDownTime
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import java.lang.ref.WeakReference
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.TreeMap

/**
 * Registers itself as an observer of the passed lifecycle at construction, holding the lifecycle
 * only through a weak reference.
 */
class OrderProductAdapter(lifecycle: Lifecycle) :
    BaseQuickAdapter<OrderInfo, OrderProductAdapter.ViewHolder>(R.layout.item_order_product), LifecycleObserver {

    private var mGotoPayClickListener: ((OrderInfo) -> Unit)? = null

    /**
     * Has no explicit Locale, so it formats with the device's default locale; it is built on the
     * first bind.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    /**
     * Holds at most one timer per orderId, because convert cancels the stored timer before putting
     * a new one under the same key.
     */
    private val mCountDownTimerTreeMap by lazy {
        TreeMap<String, CountDownTimer>()
    }

    /**
     * Called from a timer's onFinish with the order object after its status has already been set
     * to "4".
     */
    var mOrderTimeoutListener: ((OrderInfo) -> Unit)? = null

    private val mLifecycleReference by lazy { WeakReference(lifecycle) }

    init {
        mLifecycleReference.get()?.addObserver(this)
    }

    fun setGotoPayClickListener(listener: (OrderInfo) -> Unit) {
        mGotoPayClickListener = listener
    }

    /**
     * Timers are cancelled and dropped after the new list is set, so rows bound from the new list
     * start fresh timers.
     */
    override fun setList(list: Collection<OrderInfo>?) {
        super.setList(list)
        val set = mCountDownTimerTreeMap.entries
        for (entry in set) {
            entry.value.cancel()
        }
        mCountDownTimerTreeMap.clear()
    }

    override fun convert(holder: ViewHolder, order: OrderInfo) {
        // "0": unpaid order, (re)start its payment countdown; "4" marks it cancelled once time is up
        if ("0" == order.status) {
            // convert runs again on every rebind of an unpaid row; without this cancel, two timers
            // would keep writing to the same row.
            mCountDownTimerTreeMap[order.orderId]?.cancel()
            // A value of zero or less means the payment window has already passed, so the else
            // branch below marks the order cancelled without a timer.
            val millisInFuture = order.millisInFuture
            if (millisInFuture > 0) {
                val countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
                    private val orderId = order.orderId

                    override fun onTick(millisUntilFinished: Long) {
                        // Holders are recycled, so the bound position may now show another order.
                        // For example, if order A's holder is reused for order B at position 7,
                        // data[7].orderId differs from A and the tick is skipped.
                        val atPosition = holder.layoutPosition
                        if (atPosition != RecyclerView.NO_POSITION && atPosition < data.size && TextUtils.equals(orderId, data[atPosition].orderId)) {
                            // Each tick replaces the create-time text that convert sets on this
                            // same view.
                            holder.tvCreateTime.showCountDownTime(R.string.text_user_my_order_waiting_time,
                                                                  millisUntilFinished)
                        }
                    }

                    override fun onFinish() {
                        val lifecycleState = mLifecycleReference.get()?.currentState
                        // After the lifecycle is destroyed, skip marking the order cancelled and
                        // firing mOrderTimeoutListener.
                        if (lifecycleState === Lifecycle.State.DESTROYED) {
                            return
                        }
                        val atPosition = holder.layoutPosition
                        if (atPosition != RecyclerView.NO_POSITION && atPosition < data.size) {
                            val od = data[atPosition]
                            if (TextUtils.equals(orderId, od.orderId)) {
                                // Changes the list item in place. notifyItemChanged then rebinds
                                // the row, and convert takes the "4" branch with no new timer.
                                data[atPosition].status = "4"
                                notifyItemChanged(atPosition)
                                mOrderTimeoutListener?.invoke(od)
                            }
                        }
                    }
                }
                mCountDownTimerTreeMap[order.orderId] = countDownTimer
                countDownTimer.start()
            } else {
                // This change is shown by the status switch further down in this same bind.
                order.status = "4"
            }
        }
        holder.apply {
            val context = itemView.context
            tvProductName.text = order.workName
            tvCreateTime.text =
                context.getString(R.string.text_user_my_order_product_create_time, sdf.format(order.getCreateTime()))
            tvEthAddress.text = context.getString(R.string.text_user_my_order_product_eth_address, order.ethAddress)
            tvProductNum.text = context.getString(R.string.text_user_my_order_product_num, order.orderNo)
            // Prefixes the amount with the fullwidth currency sign U+FFE5.
            tvPrice.text = MessageFormat.format("\uffe5{0}", order.factAmt)
            ImageLoaderUtils.getImageLoaderService().getActualImageLoader().with(workCoverView.context)
                .url(order.coverPath).centerCrop().into(workCoverView)
            // The listener field is read at click time, so a listener set after binding still
            // receives the order bound to this row.
            tvGotoPay.setOnClickListener {
                mGotoPayClickListener?.invoke(order)
            }

            when (order.status) {
                "0" -> {
                    itemView.setAlpha(1.0f)
                    tvWaitingLabel.setText(R.string.text_user_my_order_waiting_for_payment)
                    tvWaitingLabel.setTextColor(ContextCompat.getColor(context, R.color.color_my_order_status_waiting))
                    tvGotoPay.setVisibility(View.VISIBLE)
                    tvGotoPay.setEnabled(true)
                }
                "4" -> {
                    // Cancelled rows are drawn slightly faded, and their pay button is hidden and
                    // disabled.
                    itemView.setAlpha(0.85f)
                    tvWaitingLabel.setText(R.string.text_user_my_order_cancel)
                    tvWaitingLabel.setTextColor(ContextCompat.getColor(context, R.color.color_my_order_status))
                    tvGotoPay.setVisibility(View.GONE)
                    tvGotoPay.setEnabled(false)
                }
                "2" -> {
                    itemView.setAlpha(1.0f)
                    tvWaitingLabel.setText(R.string.text_user_my_order_complete)
                    tvWaitingLabel.setTextColor(ContextCompat.getColor(context, R.color.color_my_order_status))
                    tvGotoPay.setVisibility(View.GONE)
                    tvGotoPay.setEnabled(false)
                }
            }
        }
    }

    /**
     * Called through the lifecycle annotation. It cancels the timers but does not clear the map,
     * then stops observing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val set = mCountDownTimerTreeMap.entries
        for (entry in set) {
            entry.value.cancel()
        }
        mLifecycleReference.get()?.removeObserver(this)
    }

    /**
     * Each view lookup runs once per holder, on first access, and is cached afterwards.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val tvProductName by lazy { itemView.findViewById<TextView>(R.id.tv_product_name) }
        val tvEthAddress by lazy { itemView.findViewById<TextView>(R.id.tv_eth_address) }
        val tvProductNum by lazy { itemView.findViewById<TextView>(R.id.tv_product_num) }
        val tvPrice by lazy { itemView.findViewById<TextView>(R.id.tv_price) }
        val tvWaitingLabel by lazy { itemView.findViewById<TextView>(R.id.tv_waiting_label) }
        val tvCreateTime by lazy { itemView.findViewById<TextView>(R.id.tv_create_time) }
        val tvGotoPay by lazy { itemView.findViewById<TextView>(R.id.tv_goto_pay) }
        val workCoverView by lazy { itemView.findViewById<ImageView>(R.id.iv_product_img) }
    }
}
