/*
 * Abstract partial GroupCallback that supplies fixed header styling and leaves getGroupId and
 * getGroupText to subclasses. Each styling method ignores the group id. Sizes are given in dp or
 * sp and converted to pixels on each call using the passed Context's display metrics.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Color;

public abstract class GroupCallbackAdapter implements GroupCallback {

    private static final int GROUP_TEXT_COLOR = Color.parseColor("#333333");
    private static final int GROUP_BACKGROUND_COLOR = Color.parseColor("#F7F7F7");
    private static final Location GROUP_TEXT_LOCATION = Location.CENTER;
    /**
     * Height and left margin are in dp and text size is in sp; they become pixels only inside
     * dp2px or sp2px.
     */
    private static final float GROUP_HEIGHT = 30;
    private static final float GROUP_TEXT_LEFT_MARGIN = 0;
    private static final float GROUP_TEXT_SIZE = 10;


    @Override
    public int getGroupTextColor(Context context, long groupId) {
        return GROUP_TEXT_COLOR;
    }

    @Override
    public int getGroupTextSize(Context context, long groupId) {
        return sp2px(context, GROUP_TEXT_SIZE);
    }

    @Override
    public int getGroupBackGroundColor(Context context, long groupId) {
        return GROUP_BACKGROUND_COLOR;
    }

    @Override
    public int getGroupHeight(Context context, long groupId) {
        return dp2px(context, GROUP_HEIGHT);
    }

    @Override
    public int getGroupTextLeftMargin(Context context, long groupId) {
        return dp2px(context, GROUP_TEXT_LEFT_MARGIN);
    }

    @Override
    public int getGroupTextBottomMargin(Context context, long groupId) {
        return 0;
    }

    @Override
    public Location getGroupTextLocation(long groupId) {
        return GROUP_TEXT_LOCATION;
    }

    @Override
    public boolean isSticky() {
        return false;
    }


    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 30 dp at density
     * 2.75 gives 82.5 + 0.5 = 83.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, so header text grows with the system font
     * setting.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
