/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.prirario.nft.android.collectx.cloudapi.request

class TransferRequestExternalSyntheticBackport0
