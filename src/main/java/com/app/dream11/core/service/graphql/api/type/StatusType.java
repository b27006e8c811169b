/*
 * Maps the mixed-case status strings BlockAndExit, Exit and Continue onto upper-case constant
 * names, with UNKNOWN__ as the fallback. Companion.safeValueOf looks up by the raw string, not by
 * the constant name.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum StatusType {
  BLOCKANDEXIT("BlockAndExit"),
  EXIT("Exit"),
  CONTINUE("Continue"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  StatusType(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Matching uses rawValue, so "Exit" gives EXIT but "EXIT" gives UNKNOWN__. Because name()
     * differs from the raw string here, a round trip must go through getRawValue.
     */
    public final StatusType safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      StatusType statusType = null;
      for(StatusType obj : StatusType.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          statusType = obj;
          break;
        }
      }
      return statusType != null ? statusType : StatusType.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    Companion = new Companion(null);
  }
}
