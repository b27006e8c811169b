/*
 * Declares a loader driven by EventTracker instances and source strings. It has lifecycle calls,
 * load, record and request operations, state and id queries, and a listener hook. fetch and bind
 * hand back PendingResult handles in place of direct values.
 */
package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

public interface AdLoader {
    void clear();

    void load(final EventTracker requestItemContainer, String source);

    void onAuth(AuthResponse response);

    void prefetch();

    void record(EventTracker eventTracker, NewEvents hit);

    void refresh();

    void remove(String source);

    <T> PendingResult<T> bind(EventTracker eventTracker);

    void start();

    void stop();

    void release();

    void request(String source);

    long getTimeout(final EventTracker requestItemContainer);

    String getState(final EventTracker requestItemContainer);

    String getState();

    String getId(final EventTracker requestItemContainer);

    String getId();

    void setEnabled(boolean enabled);

    void setListener(LoaderListener listener);

    boolean isReady();

    PendingResult<String> fetch(String source);

}
