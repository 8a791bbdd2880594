package com.prirario.nft.android.collectx.tab;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int black = 2131099682;
        public static final int color_F2F2F7 = 2131099707;
        public static final int color_fbfafa = 2131099708;
        public static final int color_main_tab_title = 2131099710;
        public static final int white = 2131099893;
    }
    public static final class dimen {
        private dimen() {}

        public static final int main_tab_height = 2131165405;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ic_layer_main_tab_home = 2131230908;
        public static final int ic_layer_main_tab_mine = 2131230909;
        public static final int ic_layer_main_tab_setting = 2131230910;
        public static final int ic_layer_main_tab_store = 2131230911;
        public static final int ic_main_tab_home_n = 2131230914;
        public static final int ic_main_tab_home_p = 2131230915;
        public static final int ic_main_tab_mine_n = 2131230916;
        public static final int ic_main_tab_mine_p = 2131230917;
        public static final int ic_main_tab_setting_n = 2131230918;
        public static final int ic_main_tab_setting_p = 2131230919;
        public static final int ic_main_tab_store_n = 2131230920;
        public static final int ic_main_tab_store_p = 2131230921;
    }
    public static final class id {
        private id() {}

        public static final int item_icon = 2131296527;
        public static final int item_title = 2131296529;
        public static final int main_pager = 2131296591;
        public static final int main_tab = 2131296592;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_main_tab = 2131492899;
        public static final int item_main_tab = 2131492993;
    }
    public static final class string {
        private string() {}

        public static final int app_finish_press_again = 2131689529;
    }
}
