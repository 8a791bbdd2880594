/*
 * Declares an empty class with no fields or methods.
 */
package com.prirario.nft.android.collectx;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
