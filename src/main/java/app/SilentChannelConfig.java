/*
 * Shared silent channel name and global enabled flag, off by default.
 */
package app;

public class SilentChannelConfig {
    public static final CharSequence SILENT_CHANNEL_NAME = "Silent Channel";
    public static boolean silentChannelEnabled = false;
}
