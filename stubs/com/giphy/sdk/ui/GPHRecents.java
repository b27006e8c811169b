// Stand-in for the Giphy UI SDK (not served): the media the user picked lately, newest first, each once.
package com.giphy.sdk.ui;

import com.giphy.sdk.core.models.Media;

import java.util.ArrayList;
import java.util.List;

public class GPHRecents {
    private final List<Media> media = new ArrayList<>();

    public synchronized void addMedia(Media item) {
        media.removeIf(old -> old.getId().equals(item.getId()));
        media.add(0, item);
    }

    public synchronized List<Media> getMedia() {
        return new ArrayList<>(media);
    }

    public synchronized int getCount() {
        return media.size();
    }
}
