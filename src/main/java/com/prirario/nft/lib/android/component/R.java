package com.prirario.nft.lib.android.component;

public final class R {
  private R() {}

  public static final class anim {
    public static final int animation_none = 2130771984;
    public static final int decelerate_cubic = 2130771997;
    public static final int popup_enter = 2130772006;
    public static final int popup_exit = 2130772007;
    public static final int slide_bottom_in = 2130772008;
    public static final int slide_bottom_out = 2130772009;
    public static final int slide_left_in = 2130772010;
    public static final int slide_left_out = 2130772011;
    public static final int slide_right_in = 2130772012;
    public static final int slide_right_out = 2130772013;
    public static final int top_in = 2130772014;
    public static final int top_out = 2130772015;
    public static final int transition_left_in = 2130772016;
    public static final int transition_left_out = 2130772017;
    public static final int transition_left_popin = 2130772018;
    public static final int transition_left_popout = 2130772019;
    public static final int transition_right_in = 2130772020;
    public static final int transition_right_out = 2130772021;
    public static final int transition_right_popin = 2130772022;
    public static final int transition_right_popout = 2130772023;

    private anim() {}
  }

  public static final class attr {
    public static final int countdowntextview_after_count_text = 2130968814;
    public static final int countdowntextview_before_count_text = 2130968815;
    public static final int countdowntextview_count_down_duration_seconds = 2130968816;
    public static final int countdowntextview_counting_text = 2130968817;
    public static final int countdowntextview_unusable_color = 2130968818;
    public static final int countdowntextview_usable_color = 2130968819;
    public static final int dialog_background_color = 2130968851;
    public static final int dialog_btn_left_selector = 2130968852;
    public static final int dialog_btn_middle_selector = 2130968853;
    public static final int dialog_btn_right_selector = 2130968854;
    public static final int dialog_btn_ripple_color = 2130968855;
    public static final int dialog_btn_single_selector = 2130968856;
    public static final int dialog_btn_stacked_button_selector = 2130968857;
    public static final int dialog_btn_stacked_gravity = 2130968858;
    public static final int dialog_btn_stacked_middle_selector = 2130968859;
    public static final int dialog_button_background_color = 2130968860;
    public static final int dialog_buttons_gravity = 2130968861;
    public static final int dialog_content_color = 2130968862;
    public static final int dialog_content_gravity = 2130968863;
    public static final int dialog_corner_radius = 2130968864;
    public static final int dialog_divider_color = 2130968865;
    public static final int dialog_icon = 2130968866;
    public static final int dialog_icon_limit_icon_to_default_size = 2130968867;
    public static final int dialog_icon_max_size = 2130968868;
    public static final int dialog_item_color = 2130968869;
    public static final int dialog_items_gravity = 2130968870;
    public static final int dialog_link_color = 2130968871;
    public static final int dialog_list_selector = 2130968872;
    public static final int dialog_md_btn_negative_selector = 2130968873;
    public static final int dialog_md_btn_neutral_selector = 2130968874;
    public static final int dialog_md_btn_positive_selector = 2130968875;
    public static final int dialog_md_btn_stacked_selector = 2130968876;
    public static final int dialog_medium_font = 2130968877;
    public static final int dialog_negative_color = 2130968878;
    public static final int dialog_neutral_color = 2130968879;
    public static final int dialog_positive_color = 2130968880;
    public static final int dialog_regular_font = 2130968881;
    public static final int dialog_title_background = 2130968882;
    public static final int dialog_title_color = 2130968883;
    public static final int dialog_title_gravity = 2130968884;
    public static final int dialog_widget_color = 2130968885;
    public static final int dividerColor = 2130968888;
    public static final int dividerHeight = 2130968889;
    public static final int md_reduce_padding_no_title_no_buttons = 2130969203;
    public static final int number_progress_current = 2130969262;
    public static final int number_progress_max = 2130969263;
    public static final int number_progress_reached_bar_height = 2130969264;
    public static final int number_progress_reached_color = 2130969265;
    public static final int number_progress_text_color = 2130969266;
    public static final int number_progress_text_offset = 2130969267;
    public static final int number_progress_text_size = 2130969268;
    public static final int number_progress_text_visibility = 2130969269;
    public static final int number_progress_unreached_bar_height = 2130969270;
    public static final int number_progress_unreached_color = 2130969271;
    public static final int useStockLayout = 2130969535;
    public static final int x_banner_banner_default_image = 2130969557;
    public static final int x_banner_banner_layout = 2130969558;
    public static final int x_banner_delay_time = 2130969559;
    public static final int x_banner_image_scale_type = 2130969560;
    public static final int x_banner_indicator_drawable_selected = 2130969561;
    public static final int x_banner_indicator_drawable_unselected = 2130969562;
    public static final int x_banner_indicator_height = 2130969563;
    public static final int x_banner_indicator_margin = 2130969564;
    public static final int x_banner_indicator_select_color = 2130969565;
    public static final int x_banner_indicator_un_select_color = 2130969566;
    public static final int x_banner_indicator_width = 2130969567;
    public static final int x_banner_is_auto_play = 2130969568;
    public static final int x_banner_scroll_time = 2130969569;
    public static final int x_banner_title_background = 2130969570;
    public static final int x_banner_title_height = 2130969571;
    public static final int x_banner_title_textColor = 2130969572;
    public static final int x_banner_title_textSize = 2130969573;

    private attr() {}
  }

  public static final class color {
    public static final int base_dividerColor = 2131099681;
    public static final int dialog_btn_selected = 2131099752;
    public static final int dialog_btn_selected_dark = 2131099753;
    public static final int dialog_dialog_divider = 2131099754;
    public static final int dialog_divider_black = 2131099755;
    public static final int dialog_divider_white = 2131099756;
    public static final int dialog_edit_text_error = 2131099757;
    public static final int dialog_material_blue_600 = 2131099758;
    public static final int dialog_material_blue_800 = 2131099759;
    public static final int dialog_title_layout_blue = 2131099760;
    public static final int half_transparent = 2131099769;
    public static final int progress_gray = 2131099869;

    private color() {}
  }

  public static final class dimen {
    public static final int base_divider_height = 2131165267;
    public static final int dialog_action_corner_radius = 2131165331;
    public static final int dialog_button_frame_vertical_padding = 2131165332;
    public static final int dialog_button_height = 2131165333;
    public static final int dialog_button_inset_horizontal = 2131165334;
    public static final int dialog_button_inset_vertical = 2131165335;
    public static final int dialog_button_min_width = 2131165336;
    public static final int dialog_button_padding_frame_side = 2131165337;
    public static final int dialog_button_padding_horizontal = 2131165338;
    public static final int dialog_button_padding_horizontal_internal_external = 2131165339;
    public static final int dialog_button_padding_vertical = 2131165340;
    public static final int dialog_button_selected_radius = 2131165341;
    public static final int dialog_button_text_padding_horizontal = 2131165342;
    public static final int dialog_button_text_size = 2131165343;
    public static final int dialog_checkbox_horizental_margin = 2131165344;
    public static final int dialog_circular_progress_border = 2131165345;
    public static final int dialog_color_chooser_circle_size = 2131165346;
    public static final int dialog_content_padding_bottom = 2131165347;
    public static final int dialog_content_padding_bottom_basic = 2131165348;
    public static final int dialog_content_padding_bottom_input = 2131165349;
    public static final int dialog_content_padding_top = 2131165350;
    public static final int dialog_content_padding_top_basic = 2131165351;
    public static final int dialog_content_text_size = 2131165352;
    public static final int dialog_dialog_frame_margin = 2131165353;
    public static final int dialog_dialog_max_width = 2131165354;
    public static final int dialog_divider_height = 2131165355;
    public static final int dialog_horizontal_margin = 2131165356;
    public static final int dialog_icon_margin = 2131165357;
    public static final int dialog_icon_max_size = 2131165358;
    public static final int dialog_list_item_control_margin = 2131165359;
    public static final int dialog_list_item_height = 2131165360;
    public static final int dialog_list_item_margin_left = 2131165361;
    public static final int dialog_list_item_text_size = 2131165362;
    public static final int dialog_list_item_vertical_margin = 2131165363;
    public static final int dialog_list_item_vertical_margin_choice = 2131165364;
    public static final int dialog_neutral_button_margin = 2131165365;
    public static final int dialog_no_title_vertical_padding = 2131165366;
    public static final int dialog_no_title_vertical_padding_more = 2131165367;
    public static final int dialog_panel_padding = 2131165368;
    public static final int dialog_preference_content_inset = 2131165369;
    public static final int dialog_simple_item_height = 2131165370;
    public static final int dialog_simple_list_icon = 2131165371;
    public static final int dialog_simple_list_icon_margin = 2131165372;
    public static final int dialog_simple_list_item_padding_top = 2131165373;
    public static final int dialog_simple_list_text_size = 2131165374;
    public static final int dialog_title_frame_margin_bottom = 2131165375;
    public static final int dialog_title_frame_margin_bottom_less = 2131165376;
    public static final int dialog_title_text_size = 2131165377;
    public static final int dialog_vertical_margin = 2131165378;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_banner_title = 2131230822;
    public static final int bg_dialog_progress_default = 2131230826;
    public static final int dialog_btn_left_selector = 2131230863;
    public static final int dialog_btn_left_selector_ripple = 2131230864;
    public static final int dialog_btn_left_selector_ripple_dark = 2131230865;
    public static final int dialog_btn_middle_selector = 2131230866;
    public static final int dialog_btn_middle_selector_ripple = 2131230867;
    public static final int dialog_btn_middle_selector_ripple_dark = 2131230868;
    public static final int dialog_btn_right_selector = 2131230869;
    public static final int dialog_btn_right_selector_ripple = 2131230870;
    public static final int dialog_btn_right_selector_ripple_dark = 2131230871;
    public static final int dialog_btn_single_selector = 2131230872;
    public static final int dialog_btn_single_selector_ripple = 2131230873;
    public static final int dialog_btn_single_selector_ripple_dark = 2131230874;
    public static final int dialog_gray_circle = 2131230875;
    public static final int dialog_md_btn_selector_ripple = 2131230876;
    public static final int dialog_md_btn_selector_ripple_dark = 2131230877;
    public static final int dialog_md_btn_shape = 2131230878;
    public static final int dialog_md_transparent = 2131230879;
    public static final int ic_loading_default = 2131230913;
    public static final int progress_loading_default = 2131231001;
    public static final int ripple_rectangle_default = 2131231002;

    private drawable() {}
  }

  public static final class id {
    public static final int bannerCircleIndicator = 2131296343;
    public static final int bannerContainer = 2131296344;
    public static final int bannerDefaultImage = 2131296345;
    public static final int bannerIndicatorInside = 2131296346;
    public static final int bannerNumIndicator = 2131296347;
    public static final int bannerNumIndicatorInside = 2131296348;
    public static final int bannerTitle = 2131296349;
    public static final int bannerTitleView = 2131296350;
    public static final int bannerViewPager = 2131296351;
    public static final int center = 2131296378;
    public static final int center_crop = 2131296379;
    public static final int center_inside = 2131296381;
    public static final int end = 2131296451;
    public static final int fit_center = 2131296477;
    public static final int fit_end = 2131296478;
    public static final int fit_start = 2131296479;
    public static final int fit_xy = 2131296480;
    public static final int invisible = 2131296517;
    public static final int matrix = 2131296613;
    public static final int md_buttonDefaultNegative = 2131296614;
    public static final int md_buttonDefaultNeutral = 2131296615;
    public static final int md_buttonDefaultPositive = 2131296616;
    public static final int md_colorA = 2131296617;
    public static final int md_colorALabel = 2131296618;
    public static final int md_colorAValue = 2131296619;
    public static final int md_colorB = 2131296620;
    public static final int md_colorBLabel = 2131296621;
    public static final int md_colorBValue = 2131296622;
    public static final int md_colorChooserCustomFrame = 2131296623;
    public static final int md_colorG = 2131296624;
    public static final int md_colorGLabel = 2131296625;
    public static final int md_colorGValue = 2131296626;
    public static final int md_colorIndicator = 2131296627;
    public static final int md_colorR = 2131296628;
    public static final int md_colorRLabel = 2131296629;
    public static final int md_colorRValue = 2131296630;
    public static final int md_content = 2131296631;
    public static final int md_contentListViewFrame = 2131296632;
    public static final int md_contentRecyclerView = 2131296633;
    public static final int md_contentScrollView = 2131296634;
    public static final int md_control = 2131296635;
    public static final int md_customViewFrame = 2131296636;
    public static final int md_grid = 2131296637;
    public static final int md_hexInput = 2131296638;
    public static final int md_icon = 2131296639;
    public static final int md_label = 2131296640;
    public static final int md_minMax = 2131296641;
    public static final int md_promptCheckbox = 2131296642;
    public static final int md_root = 2131296643;
    public static final int md_title = 2131296644;
    public static final int md_titleFrame = 2131296645;
    public static final int pb_progress_dialog = 2131296710;
    public static final int start = 2131296815;
    public static final int tv_progress_dialog_content = 2131296925;
    public static final int view_left_btn_background_layout = 2131296949;
    public static final int view_middle02_btn_background_layout = 2131296950;
    public static final int view_middle_btn_background_layout = 2131296951;
    public static final int view_right_btn_background_layout = 2131296953;
    public static final int view_single_btn_background_layout = 2131296954;
    public static final int visible = 2131296958;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_dialog_basic = 2131492929;
    public static final int dialog_dialog_basic_check = 2131492930;
    public static final int dialog_dialog_custom = 2131492931;
    public static final int dialog_dialog_input = 2131492932;
    public static final int dialog_dialog_input_check = 2131492933;
    public static final int dialog_dialog_list = 2131492934;
    public static final int dialog_dialog_list_check = 2131492935;
    public static final int dialog_dialog_progress = 2131492936;
    public static final int dialog_dialog_progress_indeterminate = 2131492937;
    public static final int dialog_dialog_progress_indeterminate_horizontal = 2131492938;
    public static final int dialog_md_dialog_basic = 2131492939;
    public static final int dialog_md_dialog_basic_check = 2131492940;
    public static final int dialog_md_dialog_colorchooser = 2131492941;
    public static final int dialog_md_dialog_custom = 2131492942;
    public static final int dialog_md_dialog_input = 2131492943;
    public static final int dialog_md_dialog_input_check = 2131492944;
    public static final int dialog_md_dialog_list = 2131492945;
    public static final int dialog_md_dialog_list_check = 2131492946;
    public static final int dialog_md_dialog_progress = 2131492947;
    public static final int dialog_md_dialog_progress_indeterminate = 2131492948;
    public static final int dialog_md_dialog_progress_indeterminate_horizontal = 2131492949;
    public static final int dialog_md_listitem = 2131492950;
    public static final int dialog_md_listitem_multichoice = 2131492951;
    public static final int dialog_md_listitem_singlechoice = 2131492952;
    public static final int dialog_md_preference_custom = 2131492953;
    public static final int dialog_md_simplelist_item = 2131492954;
    public static final int dialog_md_stub_actionbuttons = 2131492955;
    public static final int dialog_md_stub_colorchooser_custom = 2131492956;
    public static final int dialog_md_stub_colorchooser_grid = 2131492957;
    public static final int dialog_md_stub_inputpref = 2131492958;
    public static final int dialog_md_stub_progress = 2131492959;
    public static final int dialog_md_stub_progress_indeterminate = 2131492960;
    public static final int dialog_md_stub_progress_indeterminate_horizontal = 2131492961;
    public static final int dialog_md_stub_titleframe = 2131492962;
    public static final int dialog_md_stub_titleframe_lesspadding = 2131492963;
    public static final int dialog_progress_default = 2131492965;
    public static final int dialog_stub_actionbuttons = 2131492966;
    public static final int dialog_stub_titleframe = 2131492967;
    public static final int dialog_stub_titleframe_lesspadding = 2131492968;
    public static final int layout_banner_x = 2131492997;

    private layout() {}
  }

  public static final class string {
    public static final int banner_indicator_split_char = 2131689532;
    public static final int dialog_back_label = 2131689547;
    public static final int dialog_cancel_label = 2131689548;
    public static final int dialog_choose_label = 2131689549;
    public static final int dialog_custom_label = 2131689550;
    public static final int dialog_done_label = 2131689551;
    public static final int dialog_error_label = 2131689552;
    public static final int dialog_new_folder = 2131689557;
    public static final int dialog_presets_label = 2131689558;
    public static final int dialog_storage_perm_error = 2131689559;

    private string() {}
  }

  public static final class style {
    public static final int XBase_Dialog_ActionButton = 2131755750;
    public static final int XBase_Dialog_ActionButton_Stacked = 2131755751;
    public static final int XBase_Dialog_ActionButton_Text = 2131755752;
    public static final int XBase_Dialog_Dark = 2131755753;
    public static final int XBase_Dialog_Light = 2131755754;
    public static final int XBase_Dialog_Progress_Default = 2131755755;
    public static final int XBase_Dialog_WindowAnimation = 2131755756;
    public static final int XBase_Dialog_WindowAnimation_BottomSlide = 2131755757;

    private style() {}
  }

  public static final class styleable {

    public static final int[] CountDownTextView = { 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819 };

    public static final int CountDownTextView_countdowntextview_after_count_text = 0;

    public static final int CountDownTextView_countdowntextview_before_count_text = 1;

    public static final int CountDownTextView_countdowntextview_count_down_duration_seconds = 2;

    public static final int CountDownTextView_countdowntextview_counting_text = 3;

    public static final int CountDownTextView_countdowntextview_unusable_color = 4;

    public static final int CountDownTextView_countdowntextview_usable_color = 5;

    public static final int[] NumberProgressBar = { 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271 };

    public static final int NumberProgressBar_number_progress_current = 0;

    public static final int NumberProgressBar_number_progress_max = 1;

    public static final int NumberProgressBar_number_progress_reached_bar_height = 2;

    public static final int NumberProgressBar_number_progress_reached_color = 3;

    public static final int NumberProgressBar_number_progress_text_color = 4;

    public static final int NumberProgressBar_number_progress_text_offset = 5;

    public static final int NumberProgressBar_number_progress_text_size = 6;

    public static final int NumberProgressBar_number_progress_text_visibility = 7;

    public static final int NumberProgressBar_number_progress_unreached_bar_height = 8;

    public static final int NumberProgressBar_number_progress_unreached_color = 9;

    public static final int[] XBanner = { 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573 };

    public static final int XBanner_x_banner_banner_default_image = 0;

    public static final int XBanner_x_banner_banner_layout = 1;

    public static final int XBanner_x_banner_delay_time = 2;

    public static final int XBanner_x_banner_image_scale_type = 3;

    public static final int XBanner_x_banner_indicator_drawable_selected = 4;

    public static final int XBanner_x_banner_indicator_drawable_unselected = 5;

    public static final int XBanner_x_banner_indicator_height = 6;

    public static final int XBanner_x_banner_indicator_margin = 7;

    public static final int XBanner_x_banner_indicator_select_color = 8;

    public static final int XBanner_x_banner_indicator_un_select_color = 9;

    public static final int XBanner_x_banner_indicator_width = 10;

    public static final int XBanner_x_banner_is_auto_play = 11;

    public static final int XBanner_x_banner_scroll_time = 12;

    public static final int XBanner_x_banner_title_background = 13;

    public static final int XBanner_x_banner_title_height = 14;

    public static final int XBanner_x_banner_title_textColor = 15;

    public static final int XBanner_x_banner_title_textSize = 16;

    public static final int[] XDialog = { 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885 };

    public static final int XDialog_dialog_background_color = 0;

    public static final int XDialog_dialog_btn_left_selector = 1;

    public static final int XDialog_dialog_btn_middle_selector = 2;

    public static final int XDialog_dialog_btn_right_selector = 3;

    public static final int XDialog_dialog_btn_ripple_color = 4;

    public static final int XDialog_dialog_btn_single_selector = 5;

    public static final int XDialog_dialog_btn_stacked_button_selector = 6;

    public static final int XDialog_dialog_btn_stacked_gravity = 7;

    public static final int XDialog_dialog_btn_stacked_middle_selector = 8;

    public static final int XDialog_dialog_button_background_color = 9;

    public static final int XDialog_dialog_buttons_gravity = 10;

    public static final int XDialog_dialog_content_color = 11;

    public static final int XDialog_dialog_content_gravity = 12;

    public static final int XDialog_dialog_corner_radius = 13;

    public static final int XDialog_dialog_divider_color = 14;

    public static final int XDialog_dialog_icon = 15;

    public static final int XDialog_dialog_icon_limit_icon_to_default_size = 16;

    public static final int XDialog_dialog_icon_max_size = 17;

    public static final int XDialog_dialog_item_color = 18;

    public static final int XDialog_dialog_items_gravity = 19;

    public static final int XDialog_dialog_link_color = 20;

    public static final int XDialog_dialog_list_selector = 21;

    public static final int XDialog_dialog_md_btn_negative_selector = 22;

    public static final int XDialog_dialog_md_btn_neutral_selector = 23;

    public static final int XDialog_dialog_md_btn_positive_selector = 24;

    public static final int XDialog_dialog_md_btn_stacked_selector = 25;

    public static final int XDialog_dialog_medium_font = 26;

    public static final int XDialog_dialog_negative_color = 27;

    public static final int XDialog_dialog_neutral_color = 28;

    public static final int XDialog_dialog_positive_color = 29;

    public static final int XDialog_dialog_regular_font = 30;

    public static final int XDialog_dialog_title_background = 31;

    public static final int XDialog_dialog_title_color = 32;

    public static final int XDialog_dialog_title_gravity = 33;

    public static final int XDialog_dialog_widget_color = 34;

    public static final int[] XDialog_MDRootLayout = { 2130969203 };

    public static final int XDialog_MDRootLayout_md_reduce_padding_no_title_no_buttons = 0;

    public static final int[] XDialog_Preference = { 2130969535 };

    public static final int XDialog_Preference_useStockLayout = 0;

    private styleable() {}
  }
}
