package com.app.dream11.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bubble of a chat message: a vertical container of the message's text and time, which the
 * rows show or hide as a whole.
 */
public class ChatBubbleLayout extends LinearLayout {
    public ChatBubbleLayout(Context context) {
        this(context, null);
    }

    public ChatBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
