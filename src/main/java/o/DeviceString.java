/*
 * Immutable wrapper around a device string with value-based equality: two instances are equal when
 * their wrapped strings are equal, and the hash code is the string's own hash, so instances behave
 * as map keys or set members.
 */
package o;

public final class DeviceString {
  private final String value;

  public DeviceString(String value) {
    super();
    Checks.checkParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override public boolean equals(Object value) {
    if (this == value) {
      return true;
    }

    if (!(value instanceof DeviceString)) {
      return false;
    }

    DeviceString that = (DeviceString)value;

    if (!Checks.isEqual(this.value, that.value)) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    return this.value.hashCode();
  }

  @Override public String toString() {
    return "_Device_String(value=" + this.value + ')';
  }
}
