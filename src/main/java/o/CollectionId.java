package o;

/**
* The ID of a collection.
*/
public final class CollectionId {
  /**
   * This is the only state, and equals, hashCode and toString all read it.
   */
  private String value;

  public CollectionId(final String value) {
    this.value = value;
  }

  /**
   * Returns the underlying value of this collection id.
   */
  public final String value() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof CollectionId)) {
      return false;
    }

    CollectionId that = (CollectionId) other;

    // Compare the value.
    if(!(Checks.areEqual(this.value, that.value))) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash uses the string only, consistent with equals comparing value alone.
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    return "_Collection_Id_String_"
      + "(value=" + this.value
      + ')';
  }
}
