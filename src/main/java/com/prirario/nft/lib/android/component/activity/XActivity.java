package com.prirario.nft.lib.android.component.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prirario.nft.lib.android.component.R;
import com.prirario.nft.lib.android.component.fragment.XFragment;
import com.prirario.nft.lib.android.component.helper.DialogHelper;
import com.prirario.nft.lib.android.component.lifecycle.ActivityLifecycleObserver;

/**
 * Base activity: one DialogHelper, the visible XFragment, and the back-press chain — the current
 * fragment, then handlerBackPressed(), then activityShouldFinishedByBackPress() decides whether
 * onActivityFinishByBackPress() closes the page.
 */
public class XActivity extends AppCompatActivity {
    private DialogHelper mDialogHelper;
    private XFragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new ActivityLifecycleObserver(getClass().getSimpleName()));
    }

    public DialogHelper getDialogHelper() {
        if (mDialogHelper == null) {
            mDialogHelper = new DialogHelper(this);
        }
        return mDialogHelper;
    }

    /**
     * XFragment calls this when it becomes visible, so it hears back presses first.
     */
    public void setCurrentFragment(XFragment fragment) {
        mCurrentFragment = fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        if (mCurrentFragment != null && mCurrentFragment.isAdded() && mCurrentFragment.onBackPressed()) {
            return;
        }
        if (handlerBackPressed()) {
            return;
        }
        if (activityShouldFinishedByBackPress()) {
            onActivityFinishByBackPress();
        }
    }

    /**
     * @return true when the press is used up here
     */
    protected boolean handlerBackPressed() {
        return false;
    }

    /**
     * @return false to keep the page open (for instance until a second press)
     */
    protected boolean activityShouldFinishedByBackPress() {
        return true;
    }

    protected void onActivityFinishByBackPress() {
        finish();
    }

    /**
     * Finishes while the page below comes in from the right and this one leaves to the left.
     */
    protected void finishActivityRILO() {
        finishWithAnim(R.anim.transition_right_in, R.anim.transition_left_out);
    }

    /**
     * Finishes while the page below comes in from the left and this one leaves to the right.
     */
    protected void finishActivityLIRO() {
        finishWithAnim(R.anim.transition_left_in, R.anim.transition_right_out);
    }

    @SuppressWarnings("deprecation")
    protected void finishWithAnim(int enterAnim, int exitAnim) {
        finish();
        overridePendingTransition(enterAnim, exitAnim);
    }
}
