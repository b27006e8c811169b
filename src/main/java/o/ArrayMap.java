/*
 * Base for Context-bound helpers: create builds a RoundRectDrawableWithShadow and apply takes one
 * back.
 */
package o;

import android.content.Context;

abstract class ArrayMap {
    protected final Context context;

    ArrayMap(Context context) {
        this.context = context;
    }

     abstract void apply(RoundRectDrawableWithShadow RoundRectDrawableWithShadow);

    abstract RoundRectDrawableWithShadow create();
}
