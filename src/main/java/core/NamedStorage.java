/*
 * Bouncy Castle key parameter that also carries a name string, set at construction and returned by
 * getName.
 */
package core;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class NamedStorage extends AsymmetricKeyParameter {
    private final String name;

    protected NamedStorage(boolean keyExchangeOnly, String name) {
        super(keyExchangeOnly);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
