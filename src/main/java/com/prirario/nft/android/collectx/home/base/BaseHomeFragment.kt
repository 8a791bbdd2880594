/*
 * Empty abstract base for home fragments, adding nothing to BaseCoreFragment.
 */
package com.prirario.nft.android.collectx.home.base

import com.prirario.nft.android.collectx.core.ui.BaseCoreFragment

abstract class BaseHomeFragment : BaseCoreFragment() {
}
