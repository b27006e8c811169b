/*
 * Helpers that look for the JDK provider named SunMSCAPI and build JCA signature algorithm names
 * from TLS signature-and-hash pairs.
 */
package o;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.tls.HashAlgorithm;
import org.bouncycastle.tls.SignatureAlgorithm;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.util.Strings;

class JcaUtils {
    static boolean isAvailable() {
        return Security.getProvider("SunMSCAPI") != null;
    }

    static boolean isProvider(String name) {
        return "SunMSCAPI".equals(name);
    }

    static boolean isProvider(Provider provider) {
        return provider != null && isProvider(provider.getName());
    }

    /**
     * Joins the hash and signature names around WITH, upper-casing only the signature name: names
     * sha256 and rsa would give sha256WITHRSA.
     */
    static String getAlgorithmName(SignatureAndHashAlgorithm key) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HashAlgorithm.getName(key.getHash()));
        stringBuilder.append("WITH");
        stringBuilder.append(Strings.toUpperCase(SignatureAlgorithm.getName(key.getSignature())));
        return stringBuilder.toString();
    }
}
