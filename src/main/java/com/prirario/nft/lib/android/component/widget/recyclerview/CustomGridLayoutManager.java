/*
 * Grid layout manager that passes each constructor's arguments unchanged to GridLayoutManager and
 * reports that it cannot scroll vertically.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager that never scrolls vertically.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
	public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public CustomGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	/**
	 * Returning false stops RecyclerView from scrolling content vertically through this manager.
	 * Horizontal scrolling keeps the parent's behaviour.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
