package com.prirario.nft.lib.android.foundation;

/**
 * Error codes of the library; modules extend it with their own codes. Messages are the strings
 * EM_&lt;code&gt; (see XErrorMsgHelper).
 */
public class XError {
    public static final int OK = 0;
    public static final int GENERAL = -1000;
    public static final int NOT_LOGGED_IN = -1003;
    public static final int NET_IO = -1006;
    public static final int NO_NETWORK = -1007;
}
