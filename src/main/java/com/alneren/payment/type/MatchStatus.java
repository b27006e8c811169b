/*
 * Lists the match states that arrive as strings, each paired with its raw text, and turns incoming
 * strings back into constants through Companion.fromRawValue.
 */
package com.alneren.payment.type;

import org.jetbrains.annotations.NotNull;

import common.Checks;

public enum MatchStatus {
    COMPLETED("COMPLETED"),
    LIVE("LIVE"),
    NOT_STARTED("NOT_STARTED"),
    ABANDONED("ABANDONED"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion();

    private final String rawValue;

    private MatchStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public static MatchStatus fromRawValue(@NotNull String rawValue) {
            MatchStatus instance;
            Checks.checkNotNullParameter((Object) rawValue, "rawValue");
            MatchStatus[] values = MatchStatus.values();
            int length = values.length;
            int i = 0;
            // Scans values() in declaration order and stops at the first constant whose raw value
            // equals the input; "LIVE" returns LIVE, while an unlisted string such as "POSTPONED"
            // ends the loop with null and falls back to UNKNOWN__.
            while (true) {
                if (i >= length) {
                    instance = null;
                    break;
                }
                instance = values[i];
                if (Checks.areEqual((Object) instance.getRawValue(), (Object) rawValue)) {
                    break;
                }
                i++;
            }
            return instance != null ? instance : MatchStatus.UNKNOWN__;
        }
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
