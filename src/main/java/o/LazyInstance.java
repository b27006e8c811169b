/*
 * Passes PerformanceMetric events to a blendARGB instance built lazily from the provider's
 * RGBToXYZ under the given name.
 */
package o;

final class LazyInstance
{
    private final SparseLongArrayKt$keyIterator$1<RGBToXYZ> provider;
    private final String name;
    private blendARGB<PerformanceMetric> instance;
    
    static {
        forceSetFactory2.$values();
    }
    
    LazyInstance(final SparseLongArrayKt$keyIterator$1<RGBToXYZ> provider, final String name) {
        this.name = name;
        this.provider = provider;
    }
    
    /**
     * Each event is converted with XYZToColor.InstrumentAction first. If no instance can be built
     * yet, the event is dropped, and the next call tries to build it again.
     */
    public void values(final PerformanceMetric event) {
        if (!this.ensureInstance()) {
            return;
        }
        instance.valueOf(XYZToColor.InstrumentAction(event));
    }
    
    // Creates the instance on first use; returns false while the provider has nothing to offer.
    private boolean ensureInstance() {
        if (this.instance == null) {
            final RGBToXYZ factory = this.provider.InstrumentAction();
            if (factory != null) {
                this.instance = factory.values(this.name, LABToXYZ.$values("proto"), hasTransientState::aj$a);
            }
        }
        return this.instance != null;
    }
}
