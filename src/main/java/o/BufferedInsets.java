package o;

import java.nio.ByteBuffer;

public class BufferedInsets {
  private final MethodName method;
  private ByteBuffer buffer;

  public BufferedInsets(MethodName method) {
    Checks.checkNotNull(method, "Method");
    this.method = method;
  }

  /**
   * Passes the method and the buffer field to MethodData as they are.
   */
  public MethodData build() {
    return new MethodData(this.method, this.buffer);
  }
}
