// Stand-in for the Giphy UI SDK (not served): what a media grid reports to its host.
package com.giphy.sdk.ui.views;

import com.giphy.sdk.core.models.Media;

public interface GPHGridCallback {
    void contentDidUpdate(int resultCount);

    void didSelectMedia(Media media);
}
