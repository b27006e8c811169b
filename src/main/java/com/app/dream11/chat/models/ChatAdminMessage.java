/*
 * Turns a SendBird admin message into a chat model, rewriting its text from the JSON in its data
 * field when that JSON describes users joining, leaving or changing admin role. The constructor
 * sets messageType to 1 for joins and promotions to operator, -1 for leaves and demotions, and
 * leaves it 0 otherwise. Sender fields and the link preview are not filled from the message; they
 * start null and change only through setters, and the local id is always the empty string.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.SendBird;

import common.ArgChecks;
import o.LinkPreview;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatAdminMessage extends BaseChatMessage implements IAdminMessage {
    private String message;
    private final String localId = "";
    private int messageType;
    /**
     * New admin messages start as SENT; the setter rejects null, so getMessageState never returns
     * null.
     */
    private ChatMessageState messageState = ChatMessageState.SENT;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private String senderName;
    private String senderId;
    private String senderTeamName;

    public ChatAdminMessage(AdminMessage adminMessage) {
        super(adminMessage);
        ArgChecks.requireNotNull(adminMessage, "adminMessage");
        this.message = adminMessage.getMessage();
        try {
            // The superclass has already checked data to be non-null, so a parse failure here
            // comes from malformed JSON and falls to the catch, which keeps the server's text.
            JSONObject json = new JSONObject(adminMessage.getData());
            String type = json.optString("type", "");
            String reason = json.optString("reason", "");
            // Starts true and is cleared only when the loop below scans every user without finding
            // the current SendBird user's id.
            boolean isCurrentUser = true;
            if (ArgChecks.areEqual(type, AdminMessageType.USER_JOIN.name()) || (ArgChecks.areEqual(type, AdminMessageType.USER_ROLE_CHANGE.name()) && ArgChecks.areEqual(reason, AdminMessageReason.USER_TO_OPERATOR.name()))) {
                setMessageType(1);
            } else if (ArgChecks.areEqual(type, AdminMessageType.USER_LEAVE.name()) || (ArgChecks.areEqual(type, AdminMessageType.USER_ROLE_CHANGE.name()) && ArgChecks.areEqual(reason, AdminMessageReason.OPERATOR_TO_USER.name()))) {
                setMessageType(-1);
            }
            if (json.has("users")) {
                JSONArray users = json.getJSONArray("users");
                if (users.length() > 0) {
                    // The displayed name always comes from the first user in the array, even when
                    // a later entry is the current user.
                    String nickname = new JSONObject(json.getJSONArray("users").get(0).toString()).getString("nickname");
                    int length = users.length();
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            isCurrentUser = false;
                            break;
                        }
                        String userId = new JSONObject(json.getJSONArray("users").get(i).toString()).getString("user_id");
                        if (SendBird.getCurrentUser() != null && ArgChecks.areEqual(SendBird.getCurrentUser().getUserId(), userId)) {
                            break;
                        }
                        i++;
                    }
                    // Role changes are rewritten only for a single user; with several users the
                    // server text is kept.
                    if (ArgChecks.areEqual(type, AdminMessageType.USER_ROLE_CHANGE.name()) && users.length() == 1) {
                        if (ArgChecks.areEqual(reason, AdminMessageReason.USER_TO_OPERATOR.name())) {
                            setMessage(nickname + " is now a group admin");
                        } else if (ArgChecks.areEqual(reason, AdminMessageReason.OPERATOR_TO_USER.name())) {
                            setMessage(nickname + " is no longer a group admin");
                        }
                    } else if (ArgChecks.areEqual(type, AdminMessageType.USER_JOIN.name())) {
                        if (isCurrentUser) {
                            nickname = "You";
                        }
                        // Join text by count: one user gives "X joined"; two give 2 - 2 = 0, so "X
                        // and 1 other joined"; five give 5 - 2 = 3 >= 1, so "X and 4 others
                        // joined". If the current user is anywhere in the list, the name becomes
                        // "You".
                        if (users.length() == 1) {
                            setMessage(nickname + " joined");
                        } else if (users.length() - 2 >= 1) {
                            setMessage(nickname + " and " + (users.length() - 1) + " others joined");
                        } else {
                            setMessage(nickname + " and 1 other joined");
                        }
                    } else if (ArgChecks.areEqual(type, AdminMessageType.USER_LEAVE.name()) && users.length() == 1) {
                        // Leaves are rewritten only for a single user, giving "You left" or the
                        // nickname followed by " left".
                        if (isCurrentUser) {
                            nickname = "You left";
                        } else {
                            nickname = nickname + " left";
                        }
                        setMessage(nickname);
                    }
                }
            }
        } catch (Exception e) {
            setMessage(adminMessage.getMessage());
        }
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        ArgChecks.requireNotNull(messageState, "<set-?>");
        this.messageState = messageState;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser sender) {
        this.sender = sender;
    }

    @Override
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public int getMessageType() {
        return this.messageType;
    }

    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
