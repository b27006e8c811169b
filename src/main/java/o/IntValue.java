/*
 * Immutable wrapper around one int with value equality: two instances are equal exactly when their
 * ints match.
 */
package o;

public final class IntValue
{
  private final int value;
  
  public IntValue(int value)
  {
    this.value = value;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof IntValue)) {
      return false;
    }
    IntValue other = (IntValue)object;
    return this.value == other.value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
  
  @Override
  public int hashCode()
  {
    // The hash is the int itself, so new IntValue(5).hashCode() is 5, and equal objects always
    // share a hash.
    return this.value;
  }
  
  @Override
  public String toString()
  {
    return new StringBuilder().append("_Quantity_Int(value=").append(this.value).append(')').toString();
  }
}
