package internal;

/** The provider interface internal.InjectedManagerFactory and internal.InjectedServiceFactory implement: getValue() gives the provided instance. */
public interface ValueSupplier {
    Object getValue();
}
