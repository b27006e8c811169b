/*
 * Loads a native library by file path when fullPath is true and by library name otherwise.
 */
package o;

final class NativeLoader {
  public static void loadLibrary(String libraryName, boolean fullPath) {
    if (fullPath) {
      System.load(libraryName);
    } else {
      System.loadLibrary(libraryName);
    }
  }

  private NativeLoader() {
  }
}
