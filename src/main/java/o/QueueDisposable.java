/*
 * Combines RxJava's queue-fusion contract with Disposable in one type.
 */
package o;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.disposables.Disposable;

public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {
}
