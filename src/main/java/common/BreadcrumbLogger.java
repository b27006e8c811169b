package common;

import java.util.ArrayDeque;
import java.util.Deque;

/** The last steps the app took (message and time), kept for crash reports. */
public final class BreadcrumbLogger {
    public static final BreadcrumbLogger INSTANCE = new BreadcrumbLogger();
    private static final int MAX = 50;
    private final Deque<String> crumbs = new ArrayDeque<>();

    private BreadcrumbLogger() {
    }

    public synchronized void log(String message, String time) {
        if (crumbs.size() == MAX) {
            crumbs.removeFirst();
        }
        crumbs.addLast(time + " " + message);
    }
}
