/*
 * Holds the fields every chat message model shares, copied from a SendBird BaseMessage when the
 * object is built, and keeps that BaseMessage for later use. Subclasses supply the sender and
 * message text through the interface methods, and convertToReplyMessage reads them to build a
 * compact ReplyMessage that quotes this message. getReactionData turns a SendBird message's
 * reactions into ChatReactionModel entries along with the current SendBird user's id. Every field
 * has a setter, so values can drift from the stored BaseMessage after construction.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.Reaction;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;

import common.ArgChecks;
import common.CollectionSizes;
import common.TimestampFormatter;

public abstract class BaseChatMessage implements IMessage {
    /**
     * Display form of the creation time, computed once from getCreatedAt in the constructor;
     * setMessageTimestamp does not refresh it, so both must be set together when the time changes.
     */
    private String readableTimestamp;
    private long messageTimestamp;
    private long messageId;
    private String customType;
    private String data;
    private ReplyMessage parentMessage;
    private BaseMessage sendbirdBaseMessage;

    public BaseChatMessage(BaseMessage baseMessage) {
        ArgChecks.requireNotNull(baseMessage, "baseMessage");
        this.readableTimestamp = TimestampFormatter.formatTimestamp(baseMessage.getCreatedAt());
        this.messageTimestamp = baseMessage.getCreatedAt();
        this.messageId = baseMessage.getMessageId();
        String customType = baseMessage.getCustomType();
        // customType and data are checked to be non-null here, and their setters reject null too,
        // so getCustomType and getData can be read without null checks.
        ArgChecks.checkValueNotNull(customType, "baseMessage.customType");
        this.customType = customType;
        String data = baseMessage.getData();
        ArgChecks.checkValueNotNull(data, "baseMessage.data");
        this.data = data;
        this.sendbirdBaseMessage = baseMessage;
    }

    @Override
    public String getReadableTimestamp() {
        return this.readableTimestamp;
    }

    @Override
    public void setReadableTimestamp(String readableTimestamp) {
        this.readableTimestamp = readableTimestamp;
    }

    @Override
    public long getMessageTimestamp() {
        return this.messageTimestamp;
    }

    @Override
    public void setMessageTimestamp(long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    @Override
    public long getMessageId() {
        return this.messageId;
    }

    @Override
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getCustomType() {
        return this.customType;
    }

    @Override
    public void setCustomType(String customType) {
        ArgChecks.requireNotNull(customType, "<set-?>");
        this.customType = customType;
    }

    @Override
    public String getData() {
        return this.data;
    }

    @Override
    public void setData(String data) {
        ArgChecks.requireNotNull(data, "<set-?>");
        this.data = data;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return this.parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage parentMessage) {
        this.parentMessage = parentMessage;
    }

    @Override
    public BaseMessage getSendbirdBaseMessage() {
        return this.sendbirdBaseMessage;
    }

    @Override
    public void setSendbirdBaseMessage(BaseMessage sendbirdBaseMessage) {
        this.sendbirdBaseMessage = sendbirdBaseMessage;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        // Only text and file messages can be quoted; any other kind of message yields null.
        if (!(this instanceof ITextMessage) && !(this instanceof IFileMessage)) {
            return null;
        }
        try {
            // A message without a sender cannot be quoted, so null is returned before any other
            // field is read.
            if (getSender() == null) {
                return null;
            }
            String customType = getCustomType();
            long messageId = getMessageId();
            long messageTimestamp = getMessageTimestamp();
            String message = getMessage();
            String mediaType;
            String mediaId;
            String mediaUrl;
            // GIF and sticker messages supply type, id and URL, plain file messages supply only
            // the file URL, and text messages leave all three media fields null; the GIF check
            // comes first, so a message implementing both interfaces is treated as a GIF or
            // sticker.
            if (this instanceof IGifStickerMediaMessage) {
                mediaType = ((IGifStickerMediaMessage) this).getMediaType();
                mediaId = ((IGifStickerMediaMessage) this).getMediaId();
                mediaUrl = ((IGifStickerMediaMessage) this).getMediaUrl();
            } else {
                IFileMessage fileMessage;
                if (this instanceof IFileMessage) {
                    fileMessage = (IFileMessage) this;
                } else {
                    fileMessage = null;
                }
                if (fileMessage != null) {
                    mediaUrl = fileMessage.getFileUrl();
                    mediaId = null;
                    mediaType = null;
                } else {
                    mediaType = null;
                    mediaId = null;
                    mediaUrl = null;
                }
            }
            // A missing user id or team name falls back to an empty string, while metadata and
            // profile picture are passed on as null when the sender lacks them.
            IChatUser sender = getSender();
            String teamName = "";
            String userId = null;
            if (sender != null) {
                userId = sender.getUserId();
            }
            if (userId == null) {
                userId = "";
            }
            String senderTeamName = null;
            if (sender != null) {
                senderTeamName = sender.getTeamName();
            }
            if (senderTeamName != null) {
                teamName = senderTeamName;
            }
            String encryptedProfilePic = null;
            String encryptedMetaData;
            if (sender != null) {
                encryptedMetaData = sender.getEncryptedMetaData();
            } else {
                encryptedMetaData = null;
            }
            if (sender != null) {
                encryptedProfilePic = sender.getEncryptedProfilePic();
            }
            return new ReplyMessage(1, customType, message, mediaUrl, messageId, messageTimestamp, new ReplyMessageSender(userId, teamName, encryptedMetaData, encryptedProfilePic), mediaType, mediaId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ChatReactionData getReactionData(BaseMessage baseMessage) {
        List<Reaction> reactions;
        // A null message, a null reaction list and an empty reaction list all give null rather
        // than an empty ChatReactionData.
        if (baseMessage == null || (reactions = baseMessage.getReactions()) == null || reactions.isEmpty()) {
            return null;
        }
        ArrayList reactionModels = new ArrayList(CollectionSizes.sizeOrDefault(reactions, 10));
        for (Reaction reaction : reactions) {
            String key = reaction.getKey();
            // Each reaction's key and user id list are checked to be non-null before its model is
            // built.
            ArgChecks.checkValueNotNull(key, "it.key");
            List<String> userIds = reaction.getUserIds();
            ArgChecks.checkValueNotNull(userIds, "it.userIds");
            reactionModels.add(new ChatReactionModel(key, userIds));
        }
        // The current SendBird user's id is stored with the models, or null when getCurrentUser
        // returns null.
        User currentUser = SendBird.getCurrentUser();
        return new ChatReactionData(reactionModels, currentUser != null ? currentUser.getUserId() : null);
    }
}
