package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Iterator;

import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeEmitter;

/**
 * An Emitter that emits the next view of the given iterator,
 * or completes when there are no views left.
 */
class IteratorEmitter implements MaybeOnSubscribe {
    final Iterator<View> iterator;

    IteratorEmitter(Iterator<View> iterator) {
        this.iterator = iterator;
    }

    /**
     * Each call either delivers the next view or completes. The iterator is shared, so later calls
     * continue where the last one stopped and cannot start over.
     */
    @Override
    public void subscribe(MaybeEmitter observer) {
        if (iterator.hasNext()) {
            observer.onSuccess(iterator.next());
        } else {
            observer.onComplete();
        }
    }
}
