package com.prirario.nft.lib.android.imageloader.strategy;

import com.bumptech.glide.load.Transformation;

/**
 * A custom image transformation (OptionBuilder.transform), applied after the built-in ones.
 */
public interface XTransformation<T> extends Transformation<T> {
}
