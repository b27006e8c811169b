package o;

import kotlin.KotlinVersion;

/**
 * Exposes the runtime version as text, tolerating its absence at runtime.
 */
public final class LibraryVersionProvider {
  // Returns null when the runtime version class is not on the classpath.
  public static String getVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
