/*
 * Prepares the preview of a quoted message shown inside a reply: its display text, its sender
 * label and the routing of touches on it. The constructor computes messageText and senderName once
 * from the ReplyMessage and ResourceProvider. getHasImage, getShouldShowGif and getFilePath read
 * the message again on every call. Touches on the preview reach viewLongPressListener, which
 * forwards them to the optional ReplyMessageHandler or drops them when there is no handler.
 */
package com.app.dream11.chat.viewmodels;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import common.ResourceProvider;
import o.ExpressionChecks;

public final class ReplyToMessageVM {

    private final ReplyMessage replyToMessage;

    private final boolean isSentBySelf;

    private final ReplyMessageHandler replyMessageHandler;

    private final boolean messageHasGifSticker;

    private final String messageText;

    private final String senderName;

    private final IMessageViewTouchListener viewLongPressListener;

    private final ResourceProvider resourceProvider;

    /**
     * Implemented by the owner of the reply preview. Long press and double tap pass on the raw
     * MotionEvent, while a single click passes nothing.
     */
    public interface ReplyMessageHandler {

        void onReplyDoubleTapped(MotionEvent motionEvent);

        void onReplyLongClicked(MotionEvent motionEvent);

        void onReplyMessageClicked();
    }

    /**
     * replyMessageHandler is not checked and may be null; touches are then ignored.
     */
    public ReplyToMessageVM(ReplyMessage replyMessage, boolean isSentBySelf, ResourceProvider resourceProvider, ReplyMessageHandler replyMessageHandler) {
        String stringPlus;
        ExpressionChecks.InstrumentAction(replyMessage, "replyToMessage");
        ExpressionChecks.InstrumentAction(resourceProvider, "resourceProvider");
        this.replyToMessage = replyMessage;
        this.isSentBySelf = isSentBySelf;
        this.resourceProvider = resourceProvider;
        this.replyMessageHandler = replyMessageHandler;
        // The flag is true only when ExpressionChecks.InstrumentAction returns true for the custom
        // type and "GIF_STICKER_MESSAGE"; it also gates getHasImage and getShouldShowGif.
        this.messageHasGifSticker = ExpressionChecks.InstrumentAction((Object) replyMessage.getCustomType(), (Object) "GIF_STICKER_MESSAGE");
        // The order of the branches matters: an unsupported message gets the fallback resource
        // string even if it is an image or a GIF, then image types are checked, then GIF or
        // sticker, and any other message uses its raw text.
        if (!replyMessage.isSupportedReplyMessage()) {
            stringPlus = this.resourceProvider.getString(2131887763, new Object[0]);
        } else if (isFileImageMessage()) {
            // TextUtils.isEmpty treats null and "" alike. An image with no text shows "📷 " plus a
            // resource string, while an image with text "hi" shows "📷 hi".
            if (TextUtils.isEmpty(replyMessage.getMessageText())) {
                stringPlus = "📷 " + this.resourceProvider.getString(2131887433, new Object[0]);
            } else {
                stringPlus = "📷 " + replyMessage.getMessageText();
            }
        } else if (this.messageHasGifSticker) {
            // The gif marker is chosen only when the media type equals GPHContentType.gif.name();
            // any other media type, such as a sticker, gets the other marker.
            stringPlus = ExpressionChecks.InstrumentAction((Object) replyMessage.getMediaType(), (Object) GPHContentType.gif.name()) ? "📽" : "💥";
            // For example, a gif with text "party" becomes "📽 party".
            stringPlus = stringPlus + ' ' + ((Object) replyMessage.getMessageText());
        } else {
            stringPlus = replyMessage.getMessageText();
        }
        this.messageText = stringPlus;
        // getSenderReply is called only for a supported message from someone else. Both an
        // unsupported message and a message sent by the user use fixed resource strings instead of
        // a nickname.
        this.senderName = !replyMessage.isSupportedReplyMessage() ? this.resourceProvider.getString(2131886377, new Object[0]) : isSentBySelf ? this.resourceProvider.getString(2131887822, new Object[0]) : replyMessage.getSenderReply().getNickName();
        // The listener is built once, and each callback looks up the handler at the moment the
        // event arrives.
        this.viewLongPressListener = new IMessageViewTouchListener() {
            @Override
            public void onMessageLongPressed(MotionEvent motionEvent) {
                ExpressionChecks.InstrumentAction(motionEvent, "event");
                ReplyMessageHandler replyMessageHandler2 = ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandler2 == null) {
                    return;
                }
                replyMessageHandler2.onReplyLongClicked(motionEvent);
            }

            @Override
            public void onMessageDoubleTapped(MotionEvent motionEvent) {
                ExpressionChecks.InstrumentAction(motionEvent, "event");
                ReplyMessageHandler replyMessageHandler2 = ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandler2 == null) {
                    return;
                }
                replyMessageHandler2.onReplyDoubleTapped(motionEvent);
            }

            @Override
            public void onMessageSingleClicked(MotionEvent motionEvent) {
                ExpressionChecks.InstrumentAction(motionEvent, "event");
                ReplyMessageHandler replyMessageHandler2 = ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandler2 == null) {
                    return;
                }
                // A single click is forwarded without its MotionEvent.
                replyMessageHandler2.onReplyMessageClicked();
            }
        };
    }

    public final ReplyMessage getReplyToMessage() {
        return this.replyToMessage;
    }

    public final boolean isSentBySelf() {
        return this.isSentBySelf;
    }

    public final ReplyMessageHandler getReplyMessageHandler() {
        return this.replyMessageHandler;
    }

    public final boolean getMessageHasGifSticker() {
        return this.messageHasGifSticker;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * Two custom types count as images: the reply form and the plain file-image form.
     */
    private final boolean isFileImageMessage() {
        return ExpressionChecks.InstrumentAction((Object) this.replyToMessage.getCustomType(), (Object) "FILE_IMAGE_REPLY_MESSAGE") || ExpressionChecks.InstrumentAction((Object) this.replyToMessage.getCustomType(), (Object) "FILE_IMAGE");
    }

    public final String getSenderName() {
        return this.senderName;
    }

    /**
     * Needs a non-empty file path, no GIF sticker and a supported message. A GIF sticker with a
     * file path gives false, so getHasImage and getShouldShowGif are never both true.
     */
    public final boolean getHasImage() {
        String messageFilePath = this.replyToMessage.getMessageFilePath();
        return !(messageFilePath == null || messageFilePath.length() == 0) && !this.messageHasGifSticker && this.replyToMessage.isSupportedReplyMessage();
    }

    public final boolean getShouldShowGif() {
        return this.messageHasGifSticker && this.replyToMessage.isSupportedReplyMessage();
    }

    /**
     * The path is returned as stored, even when getHasImage is false.
     */
    public final String getFilePath() {
        return this.replyToMessage.getMessageFilePath();
    }

    public final IMessageViewTouchListener getViewLongPressListener() {
        return this.viewLongPressListener;
    }
}
