package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Collection;

import io.reactivex.functions.Function;

/**
 * A Collection Mapper that maps
 * from a collection to the same collection.
 */
class IdentityCollectionMapper implements Function {

    @Override
    public Object apply(Object views) throws Exception {
        return identity((Collection<View>) views);
    }

    /**
     * Returns the same instance, not a copy, so later steps work on the caller's collection.
     */
    public Collection<View> identity(Collection<View> views) {
        return views;
    }
}
