/*
 * Enumerates the rank movement values INC, DEC and NONE in their string form, plus UNKNOWN__ for
 * anything unrecognized. Each constant keeps its string in rawValue, and Companion.safeValueOf
 * does the reverse lookup.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum RankChange {
  INC("INC"),
  DEC("DEC"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  RankChange(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final RankChange safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      RankChange rankChange = null;
      for(RankChange obj : RankChange.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          rankChange = obj;
          break;
        }
      }
      // With no match, rankChange stays null and the fallback applies, so "UP" returns UNKNOWN__
      // instead of throwing.
      return rankChange != null ? rankChange : RankChange.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    Companion = new Companion(null);
  }
}
