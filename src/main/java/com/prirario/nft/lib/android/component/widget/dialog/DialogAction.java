package com.prirario.nft.lib.android.component.widget.dialog;

/**
 * The dialog button that was pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
}
