/*
 * Holds the description text and the reject, accept and block actions of a one-to-one chat
 * acceptance view. Each action is a no-argument function that the view calls directly; this class
 * only stores and returns them.
 */
package com.app.dream11.chat.viewmodels;

import o.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.Callback;

/**
 * All fields are final and there are no setters, so changing the text or any action requires a new
 * instance.
 */
public final class OneToOneChatAcceptanceVM {

    private final Function0<Unit> onReject;
    private final Function0<Unit> onAccept;
    private final Function0<Unit> onBlocked;
    private final String description;

    public OneToOneChatAcceptanceVM(Function0<Unit> onReject,
                                    Function0<Unit> onAccept,
                                    Function0<Unit> onBlocked,
                                    String description) {
        // All four checks run before any field is assigned.
        NullChecks.checkNotNullParameter(onReject, "onReject");
        NullChecks.checkNotNullParameter(onAccept, "onAccept");
        NullChecks.checkNotNullParameter(onBlocked, "onBlocked");
        NullChecks.checkNotNullParameter(description, "description");
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;
    }

    public final Function0<Unit> getOnReject() {
        return onReject;
    }

    public final Function0<Unit> getOnAccept() {
        return onAccept;
    }

    public final Function0<Unit> getOnBlocked() {
        return onBlocked;
    }

    public final String getDescription() {
        return description;
    }

}
