package o;

/**
* Screen layout of the device as an int value.
*/
public final class DeviceScreenLayout {
  /**
   * Creates an instance of a Screen layout for the device (int value).
   */
  public DeviceScreenLayout(final int value) {
    // Any int is accepted, including zero and negatives; no range is checked.
    this.value = value;
  }

  private final int value;

  /**
   * Returns the underlying value of Screen layout for the device (int value).
   */
  public final int value() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof DeviceScreenLayout)) {
      return false;
    }

    DeviceScreenLayout that = (DeviceScreenLayout) other;

    // Compare the value.
    if(!(this.value == that.value)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The int serves directly as its own hash, so equal layouts hash equal and distinct values
    // never collide.
    return this.value;
  }

  @Override
  public String toString() {
    return "_Device_Screen_Layout_Int__"
      + "(value=" + this.value
      + ')';
  }
}
