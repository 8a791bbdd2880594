package com.prirario.nft.lib.android.component.widget.banner;

/**
 * One page of an XBanner: its title and the data the display adapter shows.
 */
public class BannerBean<T> {
    private final String title;
    private final T data;

    public BannerBean(String title, T data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public T getData() {
        return data;
    }
}
