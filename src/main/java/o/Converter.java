/*
 * Converts single items from T to K and iterates over T items.
 */
package o;

import java.util.Iterator;

public abstract interface Converter<T, K>
{
  public abstract K convert(T item);

  public abstract Iterator<T> iterator();
}
