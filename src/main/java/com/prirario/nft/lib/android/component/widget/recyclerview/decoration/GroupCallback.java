/*
 * Supplies group-header data. Group ids and texts are looked up by adapter position, while height,
 * colours, text size, margins and text location are looked up by group id, with a Context passed
 * for the size values.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;

public interface GroupCallback {
	/**
	 * Takes no argument, so stickiness is one setting for all groups alike.
	 */
	boolean isSticky();

	/**
	 * 获取组Id
	 */
	long getGroupId(int pos);

	/**
	 * 获取组高度
	 */
	int getGroupHeight(Context context, long groupId);

	/**
	 * 获取组文本位置
	 */
	Location getGroupTextLocation(long groupId);

	/**
	 * 获取组文本左边距
	 */
	int getGroupTextLeftMargin(Context context, long groupId);

	/**
	 * 获取组文本底部边距
	 */
	int getGroupTextBottomMargin(Context context, long groupId);

	/**
	 * 获取组文本文字颜色
	 */
	int getGroupTextColor(Context context, long groupId);

	/**
	 * 获取组文本字体大小
	 */
	int getGroupTextSize(Context context, long groupId);

	/**
	 * 获取组背景颜色
	 */
	int getGroupBackGroundColor(Context context, long groupId);

	/**
	 * 获取组文本
	 */
	String getGroupText(int pos);
}
