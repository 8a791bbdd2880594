/*
 * A reusable settings-style row for the About screen that inflates a fixed layout holding an icon,
 * left and right text, a "more" arrow and a divider. The row is configured from XML attributes
 * when it is built and from its setters afterwards. Child views are looked up lazily, so they are
 * only touched once the layout has been inflated into this view. A blurPhone flag, read from XML,
 * decides whether String values passed to setRightText are passed through blurPhone.
 */
package com.prirario.nft.android.collectx.about.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prirario.nft.android.collectx.about.R
import com.prirario.nft.android.collectx.core.utils.blurPhone
import com.prirario.nft.lib.android.foundation.utils.XResourceUtils

class AboutCommonItemLayout : ConstraintLayout {

    /**
     * Defaults to true and changes only when XML sets itemBlurPhone, so rows built in code always
     * apply blurPhone in setRightText(String).
     */
    private var blurPhone: Boolean = true

    /**
     * Lazy lookups must not run before init inflates the layout, or findViewById finds nothing.
     */
    private val ivIcon by lazy { findViewById<ImageView>(R.id.iv_item_icon) }
    private val tvLeftText by lazy { findViewById<TextView>(R.id.tv_left_text) }
    private val tvRightText by lazy { findViewById<TextView>(R.id.tv_right_text) }
    private val ivMore by lazy { findViewById<ImageView>(R.id.iv_more) }
    private val divider by lazy { findViewById<View>(R.id.divider) }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        // Inflates with this view as parent and attaches the children to it, which the lazy
        // lookups above depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_about_common_item, this)

        // The one-argument constructor passes null, so a row built in code keeps the layout's own
        // icon, text, colours and divider.
        if (attributeSet != null) {
            val attr = context.obtainStyledAttributes(attributeSet, R.styleable.AboutCommonItemLayout)

            attr.getDrawable(R.styleable.AboutCommonItemLayout_itemIcon)?.let { ivIcon.setImageDrawable(it) }

            tvLeftText.text = attr.getString(R.styleable.AboutCommonItemLayout_itemLeftText)
            // Without itemLeftTextColor, the theme's android:textColor is used, with -1 as the
            // fallback when the theme does not resolve it.
            tvLeftText.setTextColor(
                attr.getColor(
                    R.styleable.AboutCommonItemLayout_itemLeftTextColor,
                    XResourceUtils.resolveColor(context, android.R.attr.textColor, -1)
                )
            )

            // Right text from XML is set directly, so blurPhone is not applied to it here.
            tvRightText.text = attr.getString(R.styleable.AboutCommonItemLayout_itemRightText)
            tvRightText.setTextColor(
                attr.getColor(
                    R.styleable.AboutCommonItemLayout_itemRightTextColor,
                    XResourceUtils.resolveColor(context, android.R.attr.textColor, -1)
                )
            )

            // Read as a drawable so the attribute can be a colour or a drawable; when it is absent
            // the theme divider colour is used, falling back to gray.
            val dividerBackground = attr.getDrawable(R.styleable.AboutCommonItemLayout_itemDividerColor)
            if (dividerBackground == null) {
                divider.setBackgroundColor(XResourceUtils.resolveColor(context, android.R.attr.divider, Color.GRAY))
            } else {
                divider.background = dividerBackground
            }

            blurPhone = attr.getBoolean(R.styleable.AboutCommonItemLayout_itemBlurPhone, true)

            val hideMore = attr.getBoolean(R.styleable.AboutCommonItemLayout_itemHideMore, false)
            // INVISIBLE keeps the arrow's space in the layout, so the right text does not move
            // when the arrow is hidden.
            ivMore.visibility = if (hideMore) INVISIBLE else VISIBLE

            val hideDivider = attr.getBoolean(R.styleable.AboutCommonItemLayout_itemHideDivider, false)
            // GONE removes the divider from layout entirely, unlike the arrow above.
            divider.visibility = if (hideDivider) GONE else VISIBLE

            // Recycle only after every attribute has been read; later reads from a recycled array
            // are not allowed.
            attr.recycle()
        }
    }

    fun getLeftText(): String = tvLeftText.text.toString()

    fun setLeftText(text: String?) {
        tvLeftText.text = text
    }

    fun setLeftText(@StringRes resId: Int) {
        tvLeftText.setText(resId)
    }

    fun setLeftTextColor(@ColorInt color: Int) {
        tvLeftText.setTextColor(color)
    }

    fun getRightText(): String = tvRightText.text.toString()

    fun setRightText(text: String?) {
        tvRightText.text = text
        // Only this String overload applies blurPhone; the resource-id overload below sets the
        // text unchanged.
        if (blurPhone) tvRightText.blurPhone()
    }

    fun setRightText(@StringRes resId: Int) {
        tvRightText.setText(resId)
    }

    fun setRightTextColor(@ColorInt color: Int) {
        tvRightText.setTextColor(color)
    }

    fun showMore() {
        ivMore.visibility = VISIBLE
    }

    fun hideMore() {
        ivMore.visibility = INVISIBLE
    }

    // The value is a resource id resolved as a drawable
    fun setDividerColor(color: Int) {
        // A colour value passed here would be looked up as a resource id, so pass a colour or
        // drawable resource.
        divider.background = ContextCompat.getDrawable(context, color)
    }
}
