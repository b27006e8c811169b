package o;

import org.bouncycastle.jsse.BCX509ExtendedTrustManager;

/**
 * A JSSE trust manager that wraps one of bctls' own and hands that one back (bctls'
 * ExportX509TrustManager, package-private there; its unwrap is getTrustManager here).
 */
interface TrustManagerHolder {
   BCX509ExtendedTrustManager getTrustManager();
}
