/*
 * Supplies ExoPlayer DefaultLoadErrorHandlingPolicy objects built from a given minimum retry
 * count; create is static, so no Factory instance is needed to call it.
 */
package o;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadErrorHandlingPolicies {
    public static final Factory INSTANCE = new Factory((byte) 0);

    public static final class Factory {
        private Factory() {
        }

        public static LoadErrorHandlingPolicy create(int i) {
            return new DefaultLoadErrorHandlingPolicy(i);
        }

        public Factory(byte b) {
            this();
        }
    }
}
