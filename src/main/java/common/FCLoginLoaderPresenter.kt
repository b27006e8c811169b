package common

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Keeps the partner login loader's overlay up until the app's feature updates say the React
 * screen under it is ready (HIDE_PROGRESS_REACT_FRAGMENT); once the overlay is gone it stops
 * listening.
 */
class FCLoginLoaderPresenter(private val view: FCLoginLoaderView, updates: Observable<FeatureUpdate>) {

    private val subscription: Disposable = updates
        .filter { it.eventType == EventType.HIDE_PROGRESS_REACT_FRAGMENT }
        .subscribe { view.removeLoader() }

    fun onLoaderRemoved() {
        subscription.dispose()
    }
}
