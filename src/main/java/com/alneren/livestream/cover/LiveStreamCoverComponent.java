/*
 * A FrameLayout subclass with the two constructors Android uses when inflating from XML, one also
 * taking a default style attribute; it adds no layout, measuring or drawing code of its own.
 */
package com.alneren.livestream.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

public final class LiveStreamCoverComponent extends FrameLayout {

    public LiveStreamCoverComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
    }

    public LiveStreamCoverComponent(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
    }
}
