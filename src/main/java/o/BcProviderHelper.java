/*
 * Gives ProviderJcaJceHelper a BouncyCastle provider, chosen when each helper is built.
 * getProvider uses the provider registered in java.security.Security under "BC" when it is a
 * BouncyCastleProvider. Otherwise it falls back to one BouncyCastleProvider that it creates itself
 * and keeps in a static field for later helpers.
 */
package o;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jcajce.util.ProviderJcaJceHelper;

public class BcProviderHelper
        extends ProviderJcaJceHelper
{
    private static volatile Provider bcProvider;

    // Uses the registered "BC" provider when it is BouncyCastle, otherwise a shared private instance.
    private static Provider getProvider()
    {
        synchronized (BcProviderHelper.class)
        {
            // Security is queried on every call, so a BC provider registered later takes
            // precedence over the cached fallback.
            Provider localProvider1 = Security.getProvider("BC");
            if (!(localProvider1 instanceof BouncyCastleProvider))
            {
                Provider localProvider2 = bcProvider;
                if (localProvider2 != null) {
                    return bcProvider;
                }
                bcProvider = new BouncyCastleProvider();
                return bcProvider;
            }
            return localProvider1;
        }
    }

    public BcProviderHelper()
    {
        super(getProvider());
    }
}
