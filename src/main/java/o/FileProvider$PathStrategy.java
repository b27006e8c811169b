package o;

/** What o.Lifecycle callbacks receive and o.VideoPlaybackState keeps; it holds nothing of its own. */
public class FileProvider$PathStrategy {
}
