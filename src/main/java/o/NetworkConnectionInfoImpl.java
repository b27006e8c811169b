/*
 * Holds an immutable pair of network type and mobile subtype that the nested Builder fills in and
 * then turns into an instance. Equality and hashing take both fields into account, and null counts
 * as a valid value for each.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public final class NetworkConnectionInfoImpl extends NetworkConnectionInfo {

    private final NetworkType networkType;

    private final MobileSubtype mobileSubtype;

    /**
     * Private, so instances come only through the package-private overload below, which the
     * Builder calls. Either value may be null.
     */
    private NetworkConnectionInfoImpl(final NetworkType networkType, final MobileSubtype mobileSubtype) {
        super();
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkConnectionInfo)) {
            return false;
        }
        final NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo)o;
        // The comparison uses the other object's getters, so any NetworkConnectionInfo with equal
        // values matches, not just this class. Two null fields match each other.
        return ((this.networkType != null) ? this.networkType.equals(networkConnectionInfo.getNetworkType()) : (networkConnectionInfo.getNetworkType() == null)) && ((this.mobileSubtype != null) ? this.mobileSubtype.equals(networkConnectionInfo.getMobileSubtype()) : (networkConnectionInfo.getMobileSubtype() == null));
    }

    @Override
    public int hashCode() {
        final int n = (this.networkType == null) ? 0 : this.networkType.hashCode();
        // A null field adds 0. The seed 0xF4243 is the same number as the multiplier 1000003, and
        // the multiplication wraps on int overflow.
        return (n ^ 0xF4243) * 1000003 ^ ((this.mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode());
    }

    /**
     * Passes both values straight to the private constructor.
     */
    NetworkConnectionInfoImpl(final NetworkType networkType, final MobileSubtype mobileSubtype, final byte b) {
        this(networkType, mobileSubtype);
    }

    public static final class Builder extends NetworkConnectionInfo.Builder
    {
        private NetworkType networkType;
        private MobileSubtype mobileSubtype;

        @Override
        public NetworkConnectionInfo.Builder setNetworkType(final NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public NetworkConnectionInfo.Builder setMobileSubtype(final MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public NetworkConnectionInfo build() {
            // If no setter was called, both fields are null. Every call makes a new instance, so
            // the builder can be changed and reused after building.
            return new NetworkConnectionInfoImpl(this.networkType, this.mobileSubtype, (byte)0);
        }
    }
}
