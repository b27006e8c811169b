/*
 * Static helpers that read a State.StateItem's key and value through private delegates. The class
 * is abstract and holds only static members, so it is used without instances.
 */
package com.instabug.terminations.sync;

import com.instabug.library.model.State;

public abstract class StateItemKt {
    public static final String getKey(State.StateItem stateItem) {
        return getItemKey(stateItem);
    }

    public static final Object getValue(State.StateItem stateItem) {
        return getItemValue(stateItem);
    }

    private static final String getItemKey(State.StateItem stateItem) {
        return stateItem.getKey();
    }

    private static final Object getItemValue(State.StateItem stateItem) {
        return stateItem.getValue();
    }
}
