// Stand-in for the Giphy UI SDK (not served): the file formats a GIF rendition is loaded in; only
// the three o.SwitchMaps switches on.
package com.giphy.sdk.ui.drawables;

public enum ImageFormat {
    WEBP,
    MP4,
    GIF
}
