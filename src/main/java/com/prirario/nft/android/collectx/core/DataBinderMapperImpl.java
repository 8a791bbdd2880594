package com.prirario.nft.android.collectx.core;

import androidx.databinding.DataBinderMapper;

/**
 * The core module's data-binding mapper: core has no binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
