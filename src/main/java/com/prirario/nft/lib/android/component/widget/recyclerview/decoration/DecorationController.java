/*
 * Mutable holder of divider and group-header settings that DecorationConfig.apply fills and that
 * callers read back through getters. Every accessor is a plain field read or write except
 * getDividerHeight. That method resolves a default from resources, so it needs a context to be set
 * first.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;

import com.prirario.nft.lib.android.component.R;

public class DecorationController {


    private Context mContext;
    private int mDividerHeight;
    private int mDividerColor;
    private int mOffsetX;
    private int mOffsetXRight;
    private Type mType;
    private TopAndBottomLineStype mStyle;
    private int groupLastItemDividerHeight;
    private GroupCallback mCallBack;
    private IItemDividerCallBack mItemDividerCallBack;


    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * A height of zero or less counts as unset. The first call replaces it with the resource
     * dimension, truncated to int, and stores it so later calls return the stored value. mContext
     * must be non-null by then or this throws NullPointerException, and DecorationConfig.apply
     * only sets it when its own context is non-null.
     */
    public int getDividerHeight() {
        // Falls back to the default divider dimension when no height was set
        if (mDividerHeight <= 0) {
            mDividerHeight = (int) mContext.getResources().getDimension(R.dimen.base_divider_height);
        }
        return mDividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetXRight() {
        return mOffsetXRight;
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetXRight(int offsetXRight) {
        mOffsetXRight = offsetXRight;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    /**
     * The getter keeps the "Stype" spelling of its type, while the setter is named
     * setTopAndBottomLineStyle, so searches need both spellings.
     */
    public TopAndBottomLineStype getTopAndBottomLineStype() {
        return mStyle;
    }

    public void setTopAndBottomLineStyle(TopAndBottomLineStype style) {
        this.mStyle = style;
    }

    public int getGroupLastItemDividerHeight() {
        return groupLastItemDividerHeight;
    }

    public void setGroupLastItemDividerHeight(int groupLastItemDividerHeight) {
        this.groupLastItemDividerHeight = groupLastItemDividerHeight;
    }

    public GroupCallback getCallBack() {
        return mCallBack;
    }

    public void setCallBack(GroupCallback callBack) {
        this.mCallBack = callBack;
    }

    public IItemDividerCallBack getItemDividerCallBack() {
        return mItemDividerCallBack;
    }

    public void setItemDividerCallBack(IItemDividerCallBack itemDividerCallBack) {
        this.mItemDividerCallBack = itemDividerCallBack;
    }
}
