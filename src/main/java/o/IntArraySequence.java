/*
 * IntSequence backed directly by an int array. Indexed reads are bounds-checked, and equality,
 * hashing and text all follow the array's elements.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.Arrays;

class IntArraySequence implements IntSequence
{
  private final int[] values;
  
  /**
   * The varargs array is stored without copying, so later writes by the caller to that array
   * change this sequence.
   */
  IntArraySequence(int... items)
  {
    this.values = items;
  }
  
  @Override
  public int get(int index)
  {
    int[] array = this.values;
    // checkElementIndex throws IndexOutOfBoundsException for a negative index or an index at or
    // past the length, and otherwise returns the index unchanged.
    return array[Preconditions.checkElementIndex(index, array.length)];
  }
  
  @Override
  public int size()
  {
    return this.values.length;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Equality is by element sequence against any IntSequence implementation, so other
    // implementations must hash the same way as Arrays.hashCode.
    if ((other instanceof IntSequence))
    {
      // Fast path: two array-backed sequences are compared with Arrays.equals, without calling get
      // for each element.
      if ((other instanceof IntArraySequence)) {
        return Arrays.equals(this.values, ((IntArraySequence)other).values);
      }
      IntSequence arguments = (IntSequence)other;
      if (this.values.length != arguments.size()) {
        return false;
      }
      int i = 0;
      while (i < this.values.length)
      {
        if (this.values[i] != arguments.get(i)) {
          return false;
        }
        i += 1;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(this.values);
  }
  
  @Override
  public String toString()
  {
    return Arrays.toString(this.values);
  }
}
