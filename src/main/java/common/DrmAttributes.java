/*
 * An immutable pair of DRM scheme and security level, assembled through a mutable Builder whose
 * setters return the builder for chaining; build() copies whatever the builder holds at that
 * moment into a new instance.
 */
package common;

import com.alneren.livestream.type.DRMSecurityLevel;
import com.alneren.livestream.type.DRMType;

/**
 * The device's DRM scheme and security level, as DrmAttributesResolver finds them.
 */
public final class DrmAttributes {
    private final DRMType drmType;
    private final DRMSecurityLevel securityLevel;

    /**
     * Package-private, so code outside the package must go through builder(); either argument may
     * be null, as nothing here checks it.
     */
    DrmAttributes(DRMType drmType, DRMSecurityLevel securityLevel) {
        this.drmType = drmType;
        this.securityLevel = securityLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DRMType drmType;
        private DRMSecurityLevel securityLevel;

        Builder() {
        }

        public Builder drmType(DRMType drmType) {
            this.drmType = drmType;
            return this;
        }

        public Builder securityLevel(DRMSecurityLevel securityLevel) {
            this.securityLevel = securityLevel;
            return this;
        }

        public DrmAttributes build() {
            return new DrmAttributes(this.drmType, this.securityLevel);
        }
    }
}
