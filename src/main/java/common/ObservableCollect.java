/*
 * Gathers a source's items into a new collection for each subscriber, built by a supplier created
 * from the constructor's int. The observer and the collection are wrapped in a CollectingObserver,
 * which subscribes to the source.
 */
package common;

import io.reactivexport.internal.disposables.e;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableCollect extends AbstractObservable {
    final ObservableSource source;
    final Callable supplier;

    public ObservableCollect(ObservableSource observableSource, int i) {
        this.source = observableSource;
        this.supplier = CollectionSuppliers.arrayListSupplier(i);
    }

    @Override
    public void subscribeActual(SimpleObserver observer) {
        Collection collection;
        try {
            // If the supplier throws or returns null, the failure and the observer are handed to
            // e.a, and the source is never subscribed.
            collection = (Collection) NullChecks.requireNonNull((Collection) this.supplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            e.a(th, observer);
            return;
        }
        this.source.subscribe(new CollectingObserver(observer, collection));
    }
}
