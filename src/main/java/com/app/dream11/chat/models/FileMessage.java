/*
 * Adapts a Sendbird file message into the app's chat model, with an optional caption, an optional
 * reply parent and the sender's display data. The constructor copies the sender id and nickname,
 * the request id, the file URL and a state derived from the request state out of the Sendbird
 * message; after that, each field is read and replaced only through its getter and setter. The
 * class is open so GifStickerMediaMessage can extend it with media details.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.sendbird.android.BaseMessage;

import shared.Checks;
import o.LinkPreview;

public class FileMessage extends BaseChatMessage implements IFileMessage {
    private String message;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String senderName;
    private String senderTeamName;
    private final String localId;
    private LinkPreview linkPreview;
    private String fileUrl;
    private ChatMessageState messageState;

    public FileMessage(com.sendbird.android.FileMessage fileMessage, String message, IChatUser messageSender, ReplyMessage parentMessage) {
        super((BaseMessage) fileMessage);
        Checks.checkNotNullParameter(fileMessage, "fileMessage");
        Checks.checkNotNullParameter(messageSender, "messageSender");


        this.message = message;
        this.parentMessage = parentMessage;
        this.sender = messageSender;
        // Sender id and name come from the Sendbird sender object, while the separate
        // messageSender argument is kept as given in sender; the two are not compared.
        this.senderId = fileMessage.getSender().getUserId();
        this.senderName = fileMessage.getSender().getNickname();
        // The team name is seeded with the nickname too, so both fields start equal until
        // setSenderTeamName changes one.
        this.senderTeamName = fileMessage.getSender().getNickname();
        String str = fileMessage.getRequestId();
        Checks.checkNotNullExpressionValue(str, "fileMessage.requestId");
        // The request id becomes the final local id, fixed for the life of the object.
        this.localId = str;
        this.fileUrl = fileMessage.getUrl();
        com.sendbird.android.FileMessage.RequestState requestState = fileMessage.getRequestState();
        Checks.checkNotNullExpressionValue(requestState, "fileMessage.requestState");
        // The chat state is computed by MessageRequestStateKt from both the message and its
        // request state, so it reflects the send progress at construction only.
        this.messageState = MessageRequestStateKt.getMessageState((BaseMessage) fileMessage, requestState);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String str) {
        this.message = str;
    }

    @Override
    public boolean isImageFile() {
        // True for either of two custom types, the plain image and the image sent as a reply;
        // getCustomType is inherited from BaseChatMessage.
        return Checks.areEqual("FILE_IMAGE", getCustomType()) || Checks.areEqual("FILE_IMAGE_REPLY_MESSAGE", getCustomType());
    }


    @Override
    public ReplyMessage getParentMessage() {
        return this.parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage replyMessage) {
        this.parentMessage = replyMessage;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser iChatUser) {
        this.sender = iChatUser;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String str) {
        this.senderId = str;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String str) {
        this.senderName = str;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String str) {
        this.senderTeamName = str;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override public String getFileUrl() {
        return this.fileUrl;
    }

    @Override
    public void setFileUrl(String str) {
        this.fileUrl = str;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        Checks.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}
