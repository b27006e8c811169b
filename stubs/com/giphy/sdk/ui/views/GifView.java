// Stand-in for the Giphy UI SDK (not served): the view of one media cell (a plain image view here);
// it keeps the media it shows and tells subclasses when that media changes, and can fetch a GIF by
// its media id from the Giphy API (off the main thread) to show it.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.Media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o.GPHContent;

public class GifView extends AppCompatImageView {
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();

    private Media media;
    private String requestedId;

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

    /**
     * Fetches the GIF of the media id and shows it; the callback hears the media or the error. A
     * later call replaces an answer still on its way.
     */
    public void setMediaWithId(String id, Function2<Media, Throwable, Unit> onCompleted) {
        requestedId = id;
        Handler main = new Handler(Looper.getMainLooper());
        REQUESTS.execute(() -> {
            Media found = null;
            Throwable error = null;
            try {
                found = GPHContent.byId(id);
            } catch (Exception e) {
                error = e;
            }
            Media result = found;
            Throwable failure = error;
            main.post(() -> {
                if (!id.equals(requestedId)) {
                    return;
                }
                if (result != null) {
                    setMedia(result);
                }
                if (onCompleted != null) {
                    onCompleted.invoke(result, failure);
                }
            });
        });
    }

    public void onMediaChanged() {
    }
}
