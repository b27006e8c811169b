package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Collection;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * A CollectionMapper that maps a collection to an emitter of its views.
 */
class CollectionToEmitter implements Function {

    /**
     * The emitter pulls from this collection's iterator, so views come out in its iteration order,
     * one per emission.
     */
    public MaybeSource toEmitter(Collection<View> views) {
        return ViewInspectorFactory.emitterFrom(views.iterator());
    }

    @Override
    public Object apply(Object views) throws Exception {
        return toEmitter((Collection<View>) views);
    }
}
