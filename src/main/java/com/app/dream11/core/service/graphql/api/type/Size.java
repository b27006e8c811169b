/*
 * Lists the size variants BIG and SMALL with UNKNOWN__ as the fallback, keeping each constant's
 * string in rawValue. Companion.safeValueOf resolves a string by scanning values() and returns
 * UNKNOWN__ when nothing matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum Size {
  BIG("BIG"),
  SMALL("SMALL"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  Size(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * This never returns null: "MEDIUM" and "big" both map to UNKNOWN__, while a null argument
     * throws.
     */
    public final Size safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      Size size = null;
      for(Size obj : Size.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          size = obj;
          break;
        }
      }
      return size != null ? size : Size.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    Companion = new Companion(null);
  }
}
