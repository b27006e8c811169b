package o;

/**
 * The companion widget's state: attached and showing, attached and hidden, or not attached.
 */
public final class resetAnchor {
    public static final resetAnchor InstrumentAction = new resetAnchor();

    private resetAnchor() {
    }

    public boolean isShowing() {
        return CompanionWidgetController.Instrument.isAttached() && CompanionWidgetController.Instrument.isVisible();
    }
}
