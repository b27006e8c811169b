package o;

import android.os.SystemClock;

import java.util.Date;

public class MenuBuilder$Callback {
    private static MenuBuilder$Callback instance;
    private Long offset;

    private MenuBuilder$Callback() {
        this.offset = Long.valueOf(new Date().getTime() - SystemClock.elapsedRealtime());
    }

    public void setServerTime(Long serverTimeMs) {
        if (serverTimeMs.longValue() > 0) {
            this.offset = Long.valueOf(serverTimeMs.longValue() - SystemClock.elapsedRealtime());
        }
    }

    public static MenuBuilder$Callback getInstance() {
        if (instance == null) {
            synchronized (MenuBuilder$Callback.class) {
                if (instance == null) {
                    instance = new MenuBuilder$Callback();
                }
            }
        }
        return instance;
    }

    public Long now() {
        return Long.valueOf(this.offset.longValue() + SystemClock.elapsedRealtime());
    }
}
