// Stand-in for the Giphy UI SDK (not served): the view of one media cell (a plain image view here);
// it keeps the media it shows and tells subclasses when that media changes.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.Media;

public class GifView extends AppCompatImageView {
    private Media media;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
        onMediaChanged();
    }

    public void onMediaChanged() {
    }
}
