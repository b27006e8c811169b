/*
 * Wraps one string value with a null check in the constructor. Equality and hashCode depend only
 * on that string.
 */
package o;

public final class ExperimentVariableValue {
  private final String value;

  public ExperimentVariableValue(String value) {
    // hashCode calls value.hashCode() without its own null check, so it depends on this check
    // having passed.
    ExpressionChecks.checkNotNullParameter((Object) value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ExperimentVariableValue))
      return false;
    ExperimentVariableValue connection = (ExperimentVariableValue) other;
    return !ExpressionChecks.areEqual((Object) this.value, (Object) connection.value) ? false : true;
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    String current = this.value;
    String text = String.valueOf(current);
    // For the value "on" the result is "_Experiment_Variable_Value_String__(value=on)".
    return (new StringBuilder(text.length() + 39)).append("_Experiment_Variable_Value_String__(value=").append(current).append(')').toString();
  }
}
