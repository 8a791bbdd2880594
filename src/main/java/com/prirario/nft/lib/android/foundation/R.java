package com.prirario.nft.lib.android.foundation;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int time_unit_from_ms_to_day = 2130903042;
        public static final int zodiac = 2130903043;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int shape_toast = 2131231005;
    }

    public static final class layout {
        private layout() {
        }

        public static final int layout_toast = 2131493001;
    }

    public static final class string {
        private string() {
        }

        public static final int EM_0 = 2131689472;
        public static final int EM_1 = 2131689473;
        public static final int EM_1000 = 2131689474;
        public static final int EM_1001 = 2131689475;
        public static final int EM_1002 = 2131689476;
        public static final int EM_1003 = 2131689477;
        public static final int EM_1004 = 2131689478;
        public static final int EM_1005 = 2131689479;
        public static final int EM_1006 = 2131689480;
        public static final int EM_1007 = 2131689481;
        public static final int EM_1008 = 2131689482;
        public static final int EM_1009 = 2131689483;
        public static final int EM_1010 = 2131689484;
        public static final int EM_1100 = 2131689485;
        public static final int EM_1101 = 2131689486;
        public static final int EM_1102 = 2131689487;
        public static final int EM_1103 = 2131689488;
        public static final int EM_1104 = 2131689489;
        public static final int EM_1105 = 2131689490;
        public static final int EM_1106 = 2131689491;
        public static final int EM_1107 = 2131689492;
        public static final int EM_1108 = 2131689493;
        public static final int EM_1109 = 2131689494;
        public static final int EM_2 = 2131689497;
        public static final int EM_UNKNOWN = 2131689499;
    }
}
