package common;

import android.os.StrictMode;

/**
 * Debug builds only: turns on StrictMode's checks for disk and network access on the main thread.
 */
public final class Startup {
    public static final Startup instance = new Startup();

    private Startup() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build());
    }
}
