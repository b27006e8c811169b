/*
 * Flow state for the crop-image step that carries the image path, a cancel flag and a source
 * string as serializable extras. The primary constructor stores all three. The mask constructor
 * replaces the arguments whose bits are set with defaults before delegating, and the no-argument
 * constructor uses mask 7 to default all three. The extra key for the source is built at run time
 * by decrypt, using the key that the static block sets first.
 */
package com.app.dream11.crop;

import android.view.View;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.CharXorState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CropFlowState extends FlowState {

    public static final String IMAGE_PATH = "image_path";

    public static final String SOURCE = "source";

    public static final String IS_CANCEL = "cancel";

    public static final Companion Companion;

    // Counters that only feed opaque branch arithmetic.
    private static int junkState;

    /**
     * Set once to 41 in the static block (0 + 41, mod 128) and never reassigned, so every default
     * helper reads 41.
     */
    private static int junkSeed;

    // Key used to decode obfuscated string literals.
    private static long decryptKey;

    static {
        // initKey must run before any constructor calls decrypt, which reads decryptKey.
        junkSeed = 1;
        initKey();
        Companion = new Companion((byte) 0);
        try {
            int next = junkState + 41;
            junkSeed = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    public CropFlowState(String path, boolean isCancel, String source) {
        // Registers this state under FlowStates.CROP_IMAGE, passing the remaining superclass
        // arguments as given.
        super(FlowStates.CROP_IMAGE, null, 2, null);
        putExtra(IMAGE_PATH, (Serializable) path);
        putExtra(IS_CANCEL, (Serializable) Boolean.valueOf(isCancel));
        // The source extra's key comes from decrypt, with multiplier 26489, since
        // View.resolveSizeAndState(0, 0, 0) returns 0.
        putExtra(decrypt(new char[]{},
                View.resolveSizeAndState(0, 0, 0) + 26489).intern(), (Serializable) source);
    }

    // Applies defaults for the arguments flagged in mask.
    public CropFlowState(String path, boolean isCancel, String source, int mask, DefaultConstructorMarker marker) {
        // Mask bits: 1 replaces path with "", 2 replaces isCancel, and 4 replaces source with "".
        this(pathOrDefault(path, mask), cancelOrDefault(isCancel, mask), sourceOrDefault(source, mask));
    }

    public CropFlowState() {
        // Mask 7 sets all three bits, so every passed argument is replaced by its default.
        this(null, false, null, 7, null);
    }

    private static String pathOrDefault(String path, int mask) {
        if ((mask & 1) != 0) {
            int next = junkSeed + 15;
            junkState = next % 128;
            int parity = next % 2;
            path = "";
        }
        return path;
    }

    private static boolean cancelOrDefault(boolean isCancel, int mask) {
        if ((mask & 2) != 0) {
            int flag;
            try {
                int next = junkSeed + 3;
                junkState = next % 128;
                // With junkSeed fixed at 41, next is 44, which is even, so flag is 1 and the
                // default isCancel is always false.
                flag = next % 2 != 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            if (flag != 1) {
                isCancel = true;
            } else {
                isCancel = false;
            }
        }
        return isCancel;
    }

    private static String sourceOrDefault(String source, int mask) {
        if ((mask & 4) != 0) {
            int next = junkSeed + 87;
            junkState = next % 128;
            int parity = next % 2;
            int following = junkSeed + 11;
            junkState = following % 128;
            int followingParity = following % 2;
            source = "";
        }
        return source;
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(char[] input, int multiplier) {
        // Locks on CharXorState.lock because index and multiplier are static fields shared with
        // other callers. Each output char is input[i] ^ (i * multiplier) ^ decryptKey.
        String result;
        synchronized (CharXorState.lock) {
            CharXorState.multiplier = multiplier;
            char[] output = new char[input.length];
            CharXorState.index = 0;
            while (CharXorState.index < input.length) {
                output[CharXorState.index] = (char) (int) (input[CharXorState.index]
                        ^ CharXorState.index * CharXorState.multiplier ^ decryptKey);
                CharXorState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    static void initKey() {
        decryptKey = -5510270881740218368L;
    }

    /**
     * Holds no members and is created once in the static block.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
