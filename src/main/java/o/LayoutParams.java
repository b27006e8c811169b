/*
 * Holds two result variants as immutable subclasses. One wraps a required B2BPGResponseWrapper.
 * The other carries an optional response string, cancel flag and extras Bundle. Each variant
 * compares, hashes and prints itself by its fields, using Checks.areEqual for field equality.
 */
package o;

import android.os.Bundle;

public abstract class LayoutParams {

    public static final class B2BApiResult extends LayoutParams {
        public final B2BPGResponseWrapper b2BPGResponseWrapper;

        public B2BApiResult(B2BPGResponseWrapper b2BPGResponseWrapper) {
            // The byte argument only selects the overload that forwards to the no-argument
            // constructor.
            super((byte) 0);
            // The wrapper must be non-null, which lets hashCode call it without a null check.
            Checks.checkNotNull(b2BPGResponseWrapper, "b2BPGResponseWrapper");
            this.b2BPGResponseWrapper = b2BPGResponseWrapper;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof B2BApiResult)) {
                return false;
            }
            B2BApiResult b2BApiResult = (B2BApiResult) obj;
            return Checks.areEqual(this.b2BPGResponseWrapper, b2BApiResult.b2BPGResponseWrapper);
        }

        @Override
        public final int hashCode() {
            return this.b2BPGResponseWrapper.hashCode();
        }

        @Override
        public final String toString() {
            return "B2BApiResult(b2BPGResponseWrapper=" + this.b2BPGResponseWrapper + ')';
        }
    }

    public static final class B2BScreenResult extends LayoutParams {
        public final Bundle intentExtraBundle;
        public final Boolean isCanceled;
        public final String response;

        /**
         * Any of the three arguments may be null; equals and hashCode both handle null fields.
         */
        public B2BScreenResult(String str, Boolean bool, Bundle bundle) {
            super((byte) 0);
            this.response = str;
            this.isCanceled = bool;
            this.intentExtraBundle = bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof B2BScreenResult)) {
                return false;
            }
            B2BScreenResult b2BScreenResult = (B2BScreenResult) obj;
            if (Checks.areEqual((Object) this.response, (Object) b2BScreenResult.response)) {
                return Checks.areEqual(this.isCanceled, b2BScreenResult.isCanceled) && Checks.areEqual(this.intentExtraBundle, b2BScreenResult.intentExtraBundle);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            String str = this.response;
            int hashCode = str == null ? 0 : str.hashCode();
            Boolean bool = this.isCanceled;
            int hashCode2 = bool == null ? 0 : bool.hashCode();
            Bundle bundle = this.intentExtraBundle;
            // Null fields count as 0 and the three hashes are combined with multiplier 31. For
            // example, all fields null gives 0, and only isCanceled set gives 31 times its hash.
            return (((hashCode * 31) + hashCode2) * 31) + (bundle != null ? bundle.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "B2BScreenResult(response=" + ((Object) this.response) + ", isCanceled=" + this.isCanceled + ", intentExtraBundle=" + this.intentExtraBundle + ')';
        }
    }

    public LayoutParams() {
    }

    /**
     * Does nothing beyond the no-argument constructor; the byte value is ignored.
     */
    public LayoutParams(byte b) {
        this();
    }
}
