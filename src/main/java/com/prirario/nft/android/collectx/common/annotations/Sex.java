/*
 * Source-retained annotation whose int codes are unknown 0, male 1 and female 2.
 */
package com.prirario.nft.android.collectx.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Sex {
	int SEX_UNKNOWN = 0;
	int SEX_MALE = 1;
	int SEX_FEMALE = 2;
}
