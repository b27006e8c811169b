/*
 * Names the section kinds CONTEST and BUNDLE, plus UNKNOWN__ for values not recognized here. Each
 * constant carries its string form, and Companion.safeValueOf resolves a string by comparing it
 * with every constant's raw value.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum SectionType {
  CONTEST("CONTEST"),
  BUNDLE("BUNDLE"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  SectionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final SectionType safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      SectionType sectionType = null;
      for(SectionType obj : SectionType.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          sectionType = obj;
          break;
        }
      }
      return sectionType != null ? sectionType : SectionType.UNKNOWN__;
    }

    /**
     * This public constructor takes a marker it never uses. The static initializer calls it with
     * null to build the single Companion instance.
     */
    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    Companion = new Companion(null);
  }
}
