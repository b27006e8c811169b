package o;

/** The user properties the app hands to every analytics tracker. */
public class TrackingProperties {
}
