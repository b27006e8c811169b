package o;

import java.text.ParseException;
import java.util.Date;

public class DateWrapper extends EncodableObject implements Encodable {
    MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 source;

    /**
     * null and existing wrappers are returned unchanged, and the two time kinds are wrapped. Any
     * other type throws, and the message names its class.
     */
    public static DateWrapper of(Object obj) {
        if (obj == null || (obj instanceof DateWrapper)) {
            return (DateWrapper) obj;
        }
        if (obj instanceof UtcTime) {
            return new DateWrapper((UtcTime) obj);
        }
        if (obj instanceof MediaBrowserServiceCompat$ConnectionRecord$1) {
            return new DateWrapper((MediaBrowserServiceCompat$ConnectionRecord$1) obj);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("unknown object in factory: ");
        sb.append(obj.getClass().getName());
        throw new IllegalArgumentException(sb.toString());
    }

    public DateWrapper(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 primitive) {
        // Only these two kinds are accepted. That lets asString and toDate treat any source that
        // is not UtcTime as the other kind.
        if ((primitive instanceof UtcTime) || (primitive instanceof MediaBrowserServiceCompat$ConnectionRecord$1)) {
            this.source = primitive;
            return;
        }
        throw new IllegalArgumentException("unknown object passed to Time");
    }

    public String asString() {
        MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 primitive = this.source;
        if (primitive instanceof UtcTime) {
            return ((UtcTime) primitive).getTime();
        }
        return ((MediaBrowserServiceCompat$ConnectionRecord$1) primitive).$values();
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        return this.source;
    }

    @Override
    public String toString() {
        return asString();
    }

    public Date toDate() {
        try {
            MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 primitive = this.source;
            if (primitive instanceof UtcTime) {
                return ((UtcTime) primitive).getDate();
            }
            return ((MediaBrowserServiceCompat$ConnectionRecord$1) primitive).Instrument();
        } catch (ParseException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("invalid date string: ");
            sb.append(e.getMessage());
            throw new IllegalStateException(sb.toString());
        }
    }
}
