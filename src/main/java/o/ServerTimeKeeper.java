/*
 * Tracks server time as one offset added to SystemClock.elapsedRealtime, which counts from boot
 * and ignores changes to the device clock. The offset starts from the device clock.
 */
package o;

import android.os.SystemClock;

import java.util.Date;

public class ServerTimeKeeper {
    private static ServerTimeKeeper instance;
    private Long offset;

    private ServerTimeKeeper() {
        this.offset = Long.valueOf(new Date().getTime() - SystemClock.elapsedRealtime());
    }

    public void setServerTime(Long serverTimeMs) {
        if (serverTimeMs.longValue() > 0) {
            // For example, server time 1,000,000 at elapsed 400 stores 999,600, and now at elapsed
            // 500 returns 1,000,100.
            this.offset = Long.valueOf(serverTimeMs.longValue() - SystemClock.elapsedRealtime());
        }
    }

    public static ServerTimeKeeper getInstance() {
        if (instance == null) {
            synchronized (ServerTimeKeeper.class) {
                if (instance == null) {
                    instance = new ServerTimeKeeper();
                }
            }
        }
        return instance;
    }

    public Long now() {
        return Long.valueOf(this.offset.longValue() + SystemClock.elapsedRealtime());
    }
}
