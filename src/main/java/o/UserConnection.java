/*
 * Pairs a fixed user GUID with a mutable SocialHelper.ConnectionStatus. Both pass through
 * checkNotNullParameter at construction, and the status does again on every update.
 */
package o;

import com.app.dream11.social.SocialHelper;

public final class UserConnection {
    private SocialHelper.ConnectionStatus connectionStatus;
    private final String userGuid;

    public UserConnection(String str, SocialHelper.ConnectionStatus connectionStatus) {
        Checks.checkNotNullParameter((Object) str, "userGuid");
        Checks.checkNotNullParameter(connectionStatus, "connectionStatus");
        this.userGuid = str;
        this.connectionStatus = connectionStatus;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }

    public final void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        // The "<set-?>" label is only the name reported by the null check; it matches no field.
        Checks.checkNotNullParameter(connectionStatus, "<set-?>");
        this.connectionStatus = connectionStatus;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }
}
