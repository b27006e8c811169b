package o;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.util.Strings;

class obtainUpdateOp {
    static boolean isAvailable() {
        // True only when a provider named SunMSCAPI is registered in this runtime.
        return Security.getProvider("SunMSCAPI") != null;
    }

    static boolean isProvider(String name) {
        return "SunMSCAPI".equals(name);
    }

    static boolean isProvider(Provider provider) {
        return provider != null && isProvider(provider.getName());
    }

    /**
     * Builds a combined name of the form digest, then "WITH", then the signature name.
     */
    static String getAlgorithmName(writeCompressed key) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DeviceProfileWriter.getDigestName(key.getHash()));
        stringBuilder.append("WITH");
        stringBuilder.append(Strings.InstrumentAction(utf8Length.getName(key.getSignature())));
        return stringBuilder.toString();
    }
}
