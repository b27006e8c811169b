/*
 * Holds the single known screen value FEED and the fallback UNKNOWN__, each paired with its string
 * form. Companion.safeValueOf matches an incoming string against those forms and never returns
 * null.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum ScreenEnum {
  FEED("FEED"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  ScreenEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final ScreenEnum safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      ScreenEnum screenEnum = null;
      for(ScreenEnum obj : ScreenEnum.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          screenEnum = obj;
          break;
        }
      }
      return screenEnum != null ? screenEnum : ScreenEnum.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    // The companion instance is created once, during class initialization. The constructor this
    // reaches ignores the marker argument.
    Companion = new Companion(null);
  }
}
