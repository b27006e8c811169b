package common;

/**
 * The device as the app's data provider hands it out: its local storage.
 */
public interface DeviceHolder {
    Database getStorage();

    /** The application's context. */
    default android.content.Context getContext() {
        return com.app.dream11.dream11.DreamApplication.getInstance();
    }

    /** The device's settings with the signed-in session, as the features read them. */
    default app.AppPreferences getPreferences() {
        return new app.AppPreferences(getContext());
    }

    /** The values the app's identity hash joins: the package, its version name and code, the device id. */
    default String getAppIdentifier() {
        return getContext().getPackageName();
    }

    default String initCore() {
        DeviceInfo info = DeviceInfo.getInstance();
        return info == null ? "" : info.getAppVersionName();
    }

    default String getBuildIdentifier() {
        try {
            return String.valueOf(androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
                    getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0)));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    default String getInstallIdentifier() {
        DeviceInfo info = DeviceInfo.getInstance();
        return info == null ? "" : info.getDeviceId();
    }

    /** The SHA-1 of the text's UTF-8 bytes, in lower-case hex. */
    default String sha1(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a value the backend sent encoded for this device: Base64 text (the app sends its
     * values the same way, line breaks taken out).
     */
    default String decrypt(String value) {
        if (value == null) {
            return null;
        }
        return new String(android.util.Base64.decode(value, android.util.Base64.DEFAULT),
                java.nio.charset.StandardCharsets.UTF_8);
    }
}
