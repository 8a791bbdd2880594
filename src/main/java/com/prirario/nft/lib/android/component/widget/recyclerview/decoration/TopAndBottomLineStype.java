package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

/**
 * How the line above the first item and the one below the last are drawn; with no style they are
 * indented like the others.
 */
public enum TopAndBottomLineStype {
    /**
     * Indented by the offsets, like the lines between items.
     */
    SAME_AS_ITEM,
    /**
     * Across the whole width, ignoring the offsets.
     */
    FULL_WIDTH,
}
