package o;

/**
* The cause of a failure, held as a string.
*/
public final class FailureCause {
  /**
   * Creates a failure cause of the given instance.
   */
  public FailureCause(final String value) {
    // Null is rejected here, which lets hashCode call value.hashCode() with no null check of its
    // own.
    Checks.checkParameterNotNull(value, "value");
    this.value = value;
  }

  private final String value;

  /**
   * Returns the underlying value of this failure cause.
   */
  public final String value() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof FailureCause)) {
      return false;
    }

    FailureCause that = (FailureCause) other;

    // Compare the value.
    if(!(Checks.areEqual(this.value, that.value))) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash comes from the string alone, matching equals, which compares only value.
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    return "_Failure_Cause_String_"
      + "(value=" + this.value
      + ')';
  }
}
