package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

/**
 * Which lines RecycleViewDivider draws; with no type, only the lines between items.
 */
public enum Type {
    /**
     * A line below every item, the last one included.
     */
    WITH_BOTTOM,
    /**
     * As WITH_BOTTOM, plus a line above the first item.
     */
    WITH_TOP_AND_BOTTOM,
}
