/*
 * Names the two subscription purchase kinds plus an UNKNOWN__ fallback, keeping each constant's
 * raw string so text values can be mapped back with Companion.fromRawValue.
 */
package com.alneren.payment.type;

import org.jetbrains.annotations.NotNull;

import common.Checks;

public enum SubscriptionPurchaseType {
    SUBSCRIPTION("SUBSCRIPTION"),
    SUBSCRIPTION_PRODUCT("SUBSCRIPTION_PRODUCT"),
    UNKNOWN__("UNKNOWN__");

    /**
     * fromRawValue is static, so callers can reach it through the class as well as through this
     * shared instance.
     */
    public static final Companion Companion = new Companion();

    private final String rawValue;

    private SubscriptionPurchaseType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public static SubscriptionPurchaseType fromRawValue(@NotNull String rawValue) {
            SubscriptionPurchaseType instance;
            Checks.checkNotNullParameter((Object) rawValue, "rawValue");
            SubscriptionPurchaseType[] values = SubscriptionPurchaseType.values();
            int length = values.length;
            int i = 0;
            // Walks the constants in declaration order; "SUBSCRIPTION_PRODUCT" passes SUBSCRIPTION
            // without a match and stops at SUBSCRIPTION_PRODUCT, while a string matching none
            // leaves instance null, so the caller gets UNKNOWN__ rather than null.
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
            return instance != null ? instance : SubscriptionPurchaseType.UNKNOWN__;
        }
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
