package o;

import io.reactivex.disposables.Disposable;

/** A subscription the caller owns and ends (RxJava's Disposable under the name presenters hand out). */
public interface SubscriptionHandle extends Disposable {
}
