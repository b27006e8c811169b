/*
 * Declares two callbacks: one on entering background, one on returning to foreground.
 */
package o;

public interface AppLifecycleListener {
    void onBackground();

    void onForeground();
}
