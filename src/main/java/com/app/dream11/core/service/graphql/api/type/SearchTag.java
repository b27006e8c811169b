/*
 * Represents search tag values, currently only GIF, with UNKNOWN__ taking any other string.
 * rawValue stores the exact text each constant maps to, and Companion.safeValueOf maps text back
 * to a constant.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExpressionChecks;

public enum SearchTag {
  GIF("GIF"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion;
  private final String rawValue;

  SearchTag(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final SearchTag safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter((Object)rawValue, "rawValue");
      SearchTag searchTag = null;
      for(SearchTag obj : SearchTag.values()) {
        if (Intrinsics.areEqual((Object)obj.getRawValue(), (Object)rawValue)) {
          searchTag = obj;
          break;
        }
      }
      // The comparison is exact, so "gif" or "GIF " falls through to UNKNOWN__. A string equal to
      // "UNKNOWN__" also ends at UNKNOWN__, through the loop itself.
      return searchTag != null ? searchTag : SearchTag.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker changed) {
      this();
    }
  }

  static {
    Companion = new Companion(null);
  }
}
