/*
 * Immutable name plus a map from annotation type to annotation instance, created either empty
 * through of or step by step through Builder. equals and hashCode cover both the name and the map.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogWriter {
  private final String name;
  private final Map<Class<?>, Object> properties;

  private LogWriter(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public String name() {
    return name;
  }

  /**
   * An unchecked cast looked up by type; it returns null when no annotation of that type was
   * added.
   */
  public <T extends Annotation> T annotation(Class<T> annotationType) {
    return (T) properties.get(annotationType);
  }

  public static LogWriter of(String name) {
    return new LogWriter(name, Collections.emptyMap());
  }

  public static LogWriter.Builder builder(String name) {
    return new LogWriter.Builder(name);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LogWriter)) {
      return false;
    }
    LogWriter that = (LogWriter) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the annotation values, not their type keys.
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }

  public static final class Builder {
    private final String name;
    private Map<Class<?>, Object> annotations = null;

    Builder(String name) {
      this.name = name;
    }

    public <T extends Annotation> LogWriter.Builder add(T annotation) {
      if (annotations == null) {
        annotations = new HashMap<>();
      }
      // Entries are keyed by annotationType, so adding a second annotation of the same type
      // replaces the first.
      annotations.put(annotation.annotationType(), annotation);

      return this;
    }

    public LogWriter build() {
      // The copy into an unmodifiable map keeps later add calls on this builder from changing
      // instances already built; with no add calls the shared empty map is used.
      Map<Class<?>, Object> annotations =
          this.annotations == null
              ? Collections.emptyMap()
              : Collections.unmodifiableMap(new HashMap<>(this.annotations));

      return new LogWriter(name, annotations);
    }
  }
}
