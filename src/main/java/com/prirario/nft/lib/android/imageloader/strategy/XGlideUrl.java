/*
 * Wraps an image url and optional request headers and turns them into a Glide GlideUrl that
 * carries those headers. Headers may be set any time before getGlideUrl(), and each call builds a
 * new GlideUrl from the current map.
 */
package com.prirario.nft.lib.android.imageloader.strategy;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * An image address that needs request headers (a signed url, for instance).
 */
public class XGlideUrl {
    private final String url;
    private Map<String, String> headers;

    public XGlideUrl(String url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public GlideUrl getGlideUrl() {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // With no headers set, the GlideUrl still gets an empty LazyHeaders set.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return new GlideUrl(url, builder.build());
    }
}
