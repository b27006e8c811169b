package o;

/** Another name of AnalyticsEvent, the analytics event model that hands over its properties. */
public interface AnalyticsEventModel extends AnalyticsEvent {
}
