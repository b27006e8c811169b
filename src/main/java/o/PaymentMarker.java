/*
 * Marker interface that extends BaseMarker without declaring further members.
 */
package o;

public interface PaymentMarker extends BaseMarker {
}
