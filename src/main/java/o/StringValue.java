/*
 * Immutable wrapper around one String with value-based equality; the constructor checks the value
 * through ValueChecks before storing it.
 */
package o;

public final class StringValue
{
  private final String value;
  
  public StringValue(String value)
  {
    ValueChecks.checkNotNullParameter(value, "value");
    this.value = value;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof StringValue)) {
      return false;
    }
    StringValue other = (StringValue)object;
    // Equality and hashing depend only on the wrapped string, so two instances holding equal
    // strings behave as the same map key.
    return ValueChecks.areEqual(this.value, other.value);
  }
  
  public final String getValue()
  {
    return this.value;
  }
  
  @Override
  public int hashCode()
  {
    return this.value.hashCode();
  }
  
  @Override
  public String toString()
  {
    return new StringBuilder().append("_Qemu_String(value=").append(this.value).append(')').toString();
  }
}
