/*
 * Immutable log upload request carrying client info, events, QoS tier, event timestamps and a log
 * source given as a number or a name. Instances come only from the builder, which builder()
 * creates as an AutoLogRequest.Builder. Callers chain the setters and finish with build().
 */
package o;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public abstract class LogRequest {

    public static abstract class Builder {
        public abstract LogRequest build();

        public abstract Builder setClientInfo(ClientInfo clientInfo);

        public abstract Builder setLogEvents(List<LogEvent> list);

        public abstract Builder setQosTier(QosTier qosTier);

        public abstract Builder setEventTimeMs(long j);

        public abstract Builder setEventUptimeMs(long j);

        /**
         * Package-private boxed setter. The public int overload boxes its argument and forwards
         * here.
         */
        abstract Builder setLogSource(Integer num);

        public Builder setLogSource(int i) {
            return setLogSource(Integer.valueOf(i));
        }

        /**
         * Public entry point that forwards to the package-private logSourceName setter.
         */
        public Builder setLogSourceName(String str) {
            return logSourceName(str);
        }

        abstract Builder logSourceName(String str);
    }

    public static Builder builder() {
        return new AutoLogRequest.Builder();
    }

    public abstract ClientInfo clientInfo();

    public abstract long getEventTimeMs();

    public abstract long getEventUptimeMs();

    public abstract List<LogEvent> logEvents();

    /**
     * Boxed, so it can be null when no numeric source was set.
     */
    public abstract Integer logSource();

    public abstract String logSourceName();

    public abstract QosTier qosTier();
}
