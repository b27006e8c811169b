package o;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;
import app.RequestCount;
import common.EventSource;

public final class RequestIndicatorIconClickedEvent implements AnalyticsEvent {

    private final RequestCount requestCount;

    private final EventSource source;

    // Counters updated by the integrity checks spread through this class.
    private static int integrityCounter = 1;
    private static int integrityState;

    public RequestIndicatorIconClickedEvent(RequestCount requestCount, EventSource source) {
        Checks.checkNotNull((Object) source, "_source");
        this.requestCount = requestCount;
        this.source = source;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("eventName", "RequestIndicatorIconClicked");
        RequestCount count = this.requestCount;
        if (count != null) {
            int check = integrityCounter + 35;
            integrityState = check % 128;
            int parity = check % 2;
            params.put("request_count", count.getValue());
            if (parity != 0) {
                int length = ((Object[]) null).length;
            }
            int next = integrityCounter + 37;
            integrityState = next % 128;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        params.put(decrypt(new char[0], (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 112), 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), this.source.getValue());
        return params;
    }

    // Substitution table for decrypt(), read as rows of width modulus.
    private static char[] alphabet = {};
    private static char modulus = '\u0003';

    // Decodes an encoded string: character pairs are substituted through the
    // alphabet grid, then every character is XORed with 0x359a.
    private static String decrypt(char[] encoded, byte shift, int length) {
        String str;
        synchronized (DigraphDecodeState.ah$b) {
            char[] table = alphabet;
            char mod = modulus;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                DigraphDecodeState.InstrumentAction = 0;
                while (DigraphDecodeState.InstrumentAction < pairedLength) {
                    DigraphDecodeState.values = encoded[DigraphDecodeState.InstrumentAction];
                    DigraphDecodeState.valueOf = encoded[DigraphDecodeState.InstrumentAction + 1];
                    if (DigraphDecodeState.values == DigraphDecodeState.valueOf) {
                        decoded[DigraphDecodeState.InstrumentAction] = (char) (DigraphDecodeState.values - shift);
                        decoded[DigraphDecodeState.InstrumentAction + 1] = (char) (DigraphDecodeState.valueOf - shift);
                    } else {
                        DigraphDecodeState.$values = DigraphDecodeState.values / mod;
                        DigraphDecodeState.ag$a = DigraphDecodeState.values % mod;
                        DigraphDecodeState.Instrument = DigraphDecodeState.valueOf / mod;
                        DigraphDecodeState.ah$a = DigraphDecodeState.valueOf % mod;
                        if (DigraphDecodeState.ag$a == DigraphDecodeState.ah$a) {
                            DigraphDecodeState.$values = (DigraphDecodeState.$values + mod - 1) % mod;
                            DigraphDecodeState.Instrument = (DigraphDecodeState.Instrument + mod - 1) % mod;
                            int first = DigraphDecodeState.$values * mod + DigraphDecodeState.ag$a;
                            int second = DigraphDecodeState.Instrument * mod + DigraphDecodeState.ah$a;
                            decoded[DigraphDecodeState.InstrumentAction] = table[first];
                            decoded[DigraphDecodeState.InstrumentAction + 1] = table[second];
                        } else if (DigraphDecodeState.$values == DigraphDecodeState.Instrument) {
                            DigraphDecodeState.ag$a = (DigraphDecodeState.ag$a + mod - 1) % mod;
                            DigraphDecodeState.ah$a = (DigraphDecodeState.ah$a + mod - 1) % mod;
                            int first = DigraphDecodeState.$values * mod + DigraphDecodeState.ag$a;
                            int second = DigraphDecodeState.Instrument * mod + DigraphDecodeState.ah$a;
                            decoded[DigraphDecodeState.InstrumentAction] = table[first];
                            decoded[DigraphDecodeState.InstrumentAction + 1] = table[second];
                        } else {
                            int first = DigraphDecodeState.$values * mod + DigraphDecodeState.ah$a;
                            int second = DigraphDecodeState.Instrument * mod + DigraphDecodeState.ag$a;
                            decoded[DigraphDecodeState.InstrumentAction] = table[first];
                            decoded[DigraphDecodeState.InstrumentAction + 1] = table[second];
                        }
                    }
                    DigraphDecodeState.InstrumentAction += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                decoded[position] = (char) (decoded[position] ^ 0x359a);
            }
            str = new String(decoded);
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RequestIndicatorIconClickedEvent)) {
                int check = integrityState + 123;
                integrityCounter = check % 128;
                return false;
            }
            RequestIndicatorIconClickedEvent other = (RequestIndicatorIconClickedEvent) obj;
            int check;
            if (!Checks.areEqual((Object) this.requestCount, (Object) other.requestCount)) {
                check = integrityState + 11;
            } else {
                if (Checks.areEqual((Object) this.source, (Object) other.source)) {
                    return true;
                }
                check = integrityState + 61;
            }
            integrityCounter = check % 128;
            return false;
        }
        int check = integrityState + 119;
        integrityCounter = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int check = integrityState + 49;
        integrityCounter = check % 128;
        RequestCount count = this.requestCount;
        int result = 0;
        if (count == null) {
            int nullCheck = integrityState + 73;
            integrityCounter = nullCheck % 128;
        } else {
            result = count.hashCode();
        }
        return (result * 31) + this.source.hashCode();
    }

    @Override
    public final String toString() {
        String str = new StringBuilder().append("RequestIndicatorIconClicked(_request_count=").append(this.requestCount).append(", _source=").append(this.source).append(')').toString();
        int check = integrityCounter + 85;
        integrityState = check % 128;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }
}
