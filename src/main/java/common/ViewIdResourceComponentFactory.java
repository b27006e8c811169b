/*
 * Builds ViewIdResourceComponent objects around a TraversalComponent: provide and get ask the
 * injected Provider on each call and wrap its result in a new component. The static create
 * overloads build either the factory or a component directly.
 */
package common;

import javax.inject.Provider;
import o.ValueSupplier;

public final class ViewIdResourceComponentFactory implements ValueSupplier
{
    private final Provider<TraversalComponent> provider;
    
    public ViewIdResourceComponentFactory(final Provider<TraversalComponent> provider) {
        this.provider = provider;
    }
    
    public static ViewIdResourceComponentFactory create(final Provider<TraversalComponent> provider) {
        return new ViewIdResourceComponentFactory(provider);
    }
    
    public static ViewIdResourceComponent create(final TraversalComponent traversalComponent) {
        return new ViewIdResourceComponent(traversalComponent);
    }
    
    /**
     * Each call asks the provider again, so two calls give two separate ViewIdResourceComponent
     * objects.
     */
    public ViewIdResourceComponent provide() {
        return create(this.provider.get());
    }
    
    @Override
    public Object get() {
        return this.provide();
    }
}
