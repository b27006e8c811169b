// Stand-in for the Giphy UI SDK (not served): what a content request asks the API for.
package com.giphy.sdk.ui;

public enum GPHRequestType { trending, search, emoji, recents, animate }
