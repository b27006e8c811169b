/*
 * Stores key-value settings in two backing stores, an encrypted one and a plain one, chosen by the
 * mutable isEncrypted flag. Reads use the encrypted store when it is enabled and already holds the
 * key; otherwise they fall back to the plain store, copying any value found there into the
 * encrypted one. Writes, removes and clears always reach the plain store, and also the encrypted
 * store when it is enabled. migrate copies the whole plain store into the encrypted one once, and
 * typed helpers map auth and app settings onto fixed keys.
 */
package o

import android.content.Context
import common.AppLogger
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable

class PrefsStoreImpl(
    private val context: Context,
    private val crypt: Crypto,
    private var isEncrypted: Boolean,
    private val encryptionKey: String,
) : PrefsStore {

    /**
     * Both stores are lazy, so a store is only built on its first access; the encrypted one is
     * never built while encryption stays off and no path touches it.
     */
    private val encryptedPrefs = lazy { EncryptedPrefs.create(context, encryptionKey) }
    private val plainPrefs = lazy { PlainPrefs(context, crypt) }
    private val logger = PrefsLogger(this)

    /**
     * The && short-circuits before encryptedPrefs.value, so checking a key with encryption off
     * does not build the encrypted store.
     */
    private fun encryptedContains(key: String) = isEncrypted && encryptedPrefs.value.contains(key)

    override fun getInt(
        key: String,
        default: Int
    ): Int = read(key, default, ValueType.INT)

    override fun getLong(
        key: String,
        default: Long,
    ): Long = read(key, default, ValueType.LONG)

    /**
     * A null default becomes "" through orEmpty, so a missing key returns "" rather than null
     * through this path.
     */
    override fun getString(
        key: String,
        default: String?,
    ): String? = read(key, default.orEmpty(), ValueType.STRING)

    override fun getBoolean(
        key: String,
        default: Boolean,
    ): Boolean = read(key, default, ValueType.BOOLEAN)

    private fun <T> read(
        key: String,
        default: T,
        valueType: ValueType
    ): T = if (encryptedContains(key)) {
        readEncrypted(key, default, valueType)
    } else {
        readPlain(key, default, valueType)
    }

    private fun <T> readPlain(
        key: String,
        default: T,
        valueType: ValueType
    ): T {
        val result = when (valueType) {
            ValueType.BOOLEAN -> plainPrefs.value.getBoolean(key, default as Boolean)
            ValueType.INT -> plainPrefs.value.getInt(key, default as Int)
            ValueType.FLOAT -> plainPrefs.value.getFloat(key, default as Float)
            ValueType.STRING -> plainPrefs.value.getString(key, default.toString())
            // A LONG read may arrive with an Int default, for example 0, which is widened to 0L;
            // any other default type is returned unchanged without touching the store.
            ValueType.LONG -> when (default) {
                is Long -> plainPrefs.value.getLong(key, default)
                is Int -> plainPrefs.value.getLong(key, default.toLong())
                else -> default
            }
        } as T
        // copy a value that still lives only in the plain store over to the encrypted store
        if (isEncrypted && plainPrefs.value.contains(key)) {
            writeEncrypted(key, result)
        }
        return result
    }

    private fun <T> readEncrypted(
        key: String,
        default: T,
        valueType: ValueType
    ): T {
        return when (valueType) {
            ValueType.BOOLEAN -> encryptedPrefs.value.getBoolean(key, default as Boolean, valueType)
            ValueType.INT -> encryptedPrefs.value.getInt(key, default as Int, valueType)
            ValueType.FLOAT -> encryptedPrefs.value.getFloat(key, default as Float, valueType)
            ValueType.STRING -> encryptedPrefs.value.getString(key, default.toString(), valueType)
            ValueType.LONG -> when (default) {
                is Long -> encryptedPrefs.value.getLong(key, default, valueType)
                is Int -> encryptedPrefs.value.getLong(key, default.toLong(), valueType)
                else -> default
            }
        } as T
    }

    /**
     * The plain store is written even when encryption is on, so it stays a full copy and reads
     * keep working if setEncrypted(false) is called later.
     */
    private fun <T> write(key: String, value: T) {
        if (isEncrypted) writeEncrypted(key, value)
        writePlain(key, value)
    }

    /**
     * Types other than Boolean, Int, Float, String and Long match no branch and are silently not
     * stored.
     */
    private fun <T> writeEncrypted(key: String, value: T) {
        when (value) {
            is Boolean -> encryptedPrefs.value.putBoolean(key, value)
            is Int -> encryptedPrefs.value.putInt(key, value)
            is Float -> encryptedPrefs.value.putFloat(key, value)
            is String -> encryptedPrefs.value.putString(key, value.toString())
            is Long -> encryptedPrefs.value.putLong(key, value)
        }
    }

    private fun <T> writePlain(key: String, value: T) {
        when (value) {
            is Boolean -> plainPrefs.value.putBoolean(key, value)
            is Int -> plainPrefs.value.putInt(key, value)
            is Float -> plainPrefs.value.putFloat(key, value)
            is String -> plainPrefs.value.putString(key, value.toString())
            is Long -> plainPrefs.value.putLong(key, value)
        }
    }

    override fun putInt(key: String, value: Int) {
        write(key, value)
    }

    override fun putLong(key: String, value: Long) {
        write(key, value)
    }

    /**
     * A null value is dropped rather than stored or removed, so the previous value for the key
     * stays in place.
     */
    override fun putString(key: String, value: String?) {
        if (value != null) {
            write(key, value)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        write(key, value)
    }

    override fun clear() {
        if (isEncrypted) encryptedPrefs.value.clear()
        plainPrefs.value.clear()
    }

    override fun remove(key: String) {
        if (isEncrypted) encryptedPrefs.value.remove(key)
        plainPrefs.value.remove(key)
    }

    /**
     * With encryption on, only the encrypted store is asked, so a key held only in the plain store
     * reports false until a read or migrate copies it.
     */
    override fun contains(key: String): Boolean =
        if (isEncrypted) encryptedPrefs.value.contains(key) else plainPrefs.value.contains(key)

    override fun migrate() {
        // Resetting the flag while encryption is off means a later switch back to encryption runs
        // the full copy again.
        if (!isEncrypted) setMigrated(false)
        if (!isEncrypted || hasMigrated()) return
        try {
            val time = System.currentTimeMillis()
            // migrate all existing preferences to encrypted prefs
            val totalKeys = mutableSetOf<String>()
            val unMigratedKeys = mutableSetOf<String>()

            // Any existing encrypted entries are dropped first, so the copy starts from an empty
            // encrypted store; a null key set is treated as empty.
            if (encryptedPrefs.value.keys()?.isNotEmpty() == true) encryptedPrefs.value.clear()
            val map: Map<String, *> = plainPrefs.value.entries()
            PrefsLogger.info("D11Storage.SharedPrefTable: ${map.keys}")
            plainPrefs.value.entries().forEach { (key, value) ->
                val newKey = crypt.decrypt(key)
                totalKeys.add(newKey)
                when (value) {
                    is Boolean -> encryptedPrefs.value.putBoolean(newKey, value)
                    is Int -> encryptedPrefs.value.putInt(newKey, value)
                    is Float -> encryptedPrefs.value.putFloat(newKey, value)
                    is Long -> encryptedPrefs.value.putLong(newKey, value)
                    is String -> encryptedPrefs.value.putString(newKey, crypt.decrypt(value))
                    else -> {
                        // can be other object in shared prefs. But we are asking for boolean,
                        // int, float, string or long only
                        unMigratedKeys.add(newKey)
                        AppLogger.warn("SharedPrefTable found object of unknown type key $key value $value")
                    }
                }
            }
            // The flag goes into the plain store before the sizes are taken, so it is counted in
            // sharedPrefTableSize.
            setMigrated(true)
            val sharedPrefTableSize = plainPrefs.value.entries().size
            val mmkvSize = encryptedPrefs.value.keys()?.size ?: 0
            // Integer percentage of plain entries now present in the encrypted store, truncated;
            // for example 7 encrypted keys against 9 plain entries gives 700 / 9 = 77.
            val migrationPercentage = mmkvSize * 100 / sharedPrefTableSize
            val duration = (System.currentTimeMillis() - time).toString()
            trackMigration(
                mmkvSize,
                sharedPrefTableSize,
                migrationPercentage,
                totalKeys,
                unMigratedKeys,
                duration
            )
        } catch (exception: Exception) {
            // Any failure during the copy is reported as an analytics error event and logged; the
            // migrated flag is only set if the copy loop finishes.
            logMigrationError(exception.message.toString())
            AppLogger.error(exception)
        }
    }

    /**
     * Only flips the flag; it neither copies data nor runs migrate.
     */
    override fun setEncrypted(encrypted: Boolean) {
        this.isEncrypted = encrypted
    }

    private fun hasMigrated() = plainPrefs.value.getBoolean("has_migrated_to_greenfield_mmkv", false)

    private fun setMigrated(value: Boolean) = plainPrefs.value.putBoolean("has_migrated_to_greenfield_mmkv", value)

    private fun trackMigration(
        mmkvEntryCount: Int?,
        sharedPrefEntryCount: Int,
        migrationPercentage: Int,
        totalKeys: Set<String>,
        unMigratedKeys: Set<String>,
        migrationDuration: String
    ) =
        EventSender.send {
            AnalyticsProvider.getInstance().getTracker().trackEvent(
                StorageMigrationSuccessEvent(
                    MigratedKeyCount(mmkvEntryCount ?: 0),
                    MigrationDuration(migrationDuration),
                    MigrationPercentage(migrationPercentage.toDouble()),
                    TotalKeyCount(sharedPrefEntryCount),
                    TotalStorageKeys(totalKeys.toString()),
                    UnMigratedKeys(unMigratedKeys.toString())
                ),
                EventTracker.IN_HOUSE
            )
        }

    private fun logMigrationError(message: String) {
        EventSender.send {
            AnalyticsProvider.getInstance().getTracker().trackEvent(
                ErrorEvent(
                    ErrorMessage(message)
                ),
                EventTracker.IN_HOUSE
            )
        }
    }

    override fun <M : Serializable> getModel(
        key: String,
        classOfModelObject: Class<M>
    ): M? =
        getString(key, "")?.run {
            try {
                SerializerProvider.getInstance().getSerializer().decode(this, classOfModelObject)
            } catch (e: Exception) {
                PrefsLogger.error(
                    "Cannot convert string obtained from prefs into collection of type ${classOfModelObject.name}",
                    e
                )
                null
            }
        }

    override fun getUserId(): Int = getInt("user_id")

    override fun getEmailId(): String? = getString("email_id")

    override fun getUserFullName(): String? = getString("user_full_name")

    override fun getAccessToken(): String? = getString("access_token")

    override fun getTeamName(): String? = getString("team_name")

    override fun getRefreshToken(): String? = getString("refresh_token")

    override fun putModel(key: String, modelObject: Serializable) {
        // The model is stored as the serializer's encoded string, which getModel decodes with the
        // same serializer.
        putString(key, SerializerProvider.getInstance().getSerializer().encode(modelObject))
    }

    override fun saveAuthResponse(authResponse: AuthResponse) {
        // Nullable response fields are written only when present, so absent fields keep their
        // earlier stored values.
        putInt("user_id", authResponse.userId)
        authResponse.email?.let { putString("email_id", it) }
        authResponse.teamName?.let { putString("team_name", it) }
        authResponse.accessToken?.let { putString("access_token", it) }
        authResponse.refreshToken?.let { putString("refresh_token", it) }
        putBoolean("shouldShowOnboarding", authResponse.isShouldShowOnboarding)
        authResponse.stateName?.let { putString("user_state_name", it) }
        putInt("user_state_id", authResponse.stateId)
        // Mobile verification is stored whenever userInfo exists, independent of the
        // verified_status check below.
        if (authResponse.userDetails != null && authResponse.userDetails.userInfo != null) {
            putBoolean(
                "is_mobile_number_phone_verified",
                authResponse.userDetails.userInfo.isMobileVerified
            )
        }
        val userDetails = authResponse.userDetails
        val firebaseConfig = authResponse.firebaseConfig
        // The firebase config is encoded and stored on every call, without a null check here.
        putModel("firebase_config_new", firebaseConfig)
        if (userDetails != null && userDetails.verifiedStatus != null) {
            putString("verified_status", userDetails.verifiedStatus)
            if (userDetails.userInfo != null) {
                val info = userDetails.userInfo
                // saveUserInfo runs only when both verifiedStatus and userInfo are present, and
                // can overwrite the team_name written above.
                saveUserInfo(info)
            }
        }
    }

    private fun saveUserInfo(info: RegisteredUserInfo) {
        // Each putString ignores nulls, so a missing field in info leaves the previously saved
        // value in place.
        putString("referral_code", info.shortRefCode)
        putString("mobile", info.mobileNum)
        putString("user_full_name", info.userFullName)
        putInt("segment", info.userSegment)
        putString("utm_source", info.utmSource)
        putString("utm_ref", info.utmRef)
        putString("team_name", info.teamName)
    }

    override fun setUtmTerm(value: String) {
        putString("utm_term", value)
    }

    override fun setConfigFlag(value: Boolean) {
        putBoolean(PrefKeys.KEY_CONFIG_FLAG, value)
    }

    override fun setClientConfigData(clientConfigData: String) {
        putString(PrefKeys.KEY_CLIENT_CONFIG, clientConfigData)
    }

    override fun getClientConfigData(): String? = getString(PrefKeys.KEY_CLIENT_CONFIG, "")

    override fun setSiteId(siteId: String) {
        putString(PrefKeys.KEY_SITE_ID, siteId)
    }

    override fun setSiteKey(siteId: String) {
        putString(PrefKeys.KEY_SITE_KEY, siteId)
    }

    override fun getSiteKey(): String? = getString(PrefKeys.KEY_SITE_KEY)

    override fun setInstallSourceChanged() {
        putBoolean("isInstallSourceChanged", true)
    }

    override fun setFirebaseTokenSent(value: Boolean) {
        putBoolean("firebase_token_sent", value)
    }

    override fun isFirebaseTokenSent(): Boolean = getBoolean("firebase_token_sent", false)

    override fun getExperimentToken(): String? = getString("experiment-token")

    override fun setExperimentToken(token: String) {
        putString("experiment-token", token)
    }

    override fun getAdvertiserId(): String? = getString("advertiser_id")

    override fun setAdvertiserId(advertiserId: String) {
        putString("advertiser_id", advertiserId)
    }

    override fun setFcmToken(fcmToken: String) {
        putString("fcm_token", fcmToken)
    }

    override fun setFirstLaunch(value: Boolean) {
        putBoolean("first_launch", value)
    }

    override fun isFirstLaunch(): Boolean = getBoolean("first_launch", false)

    override fun setUserLanguage(language: String) {
        putString("user_language", language)
    }

    override fun getAppLanguage(): String? = getString("app_language")

    override fun getUserLanguage(): String? = getString("user_language")

    override fun isLanguageChanged(): Boolean = getBoolean("lang_changed")

    override fun clearGeoLocation() {
        // An empty string is stored instead of removing the key, so contains still reports the key
        // as present.
        putString("geo_location_data", "")
    }

    override fun saveLegacyData() {
        // These values are read before clear() wipes both stores, then written back afterwards;
        // any that were null stay absent because putString skips nulls.
        val clientId = getString(PrefKeys.KEY_CLIENT_ID)
        val appLanguage = getString("app_language")
        val fcmToken = getString("fcm_token")
        val gameConfig = getString("game_config_new")
        val unifiedCachedPhoneNumber = getString("unifiedCachedPhoneNumber")
        clear()
        putString(PrefKeys.KEY_CLIENT_ID, clientId)
        putString("app_language", appLanguage)
        putString("fcm_token", fcmToken)
        putString("unifiedCachedPhoneNumber", unifiedCachedPhoneNumber)
        putString("game_config_new", gameConfig)
        // The key under PrefKeys.KEY_CID is reset to 0 after the wipe.
        putInt(
            PrefKeys.KEY_CID,
            0
        )
        // Records whether crypt reports itself enabled at the time of the wipe.
        putBoolean("is_encrypted", crypt.isEnabled())
    }

}
