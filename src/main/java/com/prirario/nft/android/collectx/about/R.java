package com.prirario.nft.android.collectx.about;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int itemBlurPhone = 2130969039;
        public static final int itemDividerColor = 2130969040;
        public static final int itemHideDivider = 2130969042;
        public static final int itemHideMore = 2130969043;
        public static final int itemIcon = 2130969046;
        public static final int itemLeftText = 2130969050;
        public static final int itemLeftTextColor = 2130969051;
        public static final int itemRightText = 2130969054;
        public static final int itemRightTextColor = 2130969055;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int dp_0_5 = 2131165381;
        public static final int dp_10 = 2131165382;
        public static final int dp_20 = 2131165385;
        public static final int dp_25 = 2131165386;
        public static final int dp_60 = 2131165390;
        public static final int dp_8 = 2131165391;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_about_common_card = 2131230820;
        public static final int ic_check_update = 2131230881;
        public static final int ic_mein_next_default = 2131230928;
        public static final int ic_user_agreement = 2131230943;

        private drawable() {
        }
    }

    public static final class id {
        public static final int base_app_back = 2131296353;
        public static final int base_app_title = 2131296354;
        public static final int base_app_toolbar = 2131296355;
        public static final int divider = 2131296435;
        public static final int guideline = 2131296497;
        public static final int item_check_update = 2131296525;
        public static final int item_user_agreement = 2131296531;
        public static final int iv_app_logo = 2131296536;
        public static final int iv_app_version = 2131296537;
        public static final int iv_item_icon = 2131296543;
        public static final int iv_more = 2131296544;
        public static final int layout_item = 2131296563;
        public static final int space_app_version = 2131296773;
        public static final int space_left = 2131296783;
        public static final int space_right = 2131296793;
        public static final int tv_left_text = 2131296898;
        public static final int tv_right_text = 2131296927;
        public static final int tv_user_agreement = 2131296933;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_app_about = 2131492892;
        public static final int layout_about_common_item = 2131492996;
        public static final int layout_base_toolbar = 2131492998;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_about_title = 2131689528;
        public static final int dialog_app_upgrade_confirm = 2131689544;
        public static final int dialog_app_upgrade_content = 2131689545;
        public static final int dialog_app_upgrade_title = 2131689546;
        public static final int text_app_about_check_update = 2131689641;
        public static final int text_app_about_user_agreement = 2131689642;
        public static final int text_app_about_version = 2131689643;
        public static final int tips_app_upgrade_open_browser = 2131689737;
        public static final int toast_check_update_no_update = 2131689741;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] AboutCommonItemLayout = {R.attr.itemBlurPhone, R.attr.itemDividerColor, R.attr.itemHideDivider, R.attr.itemHideMore, R.attr.itemIcon, R.attr.itemLeftText, R.attr.itemLeftTextColor, R.attr.itemRightText, R.attr.itemRightTextColor};
        public static final int AboutCommonItemLayout_itemBlurPhone = 0;
        public static final int AboutCommonItemLayout_itemDividerColor = 1;
        public static final int AboutCommonItemLayout_itemHideDivider = 2;
        public static final int AboutCommonItemLayout_itemHideMore = 3;
        public static final int AboutCommonItemLayout_itemIcon = 4;
        public static final int AboutCommonItemLayout_itemLeftText = 5;
        public static final int AboutCommonItemLayout_itemLeftTextColor = 6;
        public static final int AboutCommonItemLayout_itemRightText = 7;
        public static final int AboutCommonItemLayout_itemRightTextColor = 8;

        private styleable() {
        }
    }
}
