/*
 * Carries everything a message button needs in one value: the connection status, channel, team and
 * user identity, level, click handler, context, and the source, flow and reason strings. Equality,
 * hashing and the text form all cover the same eleven fields, so two instances match only when
 * every field matches, the context and handler included. The mask constructor lets callers leave
 * out reason and get an empty string instead.
 */
package shared;

import android.content.Context;

import com.app.dream11.social.SocialHelper;
import common.MessageButtonHelper;

public final class MessageButtonData {
    private final SocialHelper.ConnectionStatus connectionStatus;
    private final String channelUrl;
    private final String teamName;
    /**
     * Kept as a primitive int, so it has no null case and enters hashCode as its own value.
     */
    private final int userId;
    private final String userGuid;
    private final String currentLevel;
    private final MessageButtonHelper.MessageButtonClickHandler handler;
    private final Context context;
    private final String source;
    private final String flow;
    /**
     * Unlike the other fields this one is not final, but nothing in this class reassigns it after
     * construction.
     */
    private String reason;

    /**
     * Only handler and reason are checked for null; every other argument, including context, may
     * be null, and equals, hashCode and toString all allow for that.
     */
    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, MessageButtonHelper.MessageButtonClickHandler handler, Context context, String source, String flow, String reason) {
        Checks.checkParameterNotNull(handler, "handler");
        Checks.checkParameterNotNull((Object) reason, "reason");
        this.connectionStatus = connectionStatus;
        this.channelUrl = channelUrl;
        this.teamName = teamName;
        this.userId = userId;
        this.userGuid = userGuid;
        this.currentLevel = currentLevel;
        this.handler = handler;
        this.context = context;
        this.source = source;
        this.flow = flow;
        this.reason = reason;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getCurrentLevel() {
        return this.currentLevel;
    }

    public final MessageButtonHelper.MessageButtonClickHandler getHandler() {
        return this.handler;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getFlow() {
        return this.flow;
    }

    public final String getReason() {
        return this.reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageButtonData)) {
            return false;
        }
        MessageButtonData messageButtonData = (MessageButtonData) obj;
        // Compared by reference with !=, while the remaining object fields go through
        // Checks.areEqual.
        if (this.connectionStatus != messageButtonData.connectionStatus) {
            return false;
        }
        if (!Checks.areEqual((Object) this.channelUrl, (Object) messageButtonData.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.teamName, (Object) messageButtonData.teamName)) {
            return false;
        }
        if (this.userId != messageButtonData.userId) {
            return false;
        }
        if (!Checks.areEqual((Object) this.userGuid, (Object) messageButtonData.userGuid)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.currentLevel, (Object) messageButtonData.currentLevel)) {
            return false;
        }
        // The click handler and, two checks below, the context take part in equality, so otherwise
        // identical data bound to a different handler or context is not equal.
        if (!Checks.areEqual(this.handler, messageButtonData.handler)) {
            return false;
        }
        if (!Checks.areEqual(this.context, messageButtonData.context)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.source, (Object) messageButtonData.source)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.flow, (Object) messageButtonData.flow)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.reason, (Object) messageButtonData.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SocialHelper.ConnectionStatus status = this.connectionStatus;
        int i = 0;
        // Null fields count as 0; handler and reason are read directly because the constructor
        // refused null for both.
        int hashCode = status == null ? 0 : status.hashCode();
        String channel = this.channelUrl;
        int hashCode2 = channel == null ? 0 : channel.hashCode();
        String team = this.teamName;
        int hashCode3 = team == null ? 0 : team.hashCode();
        int hashCode4 = this.userId;
        String guid = this.userGuid;
        int hashCode5 = guid == null ? 0 : guid.hashCode();
        String level = this.currentLevel;
        int hashCode6 = level == null ? 0 : level.hashCode();
        int hashCode7 = this.handler.hashCode();
        Context ctx = this.context;
        int hashCode8 = ctx == null ? 0 : ctx.hashCode();
        String src = this.source;
        int hashCode9 = src == null ? 0 : src.hashCode();
        String flowName = this.flow;
        if (flowName != null) {
            i = flowName.hashCode();
        }
        // Folds the eleven hashes in declaration order, multiplying by 31 before each addition, so
        // connectionStatus ends up weighted by 31 to the tenth power and reason by 1; int overflow
        // simply wraps. For example, with userId 5, an empty reason, handler hash h and every
        // other field null, the result is 5·31^7 + h·31^4.
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + i) * 31) + this.reason.hashCode();
    }

    @Override
    public String toString() {
        SocialHelper.ConnectionStatus status = this.connectionStatus;
        String channel = this.channelUrl;
        String team = this.teamName;
        int id = this.userId;
        String guid = this.userGuid;
        String level = this.currentLevel;
        MessageButtonHelper.MessageButtonClickHandler buttonHandler = this.handler;
        Context ctx = this.context;
        String src = this.source;
        String flowName = this.flow;
        String reasonText = this.reason;
        // Prints all eleven fields, the context and handler included, in the same order that
        // equals checks them.
        return new StringBuilder("MessageButtonData(connectionStatus=").append(status).append(", channelUrl=").append(channel).append(", teamName=").append(team).append(", userId=").append(id).append(", userGuid=").append(guid).append(", currentLevel=").append(level).append(", handler=").append(buttonHandler).append(", context=").append(ctx).append(", source=").append(src).append(", flow=").append(flowName).append(", reason=").append(reasonText).append(")").toString();
    }

    // Bit 0x400 of the mask means reason was omitted; it then defaults to an empty string.
    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, MessageButtonHelper.MessageButtonClickHandler handler, Context context, String source, String flow, String reason, int mask) {
        // Only that bit is read. Mask 1024 yields "" whatever reason was passed, while mask 0
        // forwards reason unchanged, so a null reason then reaches the non-null check in the main
        // constructor.
        this(connectionStatus, channelUrl, teamName, userId, userGuid, currentLevel, handler, context, source, flow, (mask & 1024) != 0 ? "" : reason);
    }
}
