/*
 * Adapts a child object to MenuHost, deriving isPending from the child's readiness and contents.
 */
package o;

final class MarginLayoutParamsCompat extends MenuHost {
    private final NestedScrollingChild3 child;

    MarginLayoutParamsCompat(NestedScrollingChild3 child) {
        this.child = child;
    }

    @Override // o.MenuHost
    public boolean isPending() {
        // && binds tighter than ||, so isActive only counts together with getState().hasItems().
        return child.isReady() &&
                (child.getCount() > 0 ||
                        child.size() > 0 ||
                        child.isActive() &&
                                child.getState().hasItems());
    }
}
