// Stand-in for the Giphy UI SDK (not served): the kinds of action a media pop-up offers; the app
// asks for none.
package com.giphy.sdk.ui.views;

public enum GPHActions {
}
