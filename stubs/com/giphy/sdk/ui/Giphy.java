// Stand-in for the Giphy UI SDK's entry point (not served): holds the recently picked media.
package com.giphy.sdk.ui;

public final class Giphy {
    public static final GPHRecents recents = new GPHRecents();

    private Giphy() {
    }
}
