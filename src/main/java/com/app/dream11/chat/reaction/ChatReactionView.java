/*
 * Image view for one selectable reaction. It shows the reaction's drawable stretched to fill its
 * bounds and raises it by an elevation taken from a dimension resource. On tap it hands the
 * reaction to the supplied callback and then performs haptic feedback.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import o.ReactionEvent2;

public final class ChatReactionView extends ReactionView {
    private final Function1<ReactionEvent2, Unit> block;

    public final Function1<ReactionEvent2, Unit> getBlock() {
        return this.block;
    }

    public ChatReactionView(Context context, ReactionEvent2 reaction, Function1<? super ReactionEvent2, Unit> block) {
        super(context, reaction);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        Intrinsics.checkNotNullParameter(block, "block");

        // The cast narrows the wildcard type so the stored callback can be invoked with a
        // ReactionEvent2.
        this.block = (Function1<ReactionEvent2, Unit>) block;
        setScaleType(ImageView.ScaleType.FIT_XY);
        setElevation((float) getResources().getDimensionPixelSize(2131165343));
        setImageResource(reaction.getResId());
        // The lambda captures the constructor's reaction, so each view always reports the reaction
        // it was built with.
        setOnClickListener(view -> onReactionClicked(this, reaction, view));
    }

    private static final void onReactionClicked(ChatReactionView chatReactionView, ReactionEvent2 reaction, View view) {
        Intrinsics.checkNotNullParameter(chatReactionView, "this$0");
        Intrinsics.checkNotNullParameter(reaction, "$reaction");
        chatReactionView.block.invoke(reaction);
        // Haptic feedback runs after the callback, so a callback that throws skips it.
        view.performHapticFeedback(1, 2);
    }
}
