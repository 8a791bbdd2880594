/*
 * Extends XError without adding any fields, methods or constructors.
 */
package com.prirario.nft.lib.android.core;

import com.prirario.nft.lib.android.foundation.XError;

public class BaseErrorCode extends XError {
}
