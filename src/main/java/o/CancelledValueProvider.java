/*
 * Wraps a ValueSource and returns its getValue result unchanged on each call.
 */
package o;

public class CancelledValueProvider
{
    private ValueSource source;
    
    public CancelledValueProvider(final ValueSource source) {
        this.source = source;
    }
    
    public double getValue() {
        return this.source.getValue();
    }
}
