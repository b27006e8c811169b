/*
 * Function object that maps an i0 to a getBreadCrumbShortTitle. apply casts its argument and calls
 * subscribe, which wraps the i0 in a SubscribeInner. When that object's values runs, it hands the
 * i0 to the downstream and then calls a on it with the stored source.
 */
package o;

import io.reactivexport.internal.schedulers.i0;

final class MenuVisible implements retainMatchingViews {
    final doAddOp.values source;

    MenuVisible(doAddOp.values source) {
        this.source = source;
    }

    public getBreadCrumbShortTitle subscribe(i0 upstream) {
        return new SubscribeInner(upstream);
    }

    final class SubscribeInner extends getBreadCrumbShortTitle {
        final i0 upstream;

        SubscribeInner(i0 upstream) {
            this.upstream = upstream;
        }

        @Override // o.getBreadCrumbShortTitle
        protected void values(isPostponed downstream) {
            // The downstream gets the upstream through onSubscribe before a is called with it.
            downstream.onSubscribe(this.upstream);
            this.upstream.a(MenuVisible.this.source, downstream);
        }
    }

    @Override // o.retainMatchingViews
    public Object apply(Object obj) throws Exception {
        // An argument that is not an i0 fails here with ClassCastException.
        return subscribe((i0) obj);
    }
}
