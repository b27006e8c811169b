package common;

import ai.haptik.android.wrapper.sdk.HaptikSDK;

import com.app.dream11.dream11.DreamApplication;

import o.DeviceProvider;

/**
 * What a logout clears: the chat-bot SDK's user and the device's stored session and settings.
 */
public class LogoutHelper {
    private static final HaptikSDK haptikSdk = new HaptikSDK();

    public HaptikSDK getHaptikSdk() {
        return haptikSdk;
    }

    public Settings getApi() {
        return DeviceProvider.getInstance(DreamApplication.getInstance()).getDatabase().getStorage();
    }
}
