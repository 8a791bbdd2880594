/*
 * Declares CollectionsListFragment as an empty class with no members or supertype.
 */
package com.prirario.nft.android.collectx.product.ui.product

class CollectionsListFragment
