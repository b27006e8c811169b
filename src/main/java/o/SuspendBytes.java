/*
 * Three byte-array operations in continuation-passing form, each returning Object.
 */
package o;

public interface SuspendBytes {
  Object readBytes(SuspendContinuation<? super byte[]> continuation);

  Object encodeBytes(SuspendContinuation<? super byte[]> continuation);

  Object decodeBytes(SuspendContinuation<? super byte[]> continuation);
}
