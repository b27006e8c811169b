package o;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

/**
 * The value class behind LogRequest: the two event times are required, the rest may be null.
 */
final class AutoLogRequest extends LogRequest {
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

    @Override
    public String toString() {
        return "LogRequest{requestTimeMs=" + eventTimeMs + ", requestUptimeMs=" + eventUptimeMs
                + ", clientInfo=" + clientInfo + ", logSource=" + logSource + ", logSourceName=" + logSourceName
                + ", logEvents=" + logEvents + ", qosTier=" + qosTier + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogRequest)) {
            return false;
        }
        LogRequest that = (LogRequest) o;
        return eventTimeMs == that.getEventTimeMs()
                && eventUptimeMs == that.getEventUptimeMs()
                && java.util.Objects.equals(clientInfo, that.clientInfo())
                && java.util.Objects.equals(logSource, that.logSource())
                && java.util.Objects.equals(logSourceName, that.logSourceName())
                && java.util.Objects.equals(logEvents, that.logEvents())
                && java.util.Objects.equals(qosTier, that.qosTier());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(eventTimeMs, eventUptimeMs, clientInfo, logSource, logSourceName, logEvents, qosTier);
    }

    static final class Builder extends LogRequest.Builder {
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
            if (eventTimeMs == null || eventUptimeMs == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (eventTimeMs == null ? " eventTimeMs" : "") + (eventUptimeMs == null ? " eventUptimeMs" : ""));
            }
            return new AutoLogRequest(eventTimeMs, eventUptimeMs, clientInfo, logSource, logSourceName, logEvents, qosTier);
        }
    }
}
