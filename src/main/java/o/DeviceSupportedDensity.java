/*
 * Wraps one density int as a value type; two instances holding the same int are equal and hash
 * alike.
 */
package o;

/**
 * Wraps one int. Equality compares that int, and hashCode returns it unchanged, so 160 hashes to
 * 160.
 */
public final class DeviceSupportedDensity {
    private final int density;

    /**
     * Any int is accepted, including zero and negatives; no range is checked.
     */
    public DeviceSupportedDensity(int i) {
        this.density = i;
    }

    public final int density() {
        return this.density;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSupportedDensity)) {
            return false;
        }
        if (this.density != ((DeviceSupportedDensity) obj).density) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.density;
    }

    @Override
    public String toString() {
        // Prints as _Device_Supported_Density_Int__(value=160) for a density of 160.
        return "_Device_Supported_Density_Int__(value=" + this.density + ')';
    }
}
