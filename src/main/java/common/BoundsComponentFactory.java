/*
 * Creates BoundsComponent objects: create, newBoundsComponent and get each build a new one, while
 * getInstance returns one shared factory.
 */
package common;

import o.ValueSupplier;

public final class BoundsComponentFactory implements ValueSupplier
{
    public static BoundsComponent create() {
        return newBoundsComponent();
    }
    
    public static BoundsComponentFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    public static BoundsComponent newBoundsComponent() {
        return new BoundsComponent();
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
        private static final BoundsComponentFactory INSTANCE;
        
        static {
            INSTANCE = new BoundsComponentFactory();
        }
    }
}
