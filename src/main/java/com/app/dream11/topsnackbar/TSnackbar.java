package com.app.dream11.topsnackbar;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * A snackbar shown at the top of the screen: a bold title over the message on a coloured
 * background. Built in a chain: make, colour, place at the top, icon (0 for none), show.
 */
public class TSnackbar {

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Makes the snackbar for the view's screen; the duration is a Snackbar length. */
    public static TSnackbar make(View view, CharSequence title, CharSequence message, int duration) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title, new StyleSpan(Typeface.BOLD), 0);
            if (!TextUtils.isEmpty(message)) {
                text.append('\n');
            }
        }
        if (!TextUtils.isEmpty(message)) {
            text.append(message);
        }
        return new TSnackbar(Snackbar.make(view, text, duration == 0 ? Snackbar.LENGTH_LONG : duration));
    }

    /** Sets the background colour. */
    public TSnackbar setBackgroundColor(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    /** Places the snackbar at the top of the screen. */
    public TSnackbar placeAtTop() {
        View view = snackbar.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            view.setLayoutParams(params);
        }
        return this;
    }

    /** Sets the icon shown before the text; 0 shows none. */
    public TSnackbar values(int iconRes) {
        if (iconRes != 0) {
            View content = ((ViewGroup) snackbar.getView()).getChildAt(0);
            if (content instanceof SnackbarContentLayout) {
                ((SnackbarContentLayout) content).getMessageView().setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }
        return this;
    }

    public void values() {
        snackbar.show();
    }
}
