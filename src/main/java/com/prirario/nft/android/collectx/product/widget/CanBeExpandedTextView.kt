/*
 * A composite view that shows a content text either in full or clipped to one line, with a toggle
 * text beside it. The expanded state lives in isExpansion, and every assignment to it reruns
 * refreshUI, which swaps the toggle's visibility and the content's line limit. Each constructor
 * goes through init, which inflates the layout, copies an optional textContent attribute, wires
 * the toggle and applies the first state.
 */
package com.prirario.nft.android.collectx.product.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirario.nft.android.collectx.product.R

class CanBeExpandedTextView : ConstraintLayout {

    /**
     * Resolved lazily so the lookup runs after init has inflated the layout; before that, this
     * view has no such child to find.
     */
    private val tvContent: TextView by lazy { findViewById(R.id.tv_content) }
    private val tvExpansion: TextView by lazy { findViewById(R.id.tv_expansion) }
    /**
     * Starts true, so the content is shown whole until something sets this to false.
     */
    var isExpansion: Boolean = true
        set(value) {
            field = value
            refreshUI()
        }
    var content: String
        get() = if (TextUtils.isEmpty(tvContent.text)) "" else tvContent.text.toString()
        set(value) {
            tvContent.text = value
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?){
        // Inflation has to come before any use of tvContent or tvExpansion, because their lazy
        // lookups search this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_can_be_expanded_textview, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CanBeExpandedTextView
            )
            typedArray.getString(R.styleable.CanBeExpandedTextView_textContent)?.let {
                tvContent.text = it
            }

            // The TypedArray is released once the attribute is read and must not be read after
            // this.
            typedArray.recycle()
        }

        tvExpansion.setOnClickListener {
            // The toggle is visible only while collapsed, so a tap here moves the view from
            // collapsed to expanded.
            isExpansion = !isExpansion
        }

        // Applies the starting state, because the initial value of isExpansion is assigned without
        // going through its setter.
        refreshUI()
    }

    private fun refreshUI() {
        if (isExpansion){
            tvExpansion.visibility = View.GONE
            // Int.MAX_VALUE lifts the line limit.
            tvContent.maxLines = Int.MAX_VALUE
        } else {
            tvExpansion.visibility = View.VISIBLE
            tvContent.maxLines = 1
        }
    }


}
