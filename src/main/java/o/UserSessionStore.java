package o;

import android.content.Context;

import common.Settings;

/**
 * UserSessionStore is utility class to persist user session details.
 */

public class UserSessionStore {
    private final Context context;

    public UserSessionStore(Context context) {
        this.context = context;
    }

    /**
     * Only the tokens are written, and the stored user fields are left as they were.
     */
    public final void saveAuth(AuthTokens auth) {
        Settings prefTable = this.prefTable();
        prefTable.put("access_token", auth.getAccessToken());
        prefTable.put("refresh_token", auth.getRefreshToken());
    }

    public final String getUserId() {
        // Returns "0", not null, until saveUserInfo has stored an id.
        String value = this.prefTable().getString("user_id", "0");
        return value;
    }

    public final void saveUserInfo(UserInfo userInfo) {
        Settings prefTable = this.prefTable();
        prefTable.put("user_id", userInfo.getUserId());
        prefTable.put("user_name", userInfo.getName());
        prefTable.put("user_mobile_no", userInfo.getMobileNo());
        prefTable.put("user_email", userInfo.getEmail());
        prefTable.put("user_profile_pic", userInfo.getProfilePic());
    }

    /** Signed in while an access token is stored (saveAuth writes it; a logout clears it). */
    public final boolean isUserLoggedIn() {
        String token = this.prefTable().getString("access_token", "");
        return token != null && !token.isEmpty();
    }

    public final String getRefreshToken() {
        return this.prefTable().getString("refresh_token", "");
    }

    public final String getString(String key, String defaultValue) {
        Settings prefTable = this.prefTable();
        return prefTable.getString(key, defaultValue);
    }

    /**
     * The table is looked up through DeviceProvider on every call, and nothing is cached in this
     * class.
     */
    public final Settings prefTable() {
        Settings prefTable = DeviceProvider.getInstance(this.context).getDatabase().getSharedPrefTable();
        return prefTable;
    }
}
