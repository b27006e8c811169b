package o;

/** What an analytics tracker reports back to the app; handed to each tracker when it is built. */
public interface TrackerCallbacks {
}
