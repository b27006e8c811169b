/*
 * Contract for reading values of type T, with a reset; the factory reports T and builds an adapter
 * for a given value.
 */
package o;

import java.io.IOException;

public interface ValueAdapter<T> {

  public T read() throws IOException;

  public void reset();

  public interface Factory<T> {

    public Class<T> getType();

    public ValueAdapter<T> create(T value);
  }
}
