package com.app.dream11.chat.viewmodels;

import o.NullChecks;
import o.Callback;
import o.Done;

/**
 * Immutable holder for a one-to-one chat request: the prompt text and the reject, accept and block
 * actions, all fixed at construction.
 */
public final class OneToOneChatAcceptanceVM {

    private final Callback<Done> onReject;
    private final Callback<Done> onAccept;
    private final Callback<Done> onBlocked;
    private final String description;

    public OneToOneChatAcceptanceVM(Callback<Done> onReject,
                                    Callback<Done> onAccept,
                                    Callback<Done> onBlocked,
                                    String description) {
        // Each argument goes through a not-null check before any field is assigned.
        NullChecks.checkNotNullParameter(onReject, "onReject");
        NullChecks.checkNotNullParameter(onAccept, "onAccept");
        NullChecks.checkNotNullParameter(onBlocked, "onBlocked");
        NullChecks.checkNotNullParameter(description, "description");
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;
    }

    public final Callback<Done> getOnReject() {
        return onReject;
    }

    public final Callback<Done> getOnAccept() {
        return onAccept;
    }

    public final Callback<Done> getOnBlocked() {
        return onBlocked;
    }

    public final String getDescription() {
        return description;
    }

}
