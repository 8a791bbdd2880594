package com.prirario.nft.android.collectx.product;

public final class R {

    public static final class array {
        public static final int str_array_my_collect_tab = 2130903040;
        public static final int str_array_my_order_tab = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static final int textContent = 2130969465;
        public static final int textContentColor = 2130969466;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_242424 = 2131099703;
        public static final int color_808084 = 2131099704;
        public static final int color_979797 = 2131099705;
        public static final int color_CECED0 = 2131099706;
        public static final int color_my_order_status = 2131099711;
        public static final int color_my_order_status_waiting = 2131099712;
        public static final int color_product_tab_title = 2131099713;

        private color() {
        }
    }

    public static final class dimen {
        public static final int default_margin = 2131165281;
        public static final int default_padding = 2131165282;
        public static final int default_space = 2131165283;
        public static final int dp_10 = 2131165382;
        public static final int dp_15 = 2131165383;
        public static final int dp_16 = 2131165384;
        public static final int dp_50 = 2131165389;
        public static final int dp_8 = 2131165391;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_buying_6600 = 2131230814;
        public static final int background_issue_label_count = 2131230815;
        public static final int background_multiple = 2131230817;
        public static final int bg_common_button_small = 2131230823;
        public static final int bg_common_product_item = 2131230824;
        public static final int bg_default_banner = 2131230825;
        public static final int bg_home_common_product_bottom = 2131230828;
        public static final int bg_home_product_card = 2131230829;
        public static final int bg_issue_label = 2131230830;
        public static final int bg_issue_label_count = 2131230831;
        public static final int bg_order_product_item = 2131230837;
        public static final int bg_pay_button = 2131230838;
        public static final int bg_pay_check_box = 2131230839;
        public static final int bg_product_common_card = 2131230840;
        public static final int bg_product_issue_layout = 2131230841;
        public static final int bg_product_light_base = 2131230842;
        public static final int bg_product_light_bg = 2131230843;
        public static final int bg_product_num = 2131230844;
        public static final int bg_product_num_label = 2131230845;
        public static final int default_product_img = 2131230857;
        public static final int ic_alipay = 2131230880;
        public static final int ic_checkbox_confirm = 2131230882;
        public static final int ic_copy = 2131230884;
        public static final int ic_default_avatar = 2131230885;
        public static final int ic_default_issue = 2131230890;
        public static final int ic_default_issuer_logo = 2131230891;
        public static final int ic_divider_left = 2131230894;
        public static final int ic_divider_right = 2131230895;
        public static final int ic_empty_view = 2131230898;
        public static final int ic_layer_user_product_title = 2131230912;
        public static final int ic_payment_success = 2131230937;
        public static final int ic_user_product_title_n = 2131230944;
        public static final int ic_user_product_title_p = 2131230945;
        public static final int icon_edit_exchange = 2131230950;
        public static final int icon_epic_flag = 2131230951;
        public static final int icon_modification = 2131230955;
        public static final int icon_pay_code = 2131230956;
        public static final int icon_pay_success = 2131230957;
        public static final int icon_product_home_buying = 2131230958;
        public static final int icon_rare_flag = 2131230959;
        public static final int icon_rare_normal_flag = 2131230960;
        public static final int img_default_product = 2131230963;
        public static final int img_default_product_bg = 2131230964;
        public static final int img_empty_product = 2131230965;

        private drawable() {
        }
    }

    public static final class id {
        public static final int base_app_toolbar = 2131296355;
        public static final int brandSideView = 2131296362;
        public static final int btn_go_back = 2131296364;
        public static final int btn_go_collect = 2131296365;
        public static final int card_view = 2131296375;
        public static final int cb_alipay = 2131296376;
        public static final int cl_detail_layout = 2131296395;
        public static final int copyButton = 2131296410;
        public static final int divider = 2131296435;
        public static final int et_exchange_code = 2131296458;
        public static final int et_pay_code = 2131296464;
        public static final int et_phone = 2131296465;
        public static final int fl_product_container = 2131296482;
        public static final int guideline = 2131296497;
        public static final int imageDetailLayout = 2131296511;
        public static final int issuerTimeView = 2131296519;
        public static final int issuerView = 2131296520;
        public static final int item1Layout = 2131296522;
        public static final int item_icon = 2131296527;
        public static final int item_title = 2131296529;
        public static final int iv_image = 2131296540;
        public static final int iv_issuer_count = 2131296541;
        public static final int iv_issuer_logo = 2131296542;
        public static final int iv_product_img = 2131296548;
        public static final int iv_product_img_2 = 2131296549;
        public static final int iv_product_img_background = 2131296550;
        public static final int iv_product_img_foreground = 2131296551;
        public static final int iv_rare = 2131296552;
        public static final int layout_buy = 2131296561;
        public static final int layout_image = 2131296562;
        public static final int layout_phone = 2131296567;
        public static final int layout_second_product = 2131296568;
        public static final int ll_alipay = 2131296581;
        public static final int ll_content = 2131296582;
        public static final int llc_collections_desc = 2131296583;
        public static final int llc_collections_detail = 2131296584;
        public static final int nsv_layout = 2131296693;
        public static final int place_1 = 2131296714;
        public static final int place_2 = 2131296715;
        public static final int place_3 = 2131296716;
        public static final int place_4 = 2131296717;
        public static final int place_5 = 2131296718;
        public static final int place_6 = 2131296719;
        public static final int place_7 = 2131296720;
        public static final int playerName = 2131296721;
        public static final int refreshLayout = 2131296729;
        public static final int rv_product = 2131296737;
        public static final int saleStatusView = 2131296738;
        public static final int space_button = 2131296775;
        public static final int space_divider_bottom = 2131296776;
        public static final int space_divider_top = 2131296777;
        public static final int space_image_right = 2131296780;
        public static final int space_img = 2131296781;
        public static final int space_issuer_logo = 2131296782;
        public static final int space_left_margin = 2131296784;
        public static final int space_product_detail = 2131296791;
        public static final int space_product_name = 2131296792;
        public static final int space_success_tips = 2131296795;
        public static final int tabLayout = 2131296826;
        public static final int tab_product = 2131296828;
        public static final int tvStatus = 2131296881;
        public static final int tv_buy = 2131296882;
        public static final int tv_confirm_donation = 2131296884;
        public static final int tv_confirm_exchange = 2131296885;
        public static final int tv_content = 2131296886;
        public static final int tv_create_time = 2131296887;
        public static final int tv_donation = 2131296888;
        public static final int tv_empty_view = 2131296889;
        public static final int tv_eth_address = 2131296890;
        public static final int tv_expansion = 2131296891;
        public static final int tv_goto_pay = 2131296892;
        public static final int tv_information = 2131296893;
        public static final int tv_issue_count = 2131296894;
        public static final int tv_issue_label_count = 2131296895;
        public static final int tv_issue_surplus = 2131296896;
        public static final int tv_issuer_name = 2131296897;
        public static final int tv_name = 2131296906;
        public static final int tv_pay_immediately = 2131296907;
        public static final int tv_pay_time = 2131296908;
        public static final int tv_pay_timeout = 2131296909;
        public static final int tv_place_1 = 2131296910;
        public static final int tv_place_1_2 = 2131296911;
        public static final int tv_place_2 = 2131296912;
        public static final int tv_place_2_2 = 2131296913;
        public static final int tv_presale_time = 2131296914;
        public static final int tv_presale_time_2 = 2131296915;
        public static final int tv_price = 2131296916;
        public static final int tv_price_tag = 2131296917;
        public static final int tv_product_detail = 2131296918;
        public static final int tv_product_name = 2131296919;
        public static final int tv_product_name_2 = 2131296920;
        public static final int tv_product_num = 2131296921;
        public static final int tv_product_num_2 = 2131296922;
        public static final int tv_product_price = 2131296923;
        public static final int tv_product_price_2 = 2131296924;
        public static final int tv_send_verify_code = 2131296928;
        public static final int tv_success = 2131296930;
        public static final int tv_success_tips = 2131296931;
        public static final int tv_token = 2131296932;
        public static final int tv_user_name = 2131296935;
        public static final int tv_verification = 2131296936;
        public static final int tv_waiting_label = 2131296937;
        public static final int userAvatarView = 2131296945;
        public static final int userNameView = 2131296947;
        public static final int viewPager = 2131296948;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_collections_detail = 2131492894;
        public static final int activity_donation = 2131492895;
        public static final int activity_donation_record = 2131492896;
        public static final int activity_exchange = 2131492897;
        public static final int activity_payment = 2131492900;
        public static final int activity_product_detail = 2131492901;
        public static final int activity_user_my_collect = 2131492904;
        public static final int activity_user_my_collect_detail = 2131492905;
        public static final int activity_user_my_order = 2131492906;
        public static final int activity_user_product_child_detail = 2131492908;
        public static final int fragment_collections_desc = 2131492972;
        public static final int fragment_collections_detail = 2131492973;
        public static final int fragment_donation_record = 2131492974;
        public static final int fragment_home_common_product = 2131492977;
        public static final int fragment_payment_completed = 2131492981;
        public static final int fragment_product_detail = 2131492982;
        public static final int fragment_product_pay = 2131492983;
        public static final int item_collect = 2131492987;
        public static final int item_collect_product = 2131492988;
        public static final int item_collections_product = 2131492989;
        public static final int item_donation_record = 2131492990;
        public static final int item_home_common_product = 2131492991;
        public static final int item_home_presale_product = 2131492992;
        public static final int item_order_product = 2131492994;
        public static final int item_user_product_tab = 2131492995;
        public static final int layout_can_be_expanded_textview = 2131492999;

        private layout() {
        }
    }

    public static final class string {
        public static final int fetch = 2131689564;
        public static final int payment_completed_title = 2131689635;
        public static final int product_detail_title = 2131689636;
        public static final int product_pay_title = 2131689637;
        public static final int text_alipay = 2131689640;
        public static final int text_confirm_donation = 2131689645;
        public static final int text_confirm_exchange = 2131689646;
        public static final int text_default_issuer_label = 2131689647;
        public static final int text_default_issuer_name = 2131689648;
        public static final int text_donation = 2131689649;
        public static final int text_exchange_code = 2131689650;
        public static final int text_exchange_completed_success_tips = 2131689651;
        public static final int text_expansion = 2131689652;
        public static final int text_feature_no_supported = 2131689653;
        public static final int text_hint_input_exchange_code = 2131689656;
        public static final int text_hint_input_pay_code = 2131689657;
        public static final int text_hint_input_phone = 2131689658;
        public static final int text_money_symbol = 2131689692;
        public static final int text_now_buying = 2131689693;
        public static final int text_origin_price = 2131689694;
        public static final int text_origin_price_label = 2131689695;
        public static final int text_origin_purchase_time = 2131689696;
        public static final int text_payment_completed_go_back = 2131689697;
        public static final int text_payment_completed_go_collect = 2131689698;
        public static final int text_payment_completed_success = 2131689699;
        public static final int text_payment_completed_success_tips = 2131689700;
        public static final int text_product_detail = 2131689701;
        public static final int text_product_pay_immediately = 2131689702;
        public static final int text_product_pay_method = 2131689703;
        public static final int text_product_pay_tips = 2131689704;
        public static final int text_product_remark = 2131689705;
        public static final int text_rush_buying = 2131689706;
        public static final int text_sell_price = 2131689708;
        public static final int text_selling_price = 2131689709;
        public static final int text_send_sms_count_down = 2131689710;
        public static final int text_user_my_collect_detail_eth_address_information = 2131689712;
        public static final int text_user_my_collect_detail_eth_address_information_label = 2131689713;
        public static final int text_user_my_collect_detail_token = 2131689714;
        public static final int text_user_my_collect_no_data = 2131689715;
        public static final int text_user_my_order_cancel = 2131689716;
        public static final int text_user_my_order_complete = 2131689717;
        public static final int text_user_my_order_goto_pay = 2131689718;
        public static final int text_user_my_order_no_data = 2131689719;
        public static final int text_user_my_order_product_create_time = 2131689720;
        public static final int text_user_my_order_product_eth_address = 2131689721;
        public static final int text_user_my_order_product_num = 2131689722;
        public static final int text_user_my_order_waiting_for_payment = 2131689723;
        public static final int text_user_my_order_waiting_time = 2131689724;
        public static final int text_user_sale_waiting_time = 2131689725;
        public static final int title_trans = 2131689740;
        public static final int toast_illegal_operate_error = 2131689742;
        public static final int toast_send_sms_success = 2131689747;
        public static final int user_my_collect_title = 2131689749;
        public static final int user_my_collect_title_detail = 2131689750;
        public static final int user_my_order_title = 2131689751;

        private string() {
        }
    }

    public static final class styleable {
        public static final int CanBeExpandedTextView_textContent = 0;
        public static final int CanBeExpandedTextView_textContentColor = 1;
        public static final int[] CanBeExpandedTextView = {2130969465, 2130969466};

        private styleable() {
        }
    }

    private R() {
    }
}
