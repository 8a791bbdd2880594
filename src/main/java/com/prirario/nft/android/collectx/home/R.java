package com.prirario.nft.android.collectx.home;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int color_home_product_tab_title = 2131099709;

    private color() {
    }
  }

  public static final class dimen {
    public static final int default_margin = 2131165281;

    public static final int default_space = 2131165283;

    public static final int dp_15 = 2131165383;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_home_label_new_products_n = 2131230899;

    public static final int ic_home_label_new_products_p = 2131230900;

    public static final int ic_home_label_pre_sale_products_n = 2131230901;

    public static final int ic_home_label_pre_sale_products_p = 2131230902;

    public static final int ic_layer_home_label_new_products = 2131230906;

    public static final int ic_layer_home_label_pre_sale_products = 2131230907;

    private drawable() {
    }
  }

  public static final class id {
    public static final int banner = 2131296342;

    public static final int page_product = 2131296701;

    public static final int space_top = 2131296796;

    public static final int tab_product = 2131296828;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_home = 2131492976;

    private layout() {
    }
  }

  public static final class string {
    public static final int text_home_label_new_products = 2131689659;

    public static final int text_home_label_pre_sale_products = 2131689660;

    public static final int title_main_tab_home_home = 2131689738;

    private string() {
    }
  }
}
