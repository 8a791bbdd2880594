package com.prirario.nft.android.collectx.core;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int anim_enter_left_to_right = 2130771980;

    public static final int anim_enter_right_to_left = 2130771981;

    public static final int anim_exit_left_to_right = 2130771982;

    public static final int anim_exit_right_to_left = 2130771983;

    private anim() {
    }
  }

  public static final class color {
    public static final int color_F2F2F7 = 2131099707;

    public static final int color_fbfafa = 2131099708;

    private color() {
    }
  }

  public static final class drawable {
    public static final int background_button_3f45ff = 2131230811;

    public static final int background_button_8a94ff = 2131230812;

    public static final int background_button_m = 2131230813;

    public static final int background_version_update = 2131230818;

    public static final int background_version_update_top = 2131230819;

    public static final int btn_close = 2131230852;

    public static final int ic_default_back = 2131230886;

    public static final int selector_primary_button = 2131231004;

    private drawable() {
    }
  }

  public static final class id {
    public static final int base_app_back = 2131296353;

    public static final int base_app_title = 2131296354;

    public static final int base_app_toolbar = 2131296355;

    public static final int closeButton = 2131296402;

    public static final int place_1 = 2131296714;

    public static final int topView = 2131296870;

    public static final int updateButton = 2131296942;

    public static final int updateContentView = 2131296943;

    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_version_update = 2131492969;

    public static final int layout_base_toolbar = 2131492998;

    private layout() {
    }
  }

  public static final class style {
    public static final int CircleStyle = 2131755239;

    public static final int Dialog_style = 2131755241;

    public static final int RoundStyle_14 = 2131755267;

    public static final int RoundStyle_8 = 2131755268;

    public static final int collectDialogStyle = 2131755758;

    private style() {
    }
  }
}
