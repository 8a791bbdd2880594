package com.prirario.nft.android.collectx;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131099682;
        public static final int colorOnPrimary = 2131099696;
        public static final int colorOnSecondary = 2131099697;
        public static final int colorPrimaryBackground = 2131099698;
        public static final int colorPrimaryBackgroundVariant = 2131099699;
        public static final int colorSecondaryBackground = 2131099700;
        public static final int colorSecondaryBackgroundVariant = 2131099701;
        public static final int ic_launcher_background = 2131099772;
        public static final int purple_200 = 2131099870;
        public static final int purple_500 = 2131099871;
        public static final int purple_700 = 2131099872;
        public static final int teal_200 = 2131099887;
        public static final int teal_700 = 2131099888;
        public static final int white = 2131099893;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_splash = 2131230807;
        public static final int ic_launcher_background = 2131230904;
        public static final int ic_launcher_foreground = 2131230905;
        public static final int icon_app_launcher = 2131230946;
        public static final int icon_app_splash = 2131230947;
        public static final int icon_splash = 2131230961;
        public static final int icon_splash_bottom = 2131230962;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_agree = 2131296363;
        public static final int tv_user_agreement = 2131296933;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_splash = 2131492902;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int EM_5001 = 2131689498;
        public static final int EM_UNKNOWN = 2131689499;
        public static final int app_name = 2131689530;
        public static final int text_splash_agree = 2131689711;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_CollectX = 2131755429;
        public static final int Theme_CollectX_FullScreenTheme = 2131755430;
        public static final int Theme_CollectX_Splash = 2131755431;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int network_security_config = 2131886082;

        private xml() {
        }
    }
}
