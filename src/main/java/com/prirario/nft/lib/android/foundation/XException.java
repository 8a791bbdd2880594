package com.prirario.nft.lib.android.foundation;

/**
 * Error carried through the library as a code (see XError) with an optional sub code; -3 also
 * carries the server's own message. Unchecked, so that it passes through the cloud API proxies whose
 * interfaces do not declare it.
 */
public class XException extends RuntimeException {
    private final int error;
    private final int subError;

    public XException(int error) {
        this(error, 0);
    }

    public XException(int error, String message) {
        super(message);
        this.error = error;
        this.subError = 0;
    }

    public XException(int error, int subError) {
        super("error: " + error + ", subError: " + subError);
        this.error = error;
        this.subError = subError;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }
}
