// Stand-in for the Giphy UI SDK's loading provider (not served): the drawable a grid
// shows in a cell while its media loads.
package o;

import android.graphics.drawable.Drawable;

public interface GiphyLoadingProvider {
    Drawable getLoadingDrawable(int position);
}
