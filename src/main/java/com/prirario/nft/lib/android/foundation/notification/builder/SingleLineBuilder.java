package com.prirario.nft.lib.android.foundation.notification.builder;

/**
 * <p>Description:单行显示</p>
 */
public class SingleLineBuilder extends BaseBuilder {


}
