/*
 * Carries a chat-retain event: a FeatureUpdate tagged EventType.CURRENT_RETAIN_CHAT with a channel
 * URL, profile picture, chat type and source, all fixed at construction. The constructor rejects
 * null for every value except profilePic. Each getter also advances the static counters stateA and
 * stateB modulo 128, so calls on any instance change state shared by the whole class. The private
 * decrypt helper builds a string from the static keyTable and keyOffset while holding
 * DecryptState.lock.
 */
package com.app.dream11.chat.models;

import android.graphics.Color;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;

import shared.Checks;
import app.DecryptState;

public final class ChatRetainFeatureUpdate extends FeatureUpdate {
    private final String channelUrl;
    private final String profilePic;
    private final String chatType;
    private final String source;

    public ChatRetainFeatureUpdate(String channelUrl, String profilePic, String chatType, String source) {
        super(EventType.CURRENT_RETAIN_CHAT);
        Checks.checkNotNullParameter(channelUrl, "channelUrl");
        Checks.checkNotNullParameter(chatType, "chatType");
        // The name passed for the source check is built by decrypt from a byte array rather than
        // written as a literal, then interned.
        Checks.checkNotNullParameter(source, decrypt((-16777089) - Color.rgb(0, 0, 0), null, null, new byte[]{-122, -123, -124, -125, -126, -127}).intern());
        this.channelUrl = channelUrl;
        this.profilePic = profilePic;
        this.chatType = chatType;
        this.source = source;
    }

    public final String getChannelUrl() {
        // Adding a constant and taking the remainder keeps stateA and stateB in 0..127; stateA
        // starts at 1, so a first call here sets stateB to (1 + 23) % 128 = 24 and then stateA to
        // (24 + 9) % 128 = 33.
        int i = (stateA + 23) % 128;
        stateB = i;
        int i2 = i % 2;
        String str = this.channelUrl;
        int i3 = (stateB + 9) % 128;
        stateA = i3;
        int i4 = i3 % 2;
        return str;
    }

    public final String getProfilePic() {
        int i = (stateA + 45) % 128;
        stateB = i;
        int i2 = i % 2;
        String str = this.profilePic;
        int i3 = stateA + 9;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final String getChatType() {
        int i = (stateB + 111) % 128;
        stateA = i;
        String str = this.chatType;
        if (i % 2 == 0) {
            // Opaque branch: throws ArithmeticException.
            int i2 = 58 / 0;
        }
        int i3 = stateA + 73;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        // Opaque branch: throws NullPointerException.
        ((ChatRetainFeatureUpdate) null).superHashCode();
        return str;
    }

    public final String getSource() {
        int i = (stateB + 35) % 128;
        stateA = i;
        if (i % 2 != 0) {
            return this.source;
        }
        String str = this.source;
        // Opaque branch: throws NullPointerException.
        ((ChatRetainFeatureUpdate) null).superHashCode();
        return str;
    }

    // Decodes an obfuscated string by reading the given indices in reverse through the key table.
    private static String decrypt(int offset, char[] chars, int[] ints, byte[] bytes) {
        String result;
        synchronized (DecryptState.lock) {
            char[] table = ChatRetainFeatureUpdate.keyTable;
            int shift = ChatRetainFeatureUpdate.keyOffset;
            // useBytes is checked first, so when both flags are true the byte path runs and the
            // chars and ints arguments are never read; the caller passes null for both.
            if (useBytes) {
                char[] out = new char[DecryptState.length = bytes.length];
                DecryptState.index = 0;
                while (DecryptState.index < DecryptState.length) {
                    out[DecryptState.index] = (char) (table[bytes[DecryptState.length
                            - 1 - DecryptState.index] + offset] - shift);
                    DecryptState.index++;
                }
                return new String(out);
            }
            if (useChars) {
                char[] out = new char[DecryptState.length = chars.length];
                DecryptState.index = 0;
                while (DecryptState.index < DecryptState.length) {
                    out[DecryptState.index] = (char) (table[chars[DecryptState.length
                            - 1 - DecryptState.index] - offset] - shift);
                    DecryptState.index++;
                }
                return new String(out);
            }
            char[] out = new char[DecryptState.length = ints.length];
            DecryptState.index = 0;
            while (DecryptState.index < DecryptState.length) {
                out[DecryptState.index] = (char) (table[ints[DecryptState.length
                        - 1 - DecryptState.index] - offset] - shift);
                DecryptState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int stateA = 1;
    private static int stateB;
    private static int keyOffset = 86;
    private static char[] keyTable = new char[]{'\u00c9', '\u00c5', '\u00cb', '\u00c8', '\u00b9', '\u00bb'};
    private static boolean useChars = true;
    private static boolean useBytes = true;
}
