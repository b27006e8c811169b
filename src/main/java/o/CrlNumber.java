package o;

import java.math.BigInteger;

public class CrlNumber extends EncodableObject {
    private BigInteger number;

    public CrlNumber(BigInteger bigInteger) {
        // Numbers below AsyncDifferConfig$Builder.$values are rejected. A null argument makes
        // compareTo throw.
        if (AsyncDifferConfig$Builder.$values.compareTo(bigInteger) <= 0) {
            this.number = bigInteger;
            return;
        }
        throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
    }

    public BigInteger getNumber() {
        return this.number;
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        // Encodes only the number, wrapped as an integer value.
        return new MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$1(this.number);
    }

    @Override
    public String toString() {
        return "CRLNumber: " + getNumber();
    }
}
