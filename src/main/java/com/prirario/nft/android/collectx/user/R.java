package com.prirario.nft.android.collectx.user;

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

    public static final class color {
        public static final int color_1D1D1F = 2131099702;
        public static final int color_808084 = 2131099704;
        public static final int selector_input_color = 2131099880;

        private color() {
        }
    }

    public static final class dimen {
        public static final int default_margin = 2131165281;
        public static final int default_padding = 2131165282;
        public static final int default_space = 2131165283;
        public static final int dp_0_5 = 2131165381;
        public static final int dp_10 = 2131165382;
        public static final int dp_20 = 2131165385;
        public static final int dp_25 = 2131165386;
        public static final int dp_50 = 2131165389;
        public static final int dp_60 = 2131165390;
        public static final int dp_8 = 2131165391;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_auth_information = 2131230810;
        public static final int background_mein_top = 2131230816;
        public static final int bg_agreement_check_box = 2131230821;
        public static final int bg_common_product_item = 2131230824;
        public static final int bg_empty_product = 2131230827;
        public static final int bg_login = 2131230832;
        public static final int bg_login_common = 2131230833;
        public static final int bg_mein_common_card = 2131230834;
        public static final int bg_mein_gradient_common_card = 2131230835;
        public static final int bg_mein_user_share_code = 2131230836;
        public static final int bg_product_num = 2131230844;
        public static final int bg_product_num_label = 2131230845;
        public static final int ic_checkbox_confirm = 2131230882;
        public static final int ic_default_avatar = 2131230885;
        public static final int ic_default_back = 2131230886;
        public static final int ic_default_edit = 2131230887;
        public static final int ic_default_id_card = 2131230888;
        public static final int ic_default_id_card_name = 2131230889;
        public static final int ic_default_item_logo = 2131230892;
        public static final int ic_default_user = 2131230893;
        public static final int ic_edit_avatar = 2131230896;
        public static final int ic_edit_user_info = 2131230897;
        public static final int ic_empty_view = 2131230898;
        public static final int ic_mein_about = 2131230922;
        public static final int ic_mein_exchange_code = 2131230923;
        public static final int ic_mein_give_record = 2131230924;
        public static final int ic_mein_my_collect = 2131230925;
        public static final int ic_mein_my_order = 2131230926;
        public static final int ic_mein_my_pay = 2131230927;
        public static final int ic_mein_next_default = 2131230928;
        public static final int ic_mein_setting = 2131230929;
        public static final int ic_mein_user_share = 2131230930;
        public static final int ic_mein_user_verified = 2131230931;
        public static final int ic_password = 2131230936;
        public static final int ic_phone = 2131230938;
        public static final int ic_register_user_invite = 2131230939;
        public static final int ic_register_user_password = 2131230940;
        public static final int ic_register_user_phone = 2131230941;
        public static final int ic_register_user_sms = 2131230942;
        public static final int icon_bank = 2131230948;
        public static final int icon_clip = 2131230949;
        public static final int icon_eyes_h = 2131230952;
        public static final int icon_eyes_nor = 2131230953;
        public static final int icon_mein_share = 2131230954;
        public static final int logo_welcome = 2131230966;
        public static final int progress_bar_states = 2131231000;
        public static final int selector_password_eye = 2131231003;

        private drawable() {
        }
    }

    public static final class id {
        public static final int base_app_back = 2131296353;
        public static final int base_app_title = 2131296354;
        public static final int base_app_toolbar = 2131296355;
        public static final int btn_login_by_one_click = 2131296366;
        public static final int btn_login_by_password = 2131296367;
        public static final int btn_login_by_verify_code = 2131296368;
        public static final int btn_one_click_logout = 2131296369;
        public static final int btn_send_sms = 2131296370;
        public static final int btn_verify_code_login = 2131296371;
        public static final int cb_user_agreement = 2131296377;
        public static final int cl_store_layout = 2131296396;
        public static final int cl_user_avatar = 2131296397;
        public static final int divider = 2131296435;
        public static final int editInformationLayout = 2131296447;
        public static final int edit_nick = 2131296448;
        public static final int et_bank_card = 2131296456;
        public static final int et_bank_phone = 2131296457;
        public static final int et_id_card_num = 2131296459;
        public static final int et_name = 2131296460;
        public static final int et_origin_password = 2131296461;
        public static final int et_password = 2131296462;
        public static final int et_password_again = 2131296463;
        public static final int et_phone = 2131296465;
        public static final int et_user_invite = 2131296466;
        public static final int et_verify_code = 2131296467;
        public static final int fl_setting_container = 2131296483;
        public static final int fl_user_container = 2131296484;
        public static final int guideline = 2131296497;
        public static final int ib_clip = 2131296504;
        public static final int informationCardView = 2131296516;
        public static final int item_about = 2131296523;
        public static final int item_change_password = 2131296524;
        public static final int item_exchange_code = 2131296526;
        public static final int item_settings = 2131296528;
        public static final int item_user_info_edit = 2131296532;
        public static final int item_user_nick = 2131296533;
        public static final int item_user_phone = 2131296534;
        public static final int item_user_verified = 2131296535;
        public static final int iv_edit_avatar = 2131296538;
        public static final int iv_icon = 2131296539;
        public static final int iv_item_icon = 2131296543;
        public static final int iv_more = 2131296544;
        public static final int iv_origin_password_eye = 2131296545;
        public static final int iv_password_again_eye = 2131296546;
        public static final int iv_password_eye = 2131296547;
        public static final int iv_user_share_code = 2131296553;
        public static final int iv_welcome = 2131296554;
        public static final int layout_bank_card = 2131296559;
        public static final int layout_bank_phone = 2131296560;
        public static final int layout_origin_password = 2131296564;
        public static final int layout_password = 2131296565;
        public static final int layout_password_again = 2131296566;
        public static final int layout_phone = 2131296567;
        public static final int layout_user_info = 2131296569;
        public static final int layout_user_invite = 2131296570;
        public static final int layout_verify_code = 2131296571;
        public static final int layout_verify_name = 2131296572;
        public static final int layout_verify_num = 2131296573;
        public static final int place_1 = 2131296714;
        public static final int place_2 = 2131296715;
        public static final int place_3 = 2131296716;
        public static final int space_avatar = 2131296774;
        public static final int space_et_password = 2131296778;
        public static final int space_et_phone = 2131296779;
        public static final int space_left = 2131296783;
        public static final int space_name = 2131296785;
        public static final int space_nick = 2131296786;
        public static final int space_origin_password = 2131296787;
        public static final int space_password = 2131296788;
        public static final int space_password_again = 2131296789;
        public static final int space_phone = 2131296790;
        public static final int space_right = 2131296793;
        public static final int space_store_layout = 2131296794;
        public static final int space_top = 2131296796;
        public static final int space_tv_reset = 2131296797;
        public static final int space_user_agreement = 2131296798;
        public static final int space_user_info = 2131296799;
        public static final int space_user_info_edit = 2131296800;
        public static final int space_user_invite = 2131296801;
        public static final int space_verify_code = 2131296802;
        public static final int space_welcome = 2131296803;
        public static final int tvCardNoView = 2131296880;
        public static final int tv_confirm = 2131296883;
        public static final int tv_empty_view = 2131296889;
        public static final int tv_eth_address = 2131296890;
        public static final int tv_left_text = 2131296898;
        public static final int tv_login_register = 2131296899;
        public static final int tv_login_reset_password = 2131296900;
        public static final int tv_logout = 2131296901;
        public static final int tv_my_collect = 2131296902;
        public static final int tv_my_give = 2131296903;
        public static final int tv_my_order = 2131296904;
        public static final int tv_my_pay = 2131296905;
        public static final int tv_right_text = 2131296927;
        public static final int tv_send_verify_code = 2131296928;
        public static final int tv_submit = 2131296929;
        public static final int tv_user_agreement = 2131296933;
        public static final int tv_user_id = 2131296934;
        public static final int tv_user_name = 2131296935;
        public static final int userIDCardView = 2131296946;
        public static final int userNameView = 2131296947;
        public static final int webview_pb = 2131296960;
        public static final int wv_webview = 2131296965;

        private id() {
        }
    }

    public static final class integer {
        public static final int default_verify_code_length = 2131361798;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_app_settings = 2131492893;
        public static final int activity_login = 2131492898;
        public static final int activity_user_info = 2131492903;
        public static final int activity_user_my_pay = 2131492907;
        public static final int activity_user_share_code = 2131492909;
        public static final int activity_user_verified = 2131492910;
        public static final int activity_webview = 2131492911;
        public static final int dialog_modify_nick_name = 2131492964;
        public static final int fragment_app_settings = 2131492970;
        public static final int fragment_change_user_password = 2131492971;
        public static final int fragment_edit_user_info = 2131492975;
        public static final int fragment_login_password = 2131492978;
        public static final int fragment_mein = 2131492979;
        public static final int fragment_one_click_login = 2131492980;
        public static final int fragment_register_user = 2131492984;
        public static final int fragment_reset_password = 2131492985;
        public static final int fragment_verify_code_login = 2131492986;
        public static final int layout_base_toolbar = 2131492998;
        public static final int layout_mine_common_item = 2131493000;

        private layout() {
        }
    }

    public static final class string {
        public static final int dialog_mein_cancel = 2131689553;
        public static final int dialog_mein_confirm = 2131689554;
        public static final int dialog_mein_tips = 2131689555;
        public static final int dialog_mein_user_logout = 2131689556;
        public static final int hint_user_setting_please_enter_origin_password = 2131689566;
        public static final int hint_user_setting_please_enter_password = 2131689567;
        public static final int hint_user_setting_please_enter_password_again = 2131689568;
        public static final int login_register_title = 2131689571;
        public static final int login_reset_password_title = 2131689572;
        public static final int mein_title = 2131689593;
        public static final int mein_user_my_pay_title = 2131689594;
        public static final int text_back = 2131689644;
        public static final int text_feature_no_supported = 2131689653;
        public static final int text_forgot_password_tips = 2131689654;
        public static final int text_go_login = 2131689655;
        public static final int text_input_code = 2131689661;
        public static final int text_login_login = 2131689662;
        public static final int text_login_password = 2131689663;
        public static final int text_login_phone = 2131689664;
        public static final int text_login_please_enter_password = 2131689665;
        public static final int text_login_please_enter_password_again = 2131689666;
        public static final int text_login_please_enter_phone = 2131689667;
        public static final int text_login_please_enter_user_invite = 2131689668;
        public static final int text_login_please_enter_verify_code = 2131689669;
        public static final int text_login_register = 2131689670;
        public static final int text_login_register_sign_up_now = 2131689671;
        public static final int text_login_send_sms_count_down = 2131689672;
        public static final int text_login_send_verify_code = 2131689673;
        public static final int text_login_send_verify_code_again = 2131689674;
        public static final int text_login_welcome_login = 2131689675;
        public static final int text_mein_exchange_code = 2131689676;
        public static final int text_mein_user_about = 2131689677;
        public static final int text_mein_user_eth_address_tab = 2131689678;
        public static final int text_mein_user_give_record = 2131689679;
        public static final int text_mein_user_id_tab = 2131689680;
        public static final int text_mein_user_login = 2131689681;
        public static final int text_mein_user_logout = 2131689682;
        public static final int text_mein_user_my_order = 2131689683;
        public static final int text_mein_user_my_order_my_collect = 2131689684;
        public static final int text_mein_user_my_pay = 2131689685;
        public static final int text_mein_user_setting = 2131689686;
        public static final int text_mein_user_share_code = 2131689687;
        public static final int text_mein_user_verified = 2131689688;
        public static final int text_modify_nick_name = 2131689689;
        public static final int text_modify_password_success = 2131689690;
        public static final int text_modify_success = 2131689691;
        public static final int text_save = 2131689707;
        public static final int text_user_setting_edit_user_avatar = 2131689726;
        public static final int text_user_setting_edit_user_info = 2131689727;
        public static final int text_user_setting_edit_user_nick = 2131689728;
        public static final int text_user_setting_edit_user_password = 2131689729;
        public static final int text_user_setting_edit_user_phone = 2131689730;
        public static final int text_user_setting_submit_new_password = 2131689731;
        public static final int text_user_verified_please_enter_bank = 2131689732;
        public static final int text_user_verified_please_enter_bank_phone = 2131689733;
        public static final int text_user_verified_please_enter_id = 2131689734;
        public static final int text_user_verified_please_enter_phone = 2131689735;
        public static final int text_user_verified_submit = 2131689736;
        public static final int title_main_tab_home_mein = 2131689739;
        public static final int toast_illegal_operate_error = 2131689742;
        public static final int toast_login_password_not_match = 2131689743;
        public static final int toast_login_please_enter_phone = 2131689744;
        public static final int toast_login_send_sms_success = 2131689745;
        public static final int toast_register_success = 2131689746;
        public static final int toast_user_token_expired = 2131689748;
        public static final int user_setting_title = 2131689752;
        public static final int user_share_code_title = 2131689753;
        public static final int user_verified_title = 2131689754;

        private string() {
        }
    }

    public static final class style {
        public static final int CommonTextInput = 2131755240;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] MineCommonItemLayout = {R.attr.itemBlurPhone, R.attr.itemDividerColor, R.attr.itemHideDivider, R.attr.itemHideMore, R.attr.itemIcon, R.attr.itemLeftText, R.attr.itemLeftTextColor, R.attr.itemRightText, R.attr.itemRightTextColor};
        public static final int MineCommonItemLayout_itemBlurPhone = 0;
        public static final int MineCommonItemLayout_itemDividerColor = 1;
        public static final int MineCommonItemLayout_itemHideDivider = 2;
        public static final int MineCommonItemLayout_itemHideMore = 3;
        public static final int MineCommonItemLayout_itemIcon = 4;
        public static final int MineCommonItemLayout_itemLeftText = 5;
        public static final int MineCommonItemLayout_itemLeftTextColor = 6;
        public static final int MineCommonItemLayout_itemRightText = 7;
        public static final int MineCommonItemLayout_itemRightTextColor = 8;

        private styleable() {
        }
    }
}
