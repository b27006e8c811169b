/*
 * Enum of the two GraphQL behaviour values plus an UNKNOWN__ fallback, each storing its raw wire
 * string; a static safeValueOf on the enum forwards to the companion, which does the lookup.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum Behaviour {
    DYNAMIC("DYNAMIC"),
    STATIC("STATIC"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String rawValue;

    private Behaviour(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Shortcut so callers need not go through Companion; it gives the same result and the same
     * null rejection.
     */
    public static Behaviour safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Case-sensitive linear scan of values(): "STATIC" returns STATIC, while "static" equals
         * no raw value, leaves behaviour null after the loop and so yields UNKNOWN__.
         */
        public final Behaviour safeValueOf(String str) {
            Behaviour behaviour;
            Intrinsics.checkNotNullParameter((Object) str, "rawValue");
            Behaviour[] behaviourArr = Behaviour.values();
            int length = behaviourArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    behaviour = null;
                    break;
                }
                behaviour = behaviourArr[i];
                if (Intrinsics.areEqual((Object) behaviour.getRawValue(), (Object) str)) {
                    break;
                }
                i++;
            }
            return behaviour != null ? behaviour : Behaviour.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
