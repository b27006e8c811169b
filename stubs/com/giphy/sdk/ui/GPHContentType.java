// Stand-in for the Giphy UI SDK (not served): the kinds of content the picker shows.
package com.giphy.sdk.ui;

public enum GPHContentType { gif, sticker, text, emoji, recents }
