/*
 * Subtype of XError that adds no members and inherits all behaviour.
 */
package com.prirario.nft.android.collectx.cloudapi.common.error;

import com.prirario.nft.lib.android.foundation.XError;

public class CloudErrorCode extends XError {
}
