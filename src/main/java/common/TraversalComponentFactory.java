/*
 * Creates TraversalComponent objects: create, newTraversalComponent and get each build a new one,
 * while getInstance returns one shared factory.
 */
package common;

import o.ValueSupplier;

public final class TraversalComponentFactory implements ValueSupplier
{
    public static TraversalComponent create() {
        return newTraversalComponent();
    }
    
    public static TraversalComponentFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    public static TraversalComponent newTraversalComponent() {
        return new TraversalComponent();
    }
    
    @Override
    public Object get() {
        return this.create();
    }
    
    /**
     * The JVM initializes this holder on the first getInstance call, so the shared factory is
     * built lazily and only once.
     */
    static final class InstanceHolder
    {
        private static final TraversalComponentFactory INSTANCE;
        
        static {
            INSTANCE = new TraversalComponentFactory();
        }
    }
}
