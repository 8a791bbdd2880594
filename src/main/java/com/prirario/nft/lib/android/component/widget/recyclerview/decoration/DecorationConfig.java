/*
 * Holds divider and group-header settings in protected fields and copies them onto a
 * DecorationController through apply. The fields have no setters here, so subclasses or classes in
 * this package must fill them before apply is called.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;

public class DecorationConfig {
	protected int mDividerColor;
	protected int mDividerHeight;
	protected Type mType;
	protected TopAndBottomLineStype mStyle;
	protected int mOffsetX;
	protected int mOffsetXRight;
	protected GroupCallback mGroupCallBack;
	protected int mGroupLastItemDividerHeight;
	protected IItemDividerCallBack mItemDividerCallBack;
	protected Context mContext;


	public DecorationConfig(Context mContext) {
		this.mContext = mContext;
	}

	public void apply(DecorationController decorationController) {
		// Context and both callbacks are copied only when non-null, so a null leaves the
		// controller's current value. Every other field is always copied, even when zero or null.
		if (mContext != null) {
			decorationController.setContext(mContext);
		}
		decorationController.setDividerColor(mDividerColor);
		decorationController.setOffsetX(mOffsetX);
		decorationController.setOffsetXRight(mOffsetXRight);
		decorationController.setDividerHeight(mDividerHeight);
		decorationController.setType(mType);
		decorationController.setTopAndBottomLineStyle(mStyle);
		decorationController.setGroupLastItemDividerHeight(mGroupLastItemDividerHeight);
		if (mGroupCallBack != null) {
			decorationController.setCallBack(mGroupCallBack);
		}
		if (mItemDividerCallBack != null) {
			decorationController.setItemDividerCallBack(mItemDividerCallBack);
		}
	}

}
