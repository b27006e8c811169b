package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Base view of the video SDK's players. A player turns what happens during playback into named
 * events; sendEvent hands one to the player's own dispatchEvent, which passes it to the listeners.
 */
public abstract class PlayerView extends FrameLayout {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void dispatchEvent(String eventName, Map<String, Object> eventData);

    public void sendEvent(String eventName, Map<String, ?> eventData) {
        dispatchEvent(eventName, new HashMap<String, Object>(eventData));
    }
}
