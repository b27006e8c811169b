/*
 * Wraps one string with value-based equality, a hash taken from that string and a fixed toString
 * format.
 */
package o;

public final class TeamTag {
  private String value;

  public final String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TeamTag)) return false;
    TeamTag teamTag = (TeamTag) obj;
    // Intrinsics.areEqual counts two null values as equal.
    if (!kotlin.jvm.internal.Intrinsics.areEqual(value, teamTag.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "_Team_Tag_String_(value=" + value + ')';
  }
}
