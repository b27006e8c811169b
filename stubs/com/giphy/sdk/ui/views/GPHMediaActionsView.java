// Stand-in for the Giphy UI SDK (not served): the pop-up of actions on one media (its action
// buttons are not here); it keeps the media the actions apply to.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.PopupWindow;

import com.giphy.sdk.core.models.Media;

public class GPHMediaActionsView extends PopupWindow {
    private Media media;

    public GPHMediaActionsView(Context context, GPHActions[] actions) {
        super(context);
    }

    public void setMedia(Media media) {
        this.media = media;
    }
}
