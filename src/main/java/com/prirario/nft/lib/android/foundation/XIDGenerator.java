package com.prirario.nft.lib.android.foundation;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out increasing ids, beginning with the start value.
 */
public class XIDGenerator {
    private final AtomicInteger next;

    public XIDGenerator(int start) {
        next = new AtomicInteger(start);
    }

    public int next() {
        return next.getAndIncrement();
    }
}
