/*
 * Holds the services taken from a SystemInterface, along with a session id, tags, data and
 * settings, and builds the objects that use them. Most create methods start from createRequest, a
 * new LogWriter bound to the current log sink, time source, settings, tags and session id, so each
 * object built gets its own writer. Values set by init and setData are read at creation time, and
 * objects made earlier keep what they saw. Two static maps hold init and logout flags shared by
 * every instance.
 */
package app;

import com.conviva.api.SystemSettings;
import com.conviva.session.SessionFactory;
import com.conviva.utils.Config;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PlayerSession {
    private String sessionId = null;
    /**
     * Must stay a LinkedList, because drainTags casts it to LinkedList in order to clone it.
     */
    private List<String> tags = new LinkedList();
    private Map<String, Object> data = null;
    private TimeSource cancelled;
    private HttpTransport cancellationListener;
    private TimerSource completedNormally;
    private StorageBackend adapter;
    private MetadataSource parkState;
    private LogSink futureSource;
    private GraphicsSource completer;
    private SystemInterface listeners;
    private SystemSettings systemSettings;
    private ClientOptions listener;
    /**
     * Static, so these maps are shared by all instances; they are replaced only through the static
     * setters below.
     */
    private static Map<String, Boolean> initSettings;
    private static Map<String, Boolean> logoutPending;

    @Deprecated
    public PlayerSession(SystemInterface systemInterface, SystemSettings settings) {
        this.listeners = systemInterface;
        this.cancelled = systemInterface.getTimeSource();
        this.cancellationListener = systemInterface.getHttpTransport();
        this.completedNormally = systemInterface.getTimerSource();
        this.adapter = systemInterface.getStorageBackend();
        this.parkState = systemInterface.getMetadataSource();
        this.futureSource = systemInterface.getLogSink();
        this.completer = systemInterface.getGraphicsSource();
        // A null settings argument gets a default SystemSettings, so getSystemSettings returns
        // non-null until release.
        if (settings == null) {
            settings = new SystemSettings();
        }

        this.systemSettings = settings;
    }

    public void init(String id, ClientOptions options) {
        this.sessionId = id;
        this.listener = options;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * After release, sessionId, settings and tags are null, and later create calls pass those
     * nulls along. The static SessionCache.clear and ClientRegistry.reset calls are not tied to
     * this instance.
     */
    public void release() {
        if (this.listeners != null) {
            this.listeners.release();
            this.listeners = null;
        }

        this.sessionId = null;
        this.systemSettings = null;
        if (this.tags != null) {
            this.tags.clear();
            this.tags = null;
        }

        SessionCache.clear();
        ClientRegistry.reset();
    }

    public LogWriter createRequest() {
        return new LogWriter(this.futureSource, this.cancelled, this.getSystemSettings(), this.tags, this.sessionId);
    }

    public SessionFactory createSessionFactory(ClientOptions options, Config config) {
        return new SessionFactory(options, config, this);
    }

    public ClientNotifier createTracker() {
        // The tracker ends up with two writers: the one made here and the one inside createLayer.
        return new ClientNotifier(this.createRequest(), this.createLayer(), this.listener);
    }

    public HttpClientWrapper createWrapper() {
        return new HttpClientWrapper(this.createPreDraw());
    }

    public TimerScheduler createLayer() {
        return new TimerScheduler(this.createRequest(), this.completedNormally, this.getSystemSettings());
    }

    public ErrorHandler createVerticalStyle() {
        // Each call also builds a new ClientNotifier, so no two ErrorHandlers share a tracker.
        return new ErrorHandler(createRequest(), createTracker(), getSystemSettings());
    }

    public TimeProvider createPostLayout() {
        return new TimeProvider(this.cancelled);
    }

    public HttpClient createPreDraw() {
        // This is the deepest chain: createWrapper, then createPreDraw, then createVerticalStyle,
        // then createTracker, then createLayer, with new LogWriters made at each level.
        return new HttpClient(this.createRequest(), this.cancellationListener, this.createVerticalStyle());
    }

    public DataStore createTranslation() {
        return new DataStore(this.createRequest(), this.adapter, this.createWrapper(), this.getSystemSettings());
    }

    public Config createConfig() {
        return new Config(this.createRequest(), this.createTranslation(), this.createSafeFuture());
    }

    public DeviceMetadata createScale() {
        return new DeviceMetadata(this.createRequest(), this.parkState, this.createVerticalStyle(), this.data);
    }

    public MetadataSource getParkState() {
        return this.parkState;
    }

    public TaskRunner createHorizontalStyle() {
        return new TaskRunner();
    }

    public GraphicsSource getCompleter() {
        return this.completer;
    }

    public JsonCodec createSafeFuture() {
        return new DefaultJsonCodec();
    }

    public List<String> drainTags() {
        // Copies the list and then clears it, so the caller gets the tags collected so far and
        // collection starts empty; for example, tags [a, b] are returned and the field becomes [].
        // The clone is shallow, so the strings are shared.
        LinkedList copy = (LinkedList)((LinkedList)this.tags).clone();
        this.tags.clear();
        return copy;
    }

    public SystemSettings getSystemSettings() {
        return this.systemSettings;
    }

    public static void setInitSettings(Map<String, Boolean> settings) {
        // Null or empty input leaves earlier flags untouched. Otherwise the existing map is
        // cleared and refilled rather than reassigned, so references from getInitSettings see the
        // new values.
        if (settings != null) {
            if (settings.size() != 0) {
                if (initSettings == null) {
                    initSettings = new HashMap(settings);
                } else {
                    initSettings.clear();
                    initSettings.putAll(settings);
                }

            }
        }
    }

    /**
     * Returns the live static map, or null before the first non-empty set; changes a caller makes
     * are seen by every instance.
     */
    public Map<String, Boolean> getInitSettings() {
        return initSettings;
    }

    /**
     * Follows the same rules as setInitSettings: null or empty input is ignored, and a non-empty
     * map replaces the contents in place.
     */
    public static void setLogoutPending(Map<String, Boolean> flags) {
        if (flags != null) {
            if (flags.size() != 0) {
                if (logoutPending == null) {
                    logoutPending = new HashMap(flags);
                } else {
                    logoutPending.clear();
                    logoutPending.putAll(flags);
                }

            }
        }
    }

    public Map<String, Boolean> getLogoutPending() {
        return logoutPending;
    }
}
