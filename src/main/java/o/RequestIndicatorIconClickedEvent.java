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
        synchronized (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$b) {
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
                ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction = 0;
                while (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction < pairedLength) {
                    ViewKt$doOnLayout$$inlined$doOnNextLayout$1.values = encoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction];
                    ViewKt$doOnLayout$$inlined$doOnNextLayout$1.valueOf = encoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction + 1];
                    if (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.values == ViewKt$doOnLayout$$inlined$doOnNextLayout$1.valueOf) {
                        decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction] = (char) (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.values - shift);
                        decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction + 1] = (char) (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.valueOf - shift);
                    } else {
                        ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.values / mod;
                        ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.values % mod;
                        ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.valueOf / mod;
                        ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.valueOf % mod;
                        if (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a == ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a) {
                            ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values = (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values + mod - 1) % mod;
                            ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument = (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument + mod - 1) % mod;
                            int first = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values * mod + ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a;
                            int second = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument * mod + ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a;
                            decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction] = table[first];
                            decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction + 1] = table[second];
                        } else if (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values == ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument) {
                            ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a = (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a + mod - 1) % mod;
                            ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a = (ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a + mod - 1) % mod;
                            int first = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values * mod + ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a;
                            int second = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument * mod + ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a;
                            decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction] = table[first];
                            decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction + 1] = table[second];
                        } else {
                            int first = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.$values * mod + ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ah$a;
                            int second = ViewKt$doOnLayout$$inlined$doOnNextLayout$1.Instrument * mod + ViewKt$doOnLayout$$inlined$doOnNextLayout$1.ag$a;
                            decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction] = table[first];
                            decoded[ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction + 1] = table[second];
                        }
                    }
                    ViewKt$doOnLayout$$inlined$doOnNextLayout$1.InstrumentAction += 2;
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
