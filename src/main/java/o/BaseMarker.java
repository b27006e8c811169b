package o;

/**
 * The marker type ScrollingParent, PaymentMarker, ExtendedBaseMarker, DerivedMarker and
 * app.ExtendedMarker extend; it holds nothing of its own.
 */
public interface BaseMarker {
}
