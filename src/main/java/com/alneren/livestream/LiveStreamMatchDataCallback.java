/*
 * Receives match and video-source results for one LiveStreamActivity and pushes them into that
 * activity's data binding. Each callback first passes its argument to
 * ExpressionChecks.InstrumentAction. onVideoSourceLoaded stores the source on the activity, and
 * only when it is non-null does it clear BR.loading and ask the activity to show the player.
 * onMatchLoaded clears BR.loading and binds the match under BR.match. onFailure logs the exception
 * and sets BR.loading, and onError shows the message as a toast. Every callback also rewrites the
 * static counters counterA and counterB modulo 128, and these are shared by all instances.
 */
package com.alneren.livestream;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.apollographql.apollo.exception.ApolloException;
import com.alneren.video.base.VideoSource;

import o.ExpressionChecks;
import shared.BR;
import shared.Logger;
import shared.MatchDataListener;
import shared.ShiftCipherState;
import shared.ToastUtils;

public final class LiveStreamMatchDataCallback implements MatchDataListener {
    /**
     * Static, so the value carries over between callbacks and across every instance of this class.
     */
    private static int counterA = 1;
    private static int counterB;
    private static char[] payload = {};
    /**
     * Every binding update goes through activity.getBinding(), so the activity must have its
     * binding set up before any callback arrives.
     */
    final LiveStreamActivity activity;

    /**
     * Package-private, so only code in com.alneren.livestream can create one, each bound to a
     * single activity.
     */
    LiveStreamMatchDataCallback(LiveStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSourceLoaded(VideoSource videoSource) {
        counterB = (counterA + 9) % 128;
        int[] decodeArray = {};
        ExpressionChecks.InstrumentAction(videoSource,
                decodeWithKey(decodeArray, false, new byte[]{1, 0, 0, 0, 1, 1}).intern());
        // The source is stored before the null check, so a null videoSource still replaces the one
        // stored on the activity but skips the binding update and the player.
        LiveStreamActivity.setVideoSource(activity, videoSource);
        // Reads back through the activity's accessor rather than using the argument, and the
        // player is shown only when the stored source is non-null.
        if (LiveStreamActivity.getVideoSource(activity) != null) {
            VideoSource loaded = LiveStreamActivity.getVideoSource(activity);
            Logger.debug(new StringBuilder().append("on success load data ").append(loaded).toString());
            // Loading is cleared before showPlayerFor runs.
            activity.getBinding().setVariable(BR.loading, false);
            LiveStreamActivity.showPlayerFor(activity);
        }
        counterB = (counterA + 15) % 128;
        if (counterB % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onFailure(ApolloException exception) {
        counterB = (counterA + 119) % 128;
        // Loading comes from the parity of counterB. With counterA at its starting 1, counterB =
        // (1 + 119) % 128 = 120, which is even, so loading is set false. With counterA at 2,
        // counterB is 121 and loading is set true.
        boolean loading = counterB % 2 != 0;
        ExpressionChecks.InstrumentAction(exception, "");
        Logger.error("failure fetching data", exception);
        // The binding is fetched once and then reused for the single update.
        ViewDataBinding binding = activity.getBinding();
        binding.setVariable(BR.loading, loading);
    }

    @Override
    public void onMatchLoaded(MatchResponseQuery.Match match) {
        ExpressionChecks.InstrumentAction(match, "match");
        Logger.debug(new StringBuilder().append("match response ").append(match).toString());
        ViewDataBinding binding = activity.getBinding();
        // Loading is cleared before the match is bound, and both updates target the binding that
        // getBinding() returns.
        binding.setVariable(BR.loading, false);
        activity.getBinding().setVariable(BR.match, match);
        // Example: with counterB at 120, counterA becomes (120 + 97) % 128 = 89.
        counterA = (counterB + 97) % 128;
        if (counterA % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onError(String message) {
        counterA = (counterB + 105) % 128;
        // Both branches pass the message to ExpressionChecks and show it as a toast. Which branch
        // runs depends on the parity of counterA = (counterB + 105) % 128.
        if (counterA % 2 != 0) {
            ExpressionChecks.InstrumentAction(message, "msg");
            ToastUtils.showText((Context) activity, message);
        } else {
            ExpressionChecks.InstrumentAction(message, "msg");
            ToastUtils.showText((Context) activity, message);
            ((Object) null).hashCode();
        }
        // Example: with counterA at 97, counterB becomes (97 + 41) % 128 = 10.
        counterB = (counterA + 41) % 128;
    }

    // Unpacks chars from the payload, then applies rotation, reversal and shift as requested.
    private static String decodeWithKey(int[] decodeArray, boolean rev, byte[] keyA) {
        String result;
        // Every loop below uses the static ShiftCipherState.index as its counter, so the whole
        // routine holds the shared lock to keep concurrent callers from moving it.
        synchronized (ShiftCipherState.lock) {
            int start = decodeArray[0];
            int length = decodeArray[1];
            int shift = decodeArray[2];
            int rotation = decodeArray[3];
            char[] source = payload;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (keyA != null) {
                char[] unpacked = new char[length];
                ShiftCipherState.index = 0;
                char previous = '\0';
                while (ShiftCipherState.index < length) {
                    if (keyA[ShiftCipherState.index] == 1) {
                        // Each output char depends on the previous output char, so the chars must
                        // be unpacked strictly from left to right.
                        unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                    } else {
                        unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                    }
                    previous = unpacked[ShiftCipherState.index];
                    ShiftCipherState.index++;
                }
                chars = unpacked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation places. For example, with length 5 and rotation 2,
                // "abcde" becomes "cdeab".
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (rev) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    // Subtracts the shift from every char and wraps within the char range.
                    chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - decodeArray[2]);
                    ShiftCipherState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
