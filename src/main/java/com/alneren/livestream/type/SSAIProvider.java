package com.alneren.livestream.type;

/**
 * The server-side ad insertion providers of the live stream schema: YOSPACE and NONE are the ones
 * the stream code names; safeValueOf answers UNKNOWN__ for any other raw value.
 */
public enum SSAIProvider {
  YOSPACE("YOSPACE"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;

  SSAIProvider(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static SSAIProvider safeValueOf(String rawValue) {
    for (SSAIProvider enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return UNKNOWN__;
  }
}
