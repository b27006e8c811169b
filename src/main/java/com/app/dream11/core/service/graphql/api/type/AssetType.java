/*
 * Enum of GraphQL asset types, each carrying the raw wire string it is matched against; the
 * companion's safeValueOf turns a raw string into a constant and falls back to UNKNOWN__ for
 * anything not listed.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum AssetType {
    /**
     * Raw values here are lowercase, so lookup matches "image", not the constant name IMAGE.
     */
    IMAGE("image"),
    GIF("gif"),
    VIDEO("video"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String rawValue;

    private AssetType(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose raw value
         * equals str exactly; e.g. "gif" gives GIF, while "GIF" or "audio" match nothing and give
         * UNKNOWN__.
         */
        public final AssetType safeValueOf(String str) {
            AssetType assetType;
            Intrinsics.checkNotNullParameter((Object) str, "rawValue");
            AssetType[] assetTypeArr = AssetType.values();
            int length = assetTypeArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    assetType = null;
                    break;
                }
                assetType = assetTypeArr[i];
                if (Intrinsics.areEqual((Object) assetType.getRawValue(), (Object) str)) {
                    break;
                }
                i++;
            }
            return assetType != null ? assetType : AssetType.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
