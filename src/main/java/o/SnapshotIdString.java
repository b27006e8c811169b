/*
 * Wraps one snapshot id string with a null check in the constructor. Equality and hashCode depend
 * only on that string.
 */
package o;

public final class SnapshotIdString {
  private final String snapshotId;

  public SnapshotIdString(String value) {
    // hashCode dereferences snapshotId directly, so it depends on this check.
    ExpressionChecks.checkNotNullParameter((Object) value, "value");
    this.snapshotId = value;
  }

  public final String getSnapshotId() {
    return this.snapshotId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof SnapshotIdString))
      return false;
    SnapshotIdString constraints = (SnapshotIdString) other;
    return !ExpressionChecks.areEqual((Object) this.snapshotId, (Object) constraints.snapshotId) ? false : true;
  }

  @Override
  public int hashCode() {
    return this.snapshotId.hashCode();
  }

  @Override
  public String toString() {
    String str = this.snapshotId;
    // For the id "s1" the result is "_Snapshot_Id_String_(value=s1)".
    return (new StringBuilder("_Snapshot_Id_String_(value=")).append(str).append(')').toString();
  }
}
