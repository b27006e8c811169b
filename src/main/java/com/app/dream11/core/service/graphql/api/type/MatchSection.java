/*
 * Maps the wire strings ONBOARDING and FORYOU to enum constants, with UNKNOWN__ as the catch-all.
 * Companion.safeValueOf turns a string into a constant without throwing on unrecognized text,
 * unlike the built-in valueOf.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum MatchSection {
  ONBOARDING("ONBOARDING"),
  FORYOU("FORYOU"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  MatchSection(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * The scan runs in declaration order and needs an exact, case-sensitive match, so "foryou"
     * yields UNKNOWN__. A null argument throws before the scan starts.
     */
    public final MatchSection safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      MatchSection matchSection = null;
      for(MatchSection obj : MatchSection.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          matchSection = obj;
          break;
        }
      }
      return matchSection != null ? matchSection : MatchSection.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    Companion = new Companion(null);
  }
}
