package com.prirario.nft.lib.android.component.widget.recyclerview;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * DefaultItemAnimator without the cross-fade on changed items, so a refreshed row does not
 * flicker.
 */
public class NoAlphaDefaultItemAnimator extends DefaultItemAnimator {
    public NoAlphaDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
