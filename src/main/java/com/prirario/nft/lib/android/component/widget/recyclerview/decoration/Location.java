/*
 * Group-header text placements, each holding a fixed int that getValue returns.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

public enum Location {
    TOP(7),
    CENTER(4),
    BOTTOM(1),
    CENTER_IN_PARENT(5);

    private Location(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
