package o;

/**
 * The companion widget's state: attached and showing, attached and hidden, or not attached.
 */
public final class CompanionWidgetState {
    public static final CompanionWidgetState InstrumentAction = new CompanionWidgetState();

    private CompanionWidgetState() {
    }

    public boolean isShowing() {
        return CompanionWidgetController.Instrument.isAttached() && CompanionWidgetController.Instrument.isVisible();
    }
}
