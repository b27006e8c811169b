package app;

/** Another name of o.AnalyticsEvent, the analytics event model that hands over its properties. */
public interface TrackableEvent extends o.AnalyticsEvent {
}
