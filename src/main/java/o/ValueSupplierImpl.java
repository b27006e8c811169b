/*
 * Supplies a new SuppliedValue on every get call. The singleton is created on first use through a
 * nested holder class. createValue and newValue both just construct a fresh value.
 */
package o;

public final class ValueSupplierImpl implements ValueSupplier
{
    @Override
    public Object get() {
        return createValue();
    }
    
    public static SuppliedValue createValue() {
        return newValue();
    }
    
    public static ValueSupplierImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    public static SuppliedValue newValue() {
        return new SuppliedValue();
    }
    
    static final class InstanceHolder
    {
        private static final ValueSupplierImpl INSTANCE;
        
        static {
            INSTANCE = new ValueSupplierImpl();
        }
    }
}
