// Stand-in for the Giphy UI SDK (not served): what a search grid reports besides its content.
package com.giphy.sdk.ui.views;

public interface GPHSearchGridCallback {
    void didTapUsername(String username);

    void didLongPressCell(GifView cell);

    void didScroll(int dx, int dy);
}
