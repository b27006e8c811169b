/*
 * A GIF view that keeps a GPHMediaActionsView fed with the media it shows. Each onMediaChanged
 * pushes the current media to that actions view. It starts as one built with no actions and can be
 * swapped with setMediaActionsView.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.giphy.sdk.ui.views.GPHActions;
import com.giphy.sdk.ui.views.GPHMediaActionsView;
import com.giphy.sdk.ui.views.GifView;

import java.util.LinkedHashMap;

public final class Dream11GPHMediaView extends GifView {
    private GPHMediaActionsView mediaActionsView;

    public Dream11GPHMediaView(Context context) {
        this(context, null, 0, 6);
    }

    public Dream11GPHMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public Dream11GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap();
        GPHMediaActionsView actionsView = new GPHMediaActionsView(context, new GPHActions[0]);
        this.mediaActionsView = actionsView;
    }

    // Bits of defaultsMask mark arguments to replace with their defaults
    public Dream11GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // For example, mask 6 (bits 2 and 4) gives null attrs and style 0. Mask 4 keeps attrs but
        // uses style 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setMediaActionsView(GPHMediaActionsView actionsView) {
        this.mediaActionsView = actionsView;
    }

    @Override
    public void onMediaChanged() {
        this.mediaActionsView.setMedia(getMedia());
    }
}
