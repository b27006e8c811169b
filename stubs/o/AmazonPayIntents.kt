// Stand-in for the Amazon Pay SDK's intents (the SDK is not served): the link and charge pages are
// plain view intents for the Custom Tab; nothing is paid here.
package o

import android.content.Intent
import android.net.Uri
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

object AuthIntentFactory {
    @JvmStatic
    fun wrap(request: CustomTabsAuthRequest, codeChallenge: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://amazonpay.example/authorize").buildUpon()
            .appendQueryParameter("merchantId", request.clientId)
            .appendQueryParameter("codeChallenge", codeChallenge).build())
}

object AmazonPayIntents {
    @JvmStatic
    fun chargeIntent(request: CustomTabsAuthRequest, chargeUrl: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(chargeUrl))
}

/** The link's PKCE pair: a random verifier (sent with the link) and its SHA-256 challenge. */
object AuthTags {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    @JvmStatic
    fun defaultTag(): String = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, FLAGS)

    @JvmStatic
    fun derive(tag: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(tag.toByteArray(Charsets.US_ASCII)), FLAGS)
}
