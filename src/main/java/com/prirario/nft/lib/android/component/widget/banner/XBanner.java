/*
 * Fills a ViewPager from a list of BannerBean pages through a private PagerAdapter, and a
 * caller-supplied BannerDisplayAdapter creates and loads each page's image. Every page selection
 * redraws the dot or number indicator through updateIndicator. The setters return this for
 * chaining; setBannerSources only replaces the list, and update() makes the pager show it. start()
 * posts a self-reposting runnable that touch, detach and reattach pause and resume.
 */
package com.prirario.nft.lib.android.component.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prirario.nft.lib.android.component.R;
import com.prirario.nft.lib.android.component.widget.banner.loader.BannerDisplayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging image banner: one page per BannerBean, drawn by the BannerDisplayAdapter, with a dot or
 * number indicator. After start() it turns the page every delay time, wrapping to the first,
 * and holds still while touched.
 */
public class XBanner<T> extends FrameLayout {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public static final int INDICATOR_LEFT = 1;
    public static final int INDICATOR_CENTER = 2;
    public static final int INDICATOR_RIGHT = 3;

    private final ViewPager mViewPager;
    private final LinearLayout mCircleIndicator;
    private final TextView mNumIndicator;
    private final List<BannerBean<T>> mSources = new ArrayList<>();
    /**
     * Milliseconds between automatic page turns; it is read each time the runnable is posted.
     */
    private int mDelayTime = 3000;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private BannerDisplayAdapter mDisplay;
    private OnBannerListener mListener;
    /**
     * Set by start(); from then on, lifting a finger and reattaching to a window both restart the
     * timer.
     */
    private boolean mAutoPlay;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mSources.size() > 1) {
                // Wraps around with a modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. With
                // one page or none the page never changes, but the runnable still reposts itself.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mSources.size());
            }
            // Because it reposts itself, the runnable keeps going until removeCallbacks removes
            // it.
            postDelayed(this, mDelayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_banner_x, this);
        mViewPager = findViewById(R.id.bannerViewPager);
        mCircleIndicator = findViewById(R.id.bannerCircleIndicator);
        mNumIndicator = findViewById(R.id.bannerNumIndicator);
        // The adapter is set before any pages exist; it reports 0 pages until a display adapter is
        // set.
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public XBanner<T> setBannerSources(List<BannerBean<T>> sources) {
        mSources.clear();
        // The caller's list is copied, so later changes to it do not affect the banner.
        mSources.addAll(sources);
        return this;
    }

    public XBanner<T> setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /**
     * INDICATOR_LEFT, INDICATOR_CENTER or INDICATOR_RIGHT, along the bottom edge.
     */
    public XBanner<T> setIndicatorGravity(int gravity) {
        // Any value other than INDICATOR_LEFT or INDICATOR_RIGHT gives the centred position.
        int horizontal = gravity == INDICATOR_LEFT ? Gravity.START
                : gravity == INDICATOR_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) mCircleIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        // The layout params were changed in place, so a new layout pass is needed for them to take
        // effect.
        mCircleIndicator.requestLayout();
        return this;
    }

    /**
     * NOT_INDICATOR, CIRCLE_INDICATOR or NUM_INDICATOR.
     */
    public XBanner<T> setBannerStyle(int style) {
        mBannerStyle = style;
        // Applies the new style at once to the page that is showing.
        updateIndicator(mViewPager.getCurrentItem());
        return this;
    }

    public XBanner<T> setBannerDisplay(BannerDisplayAdapter display) {
        mDisplay = display;
        return this;
    }

    public XBanner<T> setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Shows these pages instead, from the first.
     */
    public void update(List<BannerBean<T>> sources) {
        setBannerSources(sources);
        // The adapter's getItemPosition returns POSITION_NONE, so this call rebuilds every page
        // with the new data.
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        // Called directly so the indicator shows page 1 even when the pager reports no page
        // change, for example when it was already on page 0.
        updateIndicator(0);
    }

    public void start() {
        mAutoPlay = true;
        // Removing any pending runnable first means repeated start() calls leave only one pending
        // turn.
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, mDelayTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoPlay) {
            int action = ev.getActionMasked();
            // A press cancels the pending turn; a release or cancel calls start(), which waits a
            // full delay again.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mNextPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                start();
            }
        }
        // The event is always passed on, so the pager still scrolls and pages still get clicks.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer stops while the banner is off screen.
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            start();
        }
    }

    private void updateIndicator(int position) {
        int count = mSources.size();
        // The dots need at least two pages; the number needs at least one. The number text below
        // is set even when it is hidden.
        mCircleIndicator.setVisibility(mBannerStyle == CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        mNumIndicator.setVisibility(mBannerStyle == NUM_INDICATOR && count > 0 ? VISIBLE : GONE);
        // For example, the second of 3 pages shows "2", then the split-character string, then "3".
        mNumIndicator.setText((position + 1) + getContext().getString(R.string.banner_indicator_split_char) + count);
        // The dot views are rebuilt only when the page count changes; otherwise the ones already
        // there are reused.
        if (mCircleIndicator.getChildCount() != count) {
            mCircleIndicator.removeAllViews();
            // Each dot is 6 dp: at a density of 3 that is 18 px, with 9 px of margin on each side.
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                mCircleIndicator.addView(dot, params);
            }
        }
        // Every dot is repainted on each call: the selected one is opaque white, the rest white
        // with 0x80 alpha.
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mCircleIndicator.getChildAt(i).setBackground(dot);
        }
    }

    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // While there is no display adapter there are no pages, so instantiateItem never runs
            // with a null mDisplay.
            return mDisplay == null ? 0 : mSources.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = mDisplay.createImageView(getContext());
            // The data goes to the display adapter untyped, as the Object it receives.
            mDisplay.displayImage(getContext(), mSources.get(position).getData(), imageView);
            // The position is fixed when the page is created, but mListener is read at click time,
            // so a listener set later still receives clicks.
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Each page object is its own ImageView, which is why isViewFromObject compares the
            // two directly.
            container.removeView((View) object);
        }
    }
}
