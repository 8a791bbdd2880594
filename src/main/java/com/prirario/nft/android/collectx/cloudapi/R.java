package com.prirario.nft.android.collectx.cloudapi;

public final class R {
    public static final class string {
        public static final int EM_1500 = 2131689495;
        public static final int EM_1500_1550 = 2131689496;

        private string() {

        }
    }

    private R() { }
}
