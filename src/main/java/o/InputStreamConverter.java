/*
 * Converter for ByteArrayLoader that exposes the array as a ByteArrayInputStream reading the same
 * array, so each convert call gives a new stream starting at the first byte.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class InputStreamConverter implements ByteArrayLoader.ByteArrayConverter<InputStream> {
  @Override
  public InputStream convert(byte[] data) {
    return toInputStream(data);
  }

  public InputStream toInputStream(byte[] data) {
    return new ByteArrayInputStream(data);
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }
}
