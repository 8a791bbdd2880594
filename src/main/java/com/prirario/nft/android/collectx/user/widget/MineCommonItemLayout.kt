/*
 * A settings-style row built on ConstraintLayout that shows an icon, left and right text, a
 * trailing "more" image and a divider. Every constructor inflates the same layout into this view
 * and then applies any XML attributes; public setters change the same child views at runtime. The
 * child views are looked up lazily, so nothing may read them before the layout has been inflated.
 * Right text passed as a String can be masked with blurPhone.
 */
package com.prirario.nft.android.collectx.user.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prirario.nft.android.collectx.core.utils.blurPhone
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.lib.android.foundation.utils.XResourceUtils

class MineCommonItemLayout : ConstraintLayout {

    /**
     * Each lookup runs once, on first access, and needs the inflated layout to find its view.
     */
    private val ivIcon: ImageView by lazy { findViewById(R.id.iv_item_icon) }
    private val tvLeftText: TextView by lazy { findViewById(R.id.tv_left_text) }
    private val tvRightText: TextView by lazy { findViewById(R.id.tv_right_text) }
    private val ivMore: ImageView by lazy { findViewById(R.id.iv_more) }
    private val divider: View by lazy { findViewById(R.id.divider) }

    // When set, text passed to setRightText(String) is masked as a phone number
    private var blurPhone: Boolean = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * The layout must be inflated before any attribute is applied. With no attrs, the method
     * returns early, so the layout's defaults stay and blurPhone stays true.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_common_item, this)
        if (attrs == null) return

        context.obtainStyledAttributes(attrs, R.styleable.MineCommonItemLayout).apply {

            val drawable = getDrawable(R.styleable.MineCommonItemLayout_itemIcon)
            if (drawable != null) {
                ivIcon.setImageDrawable(drawable)
            }

            tvLeftText.text = getString(R.styleable.MineCommonItemLayout_itemLeftText)
            // If no color is set, the theme's android:textColor is used, or white if the theme has
            // none.
            tvLeftText.setTextColor(getColor(R.styleable.MineCommonItemLayout_itemLeftTextColor, XResourceUtils.resolveColor(context, android.R.attr.textColor, Color.WHITE)))

            tvRightText.text = getString(R.styleable.MineCommonItemLayout_itemRightText)
            tvRightText.setTextColor(getColor(R.styleable.MineCommonItemLayout_itemRightTextColor, XResourceUtils.resolveColor(context, android.R.attr.textColor, Color.WHITE)))

            // Reading this attribute as a drawable lets it take a color or a drawable. If it is
            // missing, the theme's android:divider color is used, falling back to gray.
            val dividerDrawable = getDrawable(R.styleable.MineCommonItemLayout_itemDividerColor)
            if (dividerDrawable == null) {
                divider.setBackgroundColor(
                        XResourceUtils.resolveColor(context, android.R.attr.divider, Color.GRAY))
            } else {
                divider.background = dividerDrawable
            }

            blurPhone = getBoolean(R.styleable.MineCommonItemLayout_itemBlurPhone, true)

            val hideMore = getBoolean(R.styleable.MineCommonItemLayout_itemHideMore, false)
            // The "more" image becomes INVISIBLE and keeps its space in the layout, while a hidden
            // divider becomes GONE.
            ivMore.visibility = if (hideMore) View.INVISIBLE else View.VISIBLE

            val hideDivider = getBoolean(R.styleable.MineCommonItemLayout_itemHideDivider, false)
            divider.visibility = if (hideDivider) View.GONE else View.VISIBLE

            // Runs only after every attribute has been read, because it releases the TypedArray.
            recycle()
        }
    }

    fun getLeftText(): String {
        return tvLeftText.text.toString()
    }

    fun setLeftText(text: String?) {
        tvLeftText.text = text
    }

    fun setLeftText(@StringRes resId: Int) {
        tvLeftText.setText(resId)
    }

    fun setLeftTextColor(@ColorInt color: Int) {
        tvLeftText.setTextColor(color)
    }

    fun getRightText(): String {
        return tvRightText.text.toString()
    }

    /**
     * The text is set first and then masked in place, but only when blurPhone is on.
     */
    fun setRightText(text: String?) {
        tvRightText.text = text
        if (blurPhone) {
            tvRightText.blurPhone()
        }
    }

    /**
     * Text set from a resource id is never masked, whatever blurPhone says.
     */
    fun setRightText(@StringRes resId: Int) {
        tvRightText.setText(resId)
    }

    fun setRightTextColor(@ColorInt color: Int) {
        tvRightText.setTextColor(color)
    }

    fun showMore() {
        ivMore.visibility = View.VISIBLE
    }

    fun hideMore() {
        ivMore.visibility = View.INVISIBLE
    }

    /**
     * The parameter is a drawable resource id, not a color value, and it replaces the divider's
     * whole background.
     */
    fun setDividerColor(@DrawableRes color: Int) {
        divider.background = ContextCompat.getDrawable(context, color)
    }
}
