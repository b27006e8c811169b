package o;

/** Dagger's factory, under the name the generated factories implement. */
public interface ValueSupplier extends dagger.internal.Factory<Object> {
}
