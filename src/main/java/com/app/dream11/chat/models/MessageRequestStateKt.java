/*
 * Maps the Sendbird send-request state of a user message or a file message onto the app's
 * ChatMessageState. Both message kinds then report one shared set of delivery states.
 */
package com.app.dream11.chat.models;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRequestStateKt {
    /**
     * The receiver message is only null-checked, and the result depends on requestState alone.
     * NONE is reported as PENDING, so a message with no request state yet still shows as in
     * progress.
     */
    public static final ChatMessageState getMessageState(BaseMessage baseMessage, UserMessage.RequestState requestState) {
        Intrinsics.checkNotNullParameter(baseMessage, "<this>");
        Intrinsics.checkNotNullParameter(requestState, "requestState");
        switch (requestState) {
            case SUCCEEDED:
                return ChatMessageState.SENT;
            case PENDING:
                return ChatMessageState.PENDING;
            case FAILED:
                return ChatMessageState.FAILED;
            case NONE:
                return ChatMessageState.PENDING;
            // Reached only by an enum constant not listed above, which throws instead of picking a
            // state.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same mapping for file messages, whose RequestState is a separate enum type and so needs its
     * own overload.
     */
    public static final ChatMessageState getMessageState(BaseMessage baseMessage, FileMessage.RequestState requestState) {
        Intrinsics.checkNotNullParameter(baseMessage, "<this>");
        Intrinsics.checkNotNullParameter(requestState, "requestState");
        switch (requestState) {
            case SUCCEEDED:
                return ChatMessageState.SENT;
            case PENDING:
                return ChatMessageState.PENDING;
            case FAILED:
                return ChatMessageState.FAILED;
            case NONE:
                return ChatMessageState.PENDING;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
