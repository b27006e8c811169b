/*
 * A ReactViewGroup used as a child of a DreamList that holds one boolean flag, set from JS through
 * DreamListConditionalManager. Its JS component name is kept in one static field and read by the
 * manager through the Companion.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.views.view.ReactViewGroup;

/**
 * View inside a DreamList that carries a conditional flag.
 */
public final class DreamListConditional extends ReactViewGroup {

    @NonNull
    public static final Companion companion = new Companion();

    @NonNull
    private static String name = "RNDDreamListConditional";

    /**
     * This is false from construction until the manager's prop setter assigns it.
     */
    private boolean conditional;

    @NonNull
    public static final String getComponentName() {
        return name;
    }

    public DreamListConditional(@NonNull Context context) {
        super(context);
    }

    public final boolean getConditional() {
        return this.conditional;
    }

    public final void setConditional(boolean forWhich) {
        this.conditional = forWhich;
    }

    /**
     * getName is static and simply delegates to getComponentName, so callers need no Companion
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }

        @NonNull
        public static String getName() {
            return DreamListConditional.getComponentName();
        }
    }
}
