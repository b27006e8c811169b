package o;

import java.util.HashMap;
import java.util.Map;

public final class ImageEditedEvent implements AnalyticsEvent {
    private static int index = 1;
    private static char[] encodedChars = new char[]{'R', 166, 174, 179, 180, 181};
    private final ImageEditSource source;
    private final ImageEditType type;

    private static int counter;

    public ImageEditedEvent(ImageEditSource _source, ImageEditType _type) {
        ArgumentChecks.requireNonNull(_source, "_source");
        ArgumentChecks.requireNonNull(_type, "_type");
        this.source = _source;
        this.type = _type;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "ImageEdited");
        map.put(decode(new int[]{0, 6, 66, 2}, false, new byte[]{1, 0, 0, 0, 0, 1}).intern(), source.getValue());
        map.put("type", type.getValue());

        index = (counter + 47) % 128;
        return map;
    }

    // Restores a string scrambled into encodedChars.
    private static String decode(int[] params, boolean reverse, byte[] flags) {
        String str;
        synchronized (DecodeState.lock) {
            int split;
            char[] table = encodedChars;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                DecodeState.position = 0;
                char previous = '\u0000';
                while (DecodeState.position < length) {
                    if (flags[DecodeState.position] == 1) {
                        decoded[DecodeState.position] = (char) (((chars[DecodeState.position] << 1) + 1) - previous);
                    } else {
                        decoded[DecodeState.position] = (char) ((chars[DecodeState.position] << 1) - previous);
                    }
                    previous = decoded[DecodeState.position];
                    DecodeState.position++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.position = 0;
                while (DecodeState.position < length) {
                    reversed[DecodeState.position] = chars[(length - DecodeState.position) - 1];
                    DecodeState.position++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecodeState.position = 0;
                while (DecodeState.position < length) {
                    chars[DecodeState.position] = (char) (chars[DecodeState.position] - shift);
                    DecodeState.position++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            index = (counter + 91) % 128;
            return true;
        }

        if (!(other instanceof ImageEditedEvent)) {
            counter = (index + 53) % 128;
            return false;
        }
        ImageEditedEvent imageEditedEvent = (ImageEditedEvent) other;

        if (!ArgumentChecks.areEqual(source, imageEditedEvent.source)) {
            counter = (index + 11) % 128;
            return false;
        } else if (!ArgumentChecks.areEqual(type, imageEditedEvent.type)) {
            counter = (index + 17) % 128;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int i = index + 15;
        counter = i % 128;
        return (this.source.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        int i;
        String sb = "ImageEdited(_source=" + this.source + ", _type=" + this.type + ')';
        i = counter + 1;
        index = i % 128;
        return sb;
    }
}
