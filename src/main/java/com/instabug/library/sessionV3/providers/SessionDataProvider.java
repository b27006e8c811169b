package com.instabug.library.sessionV3.providers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the session knows of the host app's install: the store that installed it, which the rating
 * dialog detector checks before it keeps a Play rating.
 */
public class SessionDataProvider {

    private final Context context;

    public SessionDataProvider(Context context) {
        this.context = context;
    }

    /**
     * The installing store's package, or an empty string when the system names none (installed
     * from a file or by a debugger).
     */
    @SuppressWarnings("deprecation")
    public String getInstallerPackageName() {
        PackageManager packageManager = context.getPackageManager();
        String installer;
        try {
            installer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName()
                    : packageManager.getInstallerPackageName(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            installer = null;
        }
        return installer == null ? "" : installer;
    }
}
