/*
 * Reserves space around list items and paints coloured bars in it. Builder collects the settings
 * into a DecorationController that the divider only reads, so getItemOffsets and onDraw stay in
 * step: both ask hasTopLine, hasBottomLine and height about the same adapter position.
 * getItemOffsets pushes items apart by the line height, and onDraw fills exactly that gap, from a
 * child's bottom to its bottom plus the height, or from its top minus the height to its top.
 */
package com.prirario.nft.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal lines of one colour between the items of a vertical list, set up through Builder.
 * The offsets indent the lines; IItemDividerCallBack, when set, gives the height per item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final DecorationController mController;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RecycleViewDivider(DecorationController controller) {
        mController = controller;
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasTopLine(int position) {
        return position == 0 && mController.getType() == Type.WITH_TOP_AND_BOTTOM;
    }

    private boolean hasBottomLine(int position, int count) {
        // Any non-null type also adds the line after the last item: with 3 items and no type,
        // positions 0 and 1 get one, while with WITH_BOTTOM all three do.
        return position < count - 1 || mController.getType() != null;
    }

    private int height(int position) {
        IItemDividerCallBack callBack = mController.getItemDividerCallBack();
        return callBack != null ? callBack.getItemDividerHeight(position) : mController.getDividerHeight();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position, so this divider adds no
        // offset to them.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        outRect.set(0, hasTopLine(position) ? height(position) : 0,
                0, hasBottomLine(position, count) ? height(position) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mPaint.setColor(mController.getDividerColor());
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // FULL_WIDTH drops the indents of the top line and, through the extra check below, of
            // the last item's bottom line only.
            boolean fullEdges = mController.getTopAndBottomLineStype() == TopAndBottomLineStype.FULL_WIDTH;
            int height = height(position);
            if (hasTopLine(position)) {
                drawLine(canvas, parent, fullEdges, child.getTop() - height, child.getTop());
            }
            if (hasBottomLine(position, count)) {
                drawLine(canvas, parent, fullEdges && position == count - 1, child.getBottom(), child.getBottom() + height);
            }
        }
    }

    private void drawLine(Canvas canvas, RecyclerView parent, boolean fullWidth, int top, int bottom) {
        // Example: padding 0, offsetX 16, offsetXRight 24 and width 400 draw from x 16 to 376;
        // with fullWidth the line runs from 0 to 400.
        int left = parent.getPaddingLeft() + (fullWidth ? 0 : mController.getOffsetX());
        int right = parent.getWidth() - parent.getPaddingRight() - (fullWidth ? 0 : mController.getOffsetXRight());
        canvas.drawRect(left, top, right, bottom, mPaint);
    }

    public static class Builder extends DecorationConfig {

        public Builder(Context context) {
            super(context);
        }

        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        public Builder setDividerHeight(int height) {
            mDividerHeight = height;
            return this;
        }

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        /**
         * Each build makes a new controller, filled by apply from the settings given so far.
         */
        public RecycleViewDivider build() {
            DecorationController controller = new DecorationController();
            apply(controller);
            return new RecycleViewDivider(controller);
        }
    }
}
