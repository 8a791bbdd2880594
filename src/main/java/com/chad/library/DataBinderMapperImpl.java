package com.chad.library;

import androidx.databinding.DataBinderMapper;

/**
 * The data-binding mapper of the BaseRecyclerViewAdapterHelper library: it has no binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
