/*
 * Is called with an Update, and implementers react to the change it carries.
 */
package app;

public interface UpdateListener {
    void onUpdate(Update update);

}
