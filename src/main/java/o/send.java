/*
 * Static front for one shared setPlaybackToRemote logger; the two-argument Instrument passes on
 * only the message string.
 */
package o;

public class send {
    private static setPlaybackToRemote logger = new PlaybackStateCompat$State();

    public static void valueOf(String str) {
        logger.valueOf(str);
    }

    public static void Instrument(String str, Throwable th) {
        logger.Instrument(str);
    }

    public static void valueOf() {
    }

    public static void values() {
    }
}
