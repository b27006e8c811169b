/*
 * Serializable base for API requests that carries site, device, app and attribution fields built
 * from DeviceInfo and an event data provider. The constructor parses the site id and fills device
 * and appId through a table-driven string builder. It also turns a null device id into an empty
 * string and copies the attribution id and channel name only when attribution data exists.
 * buildString reads static tables set up in the static initializer and updates shared DecodeState
 * fields, which is why it locks. getAppInfoBuilder wraps appId and the attribution fields into a
 * GraphQL input object.
 */
package com.app.dream11.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import java.io.Serializable;

import shared.ConstructorMarker;
import o.DecodeState;
import shared.DeviceInfo;
import shared.OptionalInput;
import shared.ParameterChecks;
import shared.SiteUtils;

public class BaseRequest implements Serializable {
    public static final Companion Companion = new Companion(null);
    private static final long serialVersionUID = 121;
    private static short[] shortTable;
    private static int keyOffset;
    private static int tableBase;
    private static byte[] byteTable;
    private static int mask;

    private String appId;

    private String appsFlyerChannelName;

    private String appsFlyerId;

    private String device;

    private String deviceId;
    private int siteId;

    static {
        // The tables must be filled before any constructor calls buildString, and running INSTANCE
        // at class load guarantees that.
        INSTANCE();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public BaseRequest(DeviceInfo deviceInfo, IEventDataProvider eventsData) {
        ParameterChecks.checkParameterIsNotNull(deviceInfo, "device");
        ParameterChecks.checkParameterIsNotNull(eventsData, "eventsData");
        String site = SiteUtils.getSite(deviceInfo);
        ParameterChecks.checkExpressionValueIsNotNull(site, "getSite(device)");
        // Integer.parseInt throws NumberFormatException when the site string is not a plain
        // integer, so construction fails rather than storing a default.
        this.siteId = Integer.parseInt(site);
        // The arguments are computed from platform calls and feed the table lookup in buildString.
        // The result is interned, so equal results share one String instance.
        this.device = buildString(
                ImageFormat.getBitsPerPixel(0) - 1870738391,
                (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                7 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (byte) TextUtils.indexOf("", ""),
                (ViewConfiguration.getScrollBarSize() >> 8) + 148262137
        ).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        this.appId = buildString(
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 1870738421,
                (short) (android.os.Process.myPid() >> 22),
                Color.blue(0) - 1,
                (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                148262147 - KeyEvent.getDeadChar(0, 0)
        ).intern();
        String rawDeviceId = deviceInfo.getDeviceId();
        this.deviceId = rawDeviceId != null ? rawDeviceId : "";
        // Both attribution fields stay null when no attribution data is present. getAppsFlyerData
        // is called again on each access rather than cached.
        if (eventsData.getAppsFlyerData() != null) {
            this.appsFlyerId = eventsData.getAppsFlyerData().getId();
        }
        if (!(eventsData.getAppsFlyerData() == null)) {
            this.appsFlyerChannelName = eventsData.getAppsFlyerData().getChannelName();
        }
    }

    public final String getDevice() {
        return this.device;
    }

    public final void setDevice(String device) {
        ParameterChecks.checkParameterIsNotNull(device, "<set-?>");
        this.device = device;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(String appId) {
        ParameterChecks.checkParameterIsNotNull(appId, "<set-?>");
        this.appId = appId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    protected final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getAppsFlyerId() {
        return this.appsFlyerId;
    }

    protected final void setAppsFlyerId(String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    public final String getAppsFlyerChannelName() {
        return this.appsFlyerChannelName;
    }

    protected final void setAppsFlyerChannelName(String appsFlyerChannelName) {
        this.appsFlyerChannelName = appsFlyerChannelName;
    }

    public final int getSiteId() {
        return this.siteId;
    }

    public final void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public AppInfoRequest getAppInfoBuilder() {
        // Only appId and the two attribution fields carry values here, and every other input slot
        // is passed as null.
        return new AppInfoRequest(OptionalInput.Companion.toInput(this.appId), OptionalInput.Companion.toInput(this.appsFlyerChannelName), OptionalInput.Companion.toInput(this.appsFlyerId), null, null, null, null, null, null, null, null, 2040, null);
    }

    // Decodes an obfuscated string from the static lookup table.
    private static String buildString(int start, short shift, int lengthSeed, byte key, int offset) {
        int length;
        int position;
        int value;
        // Positions and characters live in shared static DecodeState fields, so the lock keeps
        // concurrent calls from overwriting each other's progress.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            // When lengthSeed plus keyOffset is exactly -1, the length is read from the table at
            // tableBase plus offset; otherwise that sum is the length itself. The byte table is
            // used whenever it is non-null, else the short table.
            int seed = lengthSeed + keyOffset;
            boolean fromTable = seed == -1;
            if (!fromTable) {
                length = seed;
            } else if (byteTable != null) {
                length = (int) ((byte) (byteTable[tableBase + offset] + keyOffset));
            } else {
                length = (int) ((short) (shortTable[tableBase + offset] + keyOffset));
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // Reading starts at the far end of the entry and walks backward one element per
                // character after the first. The extra step of one applies only when the length
                // itself came from the table.
                DecodeState.position = ((offset + length) - 2) + tableBase + (fromTable ? 1 : 0);
                // The first character is mask plus start alone. Each later one adds (table value +
                // shift) XOR key to the previous character, with char arithmetic wrapping modulo
                // 65536. For example, a previous char of 100, a table value of 3, shift 0 and key
                // 1 give 100 + (3 ^ 1) = 102.
                DecodeState.current = (char) (mask + start);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.index = 1;
                while (DecodeState.index < length) {
                    if (byteTable != null) {
                        byte[] bytes = byteTable;
                        position = DecodeState.position;
                        DecodeState.position = position - 1;
                        value = (byte) (bytes[position] + shift);
                        DecodeState.current = (char) (DecodeState.previous + (value ^ key));
                    } else {
                        short[] shorts = shortTable;
                        position = DecodeState.position;
                        DecodeState.position = position - 1;
                        value = (short) (shorts[position] + shift);
                        DecodeState.current = (char) (DecodeState.previous + (value ^ key));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.index++;
                }
            }
            return builder.toString();
        }
    }

    /**
     * Sets the offsets and byte table used by buildString. shortTable is never assigned here, so
     * the byte table branch is the one taken.
     */
    static void INSTANCE() {
        keyOffset = 4;
        mask = 1870738489;
        tableBase = -148262137;
        byteTable = new byte[]{0, -9, 15, 2, -5, -6, -3, 14, -10, 13, 0, -19, 0, 0};
    }
}
