/*
 * Supplies a new InsetsAnimationController each time one is requested. The dependency is pulled
 * from the injected Provider on every call. supply and get both build through fromTypes, which
 * callers can also use with a dependency they already hold. of is a static shorthand for the
 * constructor.
 */
package o;

import javax.inject.Provider;

public final class InsetsAnimationControllerFactory implements ValueSupplier {
    private final Provider<ControllerDependency> provider;

    @Override
    public Object supply() {
        return get();
    }

    public InsetsAnimationControllerFactory(Provider<ControllerDependency> provider) {
        this.provider = provider;
    }

    public InsetsAnimationController get() {
        return fromTypes(provider.get());
    }

    public static InsetsAnimationControllerFactory of(Provider<ControllerDependency> provider) {
        return new InsetsAnimationControllerFactory(provider);
    }

    public static InsetsAnimationController fromTypes(ControllerDependency dependency) {
        return new InsetsAnimationController(dependency);
    }
}
