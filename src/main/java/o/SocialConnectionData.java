package o;

import com.app.dream11.social.SocialHelper;

/**
 * The relationship between the signed-in user and another user: the other user's guid (the id the
 * follow calls and the profile screen take) and the current connection status, which the follow
 * button updates as the user follows or unfollows.
 */
public class SocialConnectionData {
    private final String targetUserId;
    private SocialHelper.ConnectionStatus connectionStatus;

    public SocialConnectionData(String targetUserId, SocialHelper.ConnectionStatus connectionStatus) {
        this.targetUserId = targetUserId;
        this.connectionStatus = connectionStatus;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public SocialHelper.ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }
}
