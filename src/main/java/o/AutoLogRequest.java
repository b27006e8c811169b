/*
 * Instances come only from the nested Builder, because the constructor is private. Each setter
 * stores its value and returns the builder for chaining. build() checks that both event times were
 * set before copying every field into a new request. The accessors return exactly what was stored
 * and fill in no defaults for the nullable parts.
 */
package o;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

/**
 * The value class behind LogRequest: the two event times are required, the rest may be null.
 */
final class AutoLogRequest extends LogRequest {
    /**
     * Both times are primitive longs here, unlike the Builder's boxed Longs, because build()
     * refuses to construct a request without them.
     */
    private final long eventTimeMs;
    private final long eventUptimeMs;
    private final ClientInfo clientInfo;
    private final Integer logSource;
    private final String logSourceName;
    private final List<LogEvent> logEvents;
    private final QosTier qosTier;

    private AutoLogRequest(long eventTimeMs, long eventUptimeMs, ClientInfo clientInfo, Integer logSource,
                           String logSourceName, List<LogEvent> logEvents, QosTier qosTier) {
        this.eventTimeMs = eventTimeMs;
        this.eventUptimeMs = eventUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public ClientInfo clientInfo() {
        return clientInfo;
    }

    @Override
    public long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public List<LogEvent> logEvents() {
        return logEvents;
    }

    @Override
    public Integer logSource() {
        return logSource;
    }

    @Override
    public String logSourceName() {
        return logSourceName;
    }

    @Override
    public QosTier qosTier() {
        return qosTier;
    }

    static final class Builder extends LogRequest.Builder {
        /**
         * Boxed so that null can mean not yet set, which build() uses to detect absent event
         * times.
         */
        private Long eventTimeMs;
        private Long eventUptimeMs;
        private ClientInfo clientInfo;
        private Integer logSource;
        private String logSourceName;
        private List<LogEvent> logEvents;
        private QosTier qosTier;

        @Override
        public LogRequest.Builder setEventTimeMs(long eventTimeMs) {
            this.eventTimeMs = eventTimeMs;
            return this;
        }

        @Override
        public LogRequest.Builder setEventUptimeMs(long eventUptimeMs) {
            this.eventUptimeMs = eventUptimeMs;
            return this;
        }

        @Override
        public LogRequest.Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        /**
         * setLogSource and logSourceName have package access, unlike the public setters, so only
         * code in package o can call them.
         */
        @Override
        LogRequest.Builder setLogSource(Integer logSource) {
            this.logSource = logSource;
            return this;
        }

        @Override
        LogRequest.Builder logSourceName(String logSourceName) {
            this.logSourceName = logSourceName;
            return this;
        }

        @Override
        public LogRequest.Builder setLogEvents(List<LogEvent> logEvents) {
            this.logEvents = logEvents;
            return this;
        }

        @Override
        public LogRequest.Builder setQosTier(QosTier qosTier) {
            this.qosTier = qosTier;
            return this;
        }

        @Override
        public LogRequest build() {
            // The message names each absent time. With neither set it reads "Missing required
            // properties: eventTimeMs eventUptimeMs"; with only the uptime set it reads "Missing
            // required properties: eventTimeMs".
            if (eventTimeMs == null || eventUptimeMs == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (eventTimeMs == null ? " eventTimeMs" : "") + (eventUptimeMs == null ? " eventUptimeMs" : ""));
            }
            // Unboxing the two Longs is safe here because the check above ruled out null. The
            // other values may still be null and are passed on as they are, and the list is stored
            // as the same reference that was given.
            return new AutoLogRequest(eventTimeMs, eventUptimeMs, clientInfo, logSource, logSourceName, logEvents, qosTier);
        }
    }
}
