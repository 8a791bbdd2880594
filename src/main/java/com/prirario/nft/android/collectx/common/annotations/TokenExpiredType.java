/*
 * Source-retained annotation grouping three int codes, 0 to 2, for kinds of token expiry.
 */
package com.prirario.nft.android.collectx.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TokenExpiredType {
	int TYPE_EXPIRED = 0;
	int TYPE_LOGGED_IN = 1;
	int TYPE_PWD_CHANGED = 2;
}
