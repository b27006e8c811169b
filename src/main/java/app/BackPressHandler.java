/*
 * Contract with two callbacks: one for a back press, one for closing.
 */
package app;

public interface BackPressHandler {
    void onBackPressed();

    void close();
}
