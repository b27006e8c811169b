/*
 * Callback interface notified when an inbox initializes and when its messages update.
 */
package o;

public interface InboxCallbacks {
    void inboxDidInitialize();

    void inboxMessagesDidUpdate();
}
