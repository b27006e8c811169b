/*
 * Maps the GraphQL contest category strings PAID and FREE to enum constants, keeping each raw
 * string for writing back; an unlisted string becomes UNKNOWN__ rather than making lookup throw,
 * though a null string is still rejected.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum ContestCategory {
    PAID("PAID"),
    FREE("FREE"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String rawValue;

    private ContestCategory(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static entry point that delegates to Companion.safeValueOf.
     */
    public static ContestCategory safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The loop leaves contestCategory null only when every raw value differs from str; e.g.
         * "FREE" stops at index 1 with FREE, "free" runs past the end and returns UNKNOWN__, and
         * the string "UNKNOWN__" matches UNKNOWN__ itself.
         */
        public final ContestCategory safeValueOf(String str) {
            ContestCategory contestCategory;
            Intrinsics.checkNotNullParameter((Object) str, "rawValue");
            ContestCategory[] contestCategoryArr = ContestCategory.values();
            int length = contestCategoryArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    contestCategory = null;
                    break;
                }
                contestCategory = contestCategoryArr[i];
                if (Intrinsics.areEqual((Object) contestCategory.getRawValue(), (Object) str)) {
                    break;
                }
                i++;
            }
            return contestCategory != null ? contestCategory : ContestCategory.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
