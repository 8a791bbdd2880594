// Stand-in for androidx.databinding's adapters library (databinding-adapters is not served by the registries):
// its mapper, which holds no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
