/*
 * Supplies a divider height for each adapter position.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

public interface IItemDividerCallBack {
    int getItemDividerHeight(int pos);
}
