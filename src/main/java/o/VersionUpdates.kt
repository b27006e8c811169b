/*
 * Provides static helpers for app version updates. Update checks are delegated to the update
 * feature. buildUpdateMap turns prompt fields into an ordered string-keyed map. toWritableMap
 * copies a VersionUpdateModel into a React Native map, with its app URL passed through one lazily
 * created, shared AppUrlResolver.
 */
package o

import android.media.AudioTrack
import android.view.View
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.LinkedHashMap

object VersionUpdates {
    /**
     * These constants are folded into every output character by the XOR step in decrypt.
     */
    private val cipherOffset: Int = 0
    private val cipherKey: Long = 8757953090726331054L
    private val cipherChar: Char = '\u0000'

    private val appUrlResolverInstance: AppUrlResolver by lazy { AppUrlResolver() }

    /**
     * Returns the same resolver instance on every call, and toWritableMap uses it as well.
     */
    @JvmStatic
    fun appUrlResolver(): AppUrlResolver = appUrlResolverInstance

    @JvmStatic
    fun isUpdateRequired(versionUpdateModel: VersionUpdateModel): Boolean {
        return DreamApplication.getInstance().featureComponent().updateFeature()
            .isUpdateRequired(versionUpdateModel)
    }

    @JvmStatic
    fun isUpdateRequiredSilently(versionUpdateModel: VersionUpdateModel): Boolean {
        return DreamApplication.getInstance().featureComponent().updateFeature()
            .isUpdateRequiredSilently(versionUpdateModel)
    }

    @JvmStatic
    fun buildUpdateMap(
        title: String?,
        message: String?,
        imageUrl: String?,
        appUrl: String?,
        text: String?,
        isCancellable: Boolean
    ): Map<String, Serializable> {
        // LinkedHashMap keeps insertion order, so readers see title, message, imageUrl, appUrl,
        // the text entry and then dismissible.
        val hashMap = LinkedHashMap<String, Serializable>()
        // A null argument is stored as an empty string, so every text key is always present.
        val str: Serializable = title ?: ""
        hashMap["title"] = str
        val str2: Serializable = message ?: ""
        hashMap["message"] = str2
        val str3: Serializable = imageUrl ?: ""
        hashMap["imageUrl"] = str3
        val str4: Serializable = appUrl ?: ""
        hashMap["appUrl"] = str4
        val str5: Serializable = text ?: ""
        // The key for the text value is built at runtime by decrypt, from this seed and the sign
        // of the minimum AudioTrack volume mapped to 1, 0 or -1.
        val seed = (View.resolveSize(0, 0) + 7152).toChar()
        val minVolume = AudioTrack.getMinVolume()
        hashMap[decrypt(charArrayOf(), seed, charArrayOf(),
            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
            charArrayOf()).intern()] = str5
        hashMap["dismissible"] = isCancellable
        return hashMap
    }

    @JvmStatic
    fun toWritableMap(versionUpdateModel: VersionUpdateModel): WritableNativeMap {
        val createMap = WritableNativeMap()
        // The resolver receives both the model and its appUrl, and its result is stored instead of
        // the raw field.
        createMap.putString("appUrl", appUrlResolver().resolveAppUrl(versionUpdateModel, versionUpdateModel.appUrl))
        createMap.putString("imageUrl", versionUpdateModel.imageUrl)
        createMap.putString("upgradeMessageTitle", versionUpdateModel.getUpgradeMessageTitle())
        createMap.putString("upgradeDescription", versionUpdateModel.getUpgradeDescription())
        createMap.putInt("minimumSupportedVersion", versionUpdateModel.minimumSupportedVersion)
        createMap.putInt("recommendedVersion", versionUpdateModel.getRecommendedVersion())
        createMap.putInt("latestVersion", versionUpdateModel.getLatestVersion())
        val num = versionUpdateModel.getPercentage()
        // Percentage, with a capitalised key, is written only when the model has a value, so the
        // key is absent rather than zero when it is null.
        if (num != null) {
            createMap.putInt("Percentage", num.toInt())
        }
        createMap.putArray("newFeatureList", Arguments.fromList(versionUpdateModel.getNewFeatureList()))
        createMap.putBoolean(
            "overrideVersionConfig",
            versionUpdateModel.isVersionOverridenForForceUpdate(
                ConfigProvider.getInstance().appConfig().versionOverride()
            )
        )
        return createMap
    }

    // Decodes an obfuscated string literal.
    private fun decrypt(cs: CharArray, c: Char, cs1: CharArray, i: Int, cs2: CharArray): String {
        // The work runs under CipherState.lock because the loop index and current value are shared
        // CipherState fields. The inputs are cloned, so the caller's arrays stay unchanged.
        return synchronized(CipherState.lock) {
            val cs3 = cs1.clone()
            val cs4 = cs.clone()
            cs3[0] = (c.code xor cs3[0].code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val length = cs2.size
            val cs5 = CharArray(length)
            CipherState.index = 0
            // Each step rewrites one slot of both four-element arrays in rotation, then XORs that
            // slot with the input character and the constants, so the output has the same length
            // as cs2.
            while (CipherState.index < length) {
                val i1 = (CipherState.index + 2) % 4
                val i2 = (CipherState.index + 3) % 4
                CipherState.current = ((cs3[CipherState.index % 4].code * 32718 + cs4[i1].code) % 65535).toChar()
                cs4[i2] = ((cs3[i2].code * 32718 + cs4[i1].code) / 65535).toChar()
                cs3[i2] = CipherState.current
                val i3 = CipherState.index
                val c1 = cs2[CipherState.index]
                cs5[i3] = (cs3[i2].code.toLong() xor c1.code.toLong() xor cipherKey
                        xor cipherOffset.toLong() xor cipherChar.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            String(cs5)
        }
    }
}
