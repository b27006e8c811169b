package o;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {

  private static volatile LibraryVersionRegistry instance;

  LibraryVersionRegistry() {}

  private final Set<LibraryVersion> libraries = new HashSet<>();

  /**
   * The returned view is read-only but backed by the live set; the lock covers only creating the
   * wrapper.
   */
  Set<LibraryVersion> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }

  /**
   * Double-checked locking: the volatile field lets later callers skip the lock once an instance
   * is published.
   */
  public static LibraryVersionRegistry getInstance() {
    LibraryVersionRegistry result = instance;
    if (result == null) {
      synchronized (LibraryVersionRegistry.class) {
        result = instance;
        if (result == null) {
          result = new LibraryVersionRegistry();
          instance = result;
        }
      }
    }
    return result;
  }
}
