package o;

import android.content.Context;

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
        PrefTable prefTable = this.prefTable();
        prefTable.put("access_token", auth.getAccessToken());
        prefTable.put("refresh_token", auth.getRefreshToken());
    }

    public final String getUserId() {
        // Returns "0", not null, until saveUserInfo has stored an id.
        String value = this.prefTable().getString("user_id", "0");
        return value;
    }

    public final void saveUserInfo(UserInfo userInfo) {
        PrefTable prefTable = this.prefTable();
        prefTable.put("user_id", userInfo.getId());
        prefTable.put("user_name", userInfo.getName());
        prefTable.put("user_mobile_no", userInfo.getMobileNo());
        prefTable.put("user_email", userInfo.getEmail());
        prefTable.put("user_profile_pic", userInfo.getProfilePic());
    }

    public final String getString(String key, String defaultValue) {
        PrefTable prefTable = this.prefTable();
        return prefTable.getString(key, defaultValue);
    }

    /**
     * The table is looked up through StorageManager on every call, and nothing is cached in this
     * class.
     */
    public final PrefTable prefTable() {
        PrefTable prefTable = StorageManager.getInstance(this.context).getDatabase().getSharedPrefTable();
        return prefTable;
    }
}
