package com.alralin.graphql.type;

import internal.Checks;

public enum PaymentInstrumentTypes {
  CARD("CARD"),

  NETBANKING("NETBANKING"),

  UPI("UPI"),

  WALLET("WALLET"),

  BNPL("BNPL"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion();

  private final String rawValue;

  PaymentInstrumentTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Returns the enum constant of this type with the specified rawValue. Returns UNKNOWN__ if the rawValue doesn't match any of the known constants.
     */
    public final PaymentInstrumentTypes safeValueOf(String rawValue) {
      Checks.checkNotNull(rawValue, "rawValue");
      // The scan is case-sensitive and also covers UNKNOWN__. "card" gives UNKNOWN__, while the
      // raw string "UNKNOWN__" maps to itself.
      for (PaymentInstrumentTypes enumValue : PaymentInstrumentTypes.values()) {
        if (enumValue.getRawValue().equals(rawValue)) {
          return enumValue;
        }
      }
      // Unmatched values fall back to UNKNOWN__ instead of throwing, unlike valueOf.
      return PaymentInstrumentTypes.UNKNOWN__;
    }
  }
}
