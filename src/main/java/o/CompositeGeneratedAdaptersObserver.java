/*
 * Abstract lookup that returns a Throwable-to-Throwable mapper for an exception type.
 */
package o;

public abstract class CompositeGeneratedAdaptersObserver {
   public abstract Mapper<Throwable, Throwable> mapperFor(Class<? extends Throwable> type);
}
