/*
 * Builds a dialog from the values collected in Builder: it inflates a basic layout, fills the
 * title, the content and an optional custom view, and wires up the two buttons. The private
 * constructor does all the view work, and build() and show() are the only ways in. The Builder's
 * string-resource setters resolve text through the activity right away, so the activity must be
 * set before they are called. Only the positive button has a callback; with autoDismiss set,
 * either button also closes the dialog.
 */
package com.prirario.nft.lib.android.component.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.prirario.nft.lib.android.component.R;
import com.prirario.nft.lib.android.component.activity.XActivity;

/**
 * A plain dialog — title, content or a custom view, negative and positive buttons — set up through
 * Builder. With autoDismiss a button press also closes it.
 */
public class XMaterialDialog extends MaterialDialog {

    /**
     * Both the theme and the context come from the builder; a theme of 0 is passed on unchanged.
     */
    private XMaterialDialog(Builder builder) {
        super(builder.activity, builder.theme);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // Inflated without a parent, so the root is attached only by setContentView at the end.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_dialog_basic, null);
        if (builder.backgroundColor != null) {
            root.setBackgroundColor(builder.backgroundColor);
        }
        showText(root.findViewById(R.id.md_title), builder.title);

        View custom = builder.customView;
        // A layout resource is used only when no view was given; each customView setter also
        // clears the other one.
        if (custom == null && builder.customViewRes != 0) {
            custom = LayoutInflater.from(getContext()).inflate(builder.customViewRes, null);
        }
        if (custom != null) {
            // A view can have only one parent, so it is removed from any earlier parent before
            // being added to the frame.
            if (custom.getParent() != null) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            FrameLayout frame = root.findViewById(R.id.md_customViewFrame);
            frame.addView(custom);
            frame.setVisibility(View.VISIBLE);
        }
        // If both a custom view and customContentId are given, the content goes into that view
        // inside the custom layout; otherwise it goes into the layout's own md_content.
        mContentView = builder.customContentId != 0 && custom != null
                ? custom.findViewById(builder.customContentId) : root.findViewById(R.id.md_content);
        if (builder.contentColor != null) {
            mContentView.setTextColor(builder.contentColor);
        }
        // Null content hides the content view.
        setContent(builder.content);

        button(root.findViewById(R.id.md_buttonDefaultPositive), builder.positiveText, DialogAction.POSITIVE, builder);
        // The two buttons share a parent bar, which is hidden below only when neither button has
        // text.
        button(root.findViewById(R.id.md_buttonDefaultNegative), builder.negativeText, DialogAction.NEGATIVE, builder);
        ((View) root.findViewById(R.id.md_buttonDefaultPositive).getParent()).setVisibility(
                builder.positiveText == null && builder.negativeText == null ? View.GONE : View.VISIBLE);
        // Set last, once the title, content and buttons are filled in.
        setContentView(root);
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        // A missing text hides the view rather than leaving an empty gap.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void button(TextView view, CharSequence text, DialogAction action, Builder builder) {
        showText(view, text);
        view.setOnClickListener(v -> {
            // Only the positive action runs a callback; the negative button can do no more than
            // close the dialog.
            if (action == DialogAction.POSITIVE && builder.onPositive != null) {
                builder.onPositive.onClick(this, action);
            }
            // With autoDismiss off, the dialog stays open after the callback, and the negative
            // button does nothing at all.
            if (builder.autoDismiss) {
                dismiss();
            }
        });
    }

    public static class Builder {
        /**
         * Used as the dialog's context and to resolve string resources for the title, content and
         * button texts.
         */
        private XActivity activity;
        private int theme;
        /**
         * All three flags default to true, so a dialog closes on a button press, on back and on an
         * outside touch unless these are changed.
         */
        private boolean autoDismiss = true;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private CharSequence title;
        private CharSequence content;
        private Integer contentColor;
        private Integer backgroundColor;
        private View customView;
        private int customViewRes;
        private int customContentId;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;

        public Builder(XActivity activity) {
            this.activity = activity;
        }

        public Builder with(XActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Kept for the callers: this dialog has one look either way.
         */
        public Builder setMaterialDesign(boolean materialDesign) {
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder title(@StringRes int title) {
            // The string is resolved at this point, not when the dialog is built.
            this.title = activity.getString(title);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(@StringRes int content) {
            return content(activity.getString(content));
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * The custom view goes below the content; the views here are short, so it is never wrapped
         * in a scroll view.
         */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            // Whichever customView setter is called last wins, because each one clears the other's
            // value.
            this.customViewRes = layoutRes;
            this.customView = null;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.customViewRes = 0;
            return this;
        }

        /**
         * The text view of the custom view that shows the content.
         */
        public Builder customContentId(int id) {
            this.customContentId = id;
            return this;
        }

        public Builder positiveText(@StringRes int text) {
            return positiveText(activity.getString(text));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@StringRes int text) {
            this.negativeText = activity.getString(text);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public MaterialDialog build() {
            return new XMaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
