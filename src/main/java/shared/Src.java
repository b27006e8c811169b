/*
 * Wraps one non-null String with value equality, hashing and a Src(src=...) string form; a mask
 * constructor and a no-argument constructor supply "" as the default.
 */
package shared;

public final class Src
{
  private final String src;
  
  public Src(String src)
  {
    NullSafety.checkNotNullParameter(src, "src");
    this.src = src;
  }
  
  // Kotlin default-arguments constructor: bit 0 of the mask selects the default "".
  public Src(String src, int defaults)
  {
    this((defaults & 1) != 0 ? "" : src);
  }
  
  public Src()
  {
    // Mask 1 replaces the null passed here with "", so the null check in the main constructor
    // receives a String.
    this(null, 1);
  }
  
  public final String src()
  {
    return src;
  }
  
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof Src)) {
        return false;
      }
      Src that = (Src)other;
      if (!NullSafety.areEqual(src, that.src)) {
        return false;
      }
    }
    return true;
  }
  
  public final int hashCode()
  {
    // Safe to dereference because every constructor path puts the value through the null check.
    return src.hashCode();
  }
  
  public final String toString()
  {
    String value = src;
    StringBuilder builder = new StringBuilder("Src(src=");
    builder.append(value);
    builder.append(")");
    return builder.toString();
  }
}
