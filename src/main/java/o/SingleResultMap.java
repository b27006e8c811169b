/*
 * Transforms the single success value of an upstream source: each subscription wraps the
 * downstream observer and the mapper in a SingleResultMapObserver and subscribes that wrapper to
 * the source.
 */
package o;

public final class SingleResultMap
        extends SingleResultWithUpstream
{
    final MapperFunction mapper;

    public SingleResultMap(SingleResultSource paramSource, MapperFunction paramMapper)
    {
        super(paramSource);
        this.mapper = paramMapper;
    }

    @Override
    protected void subscribeActual(SingleResultObserver paramObserver)
    {
        this.source.subscribe(new SingleResultMapObserver(paramObserver, this.mapper));
    }
}
