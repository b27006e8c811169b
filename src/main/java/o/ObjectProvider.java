package o;

/** The provider interface the generated factories implement: $values() gives the provided instance. */
public interface ObjectProvider {
    Object $values();
}
