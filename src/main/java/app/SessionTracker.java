package app;

public interface SessionTracker {
    public interface Listener {
        void onAttached(PlaybackEvents.EventTime eventTime, String id);
        void onDetached(PlaybackEvents.EventTime eventTime, String id);
    }

    String label();
    void attach(PlaybackEvents.EventTime eventTime);

    void attachAt(PlaybackEvents.EventTime eventTime, int i);

    void detach(PlaybackEvents.EventTime eventTime);

    void addListener(Listener listener);

    String resolve(PlaybackTimeline timeline, PeriodSource.PeriodKey periodKey);

    void release(PlaybackEvents.EventTime eventTime);
}
