package o;

interface TypeRegistry {

  /** Returns the handler for the given type. */
  TypeHandler findByClass(Class<?> type);

  /** Returns whether the given class is supported. */
  boolean isSupported(Class<?> renderer);
}
