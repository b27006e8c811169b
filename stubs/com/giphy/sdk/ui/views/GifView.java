// Stand-in for the Giphy UI SDK (not served): the view of one media cell (a plain image view here).
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifView extends AppCompatImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
