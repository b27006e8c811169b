/*
 * Singleton IMediaControllerCallback$Stub<Object> that hands out one shared onQueueTitleChanged
 * default and routes $values through the generic InstrumentAction. The default is fetched once, in
 * the static initializer, from MediaMetadataCompat.$values() and cast.
 */
package o;

public final class search implements IMediaControllerCallback$Stub<Object> {
    public static final search INSTANCE = new search();
    private static final onQueueTitleChanged<Object> defaultValue;

    static {
        ICustomTabsCallback$Stub.valueOf companion = ICustomTabsCallback$Stub.values;
        defaultValue = (onQueueTitleChanged) MediaMetadataCompat.$values();
    }

    private search() {
    }

    @Override
    public onNavigationEvent $values(dispatchParentPrimaryNavigationFragmentChanged dispatchparentprimarynavigationfragmentchanged) {
        // The result of InstrumentAction is cast to onNavigationEvent, so a value of another type
        // fails here with ClassCastException.
        return (onNavigationEvent) InstrumentAction(dispatchparentprimarynavigationfragmentchanged);
    }

    @Override
    public onQueueTitleChanged<Object> Instrument() {
        return defaultValue;
    }

    public <A> ICustomTabsCallback$Stub<A> InstrumentAction(dispatchParentPrimaryNavigationFragmentChanged<? super IMediaSession<Object>, ? super restoreAllState<? super A>, ? extends Object> dispatchparentprimarynavigationfragmentchanged) {
        // The argument goes to ExpressionChecks.Instrument under the label "c" before any
        // delegation.
        ExpressionChecks.Instrument(dispatchparentprimarynavigationfragmentchanged, "c");
        // Delegates with this singleton as the first argument, and casts the result.
        return (ICustomTabsCallback$Stub) IMediaControllerCallback$Stub.InstrumentAction.Instrument(this, dispatchparentprimarynavigationfragmentchanged);
    }
}
