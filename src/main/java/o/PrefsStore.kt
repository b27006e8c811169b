/*
 * Declares the typed key/value operations and the named session, device and config accessors that
 * a preference store provides. Callers read and write values by key, and a read that passes no
 * default gets zero, false or null.
 */
package o

import com.app.dream11.model.AuthResponse
import java.io.Serializable

/** The app's key/value preference store, with the session and device values it keeps. */
interface PrefsStore {
    /**
     * Defaults declared on interface methods apply to every call through this interface, and
     * overriding implementations cannot declare defaults of their own.
     */
    fun getInt(key: String, default: Int = 0): Int
    fun getLong(key: String, default: Long = 0L): Long
    fun getString(key: String, default: String? = null): String?
    fun getBoolean(key: String, default: Boolean = false): Boolean
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
    fun putBoolean(key: String, value: Boolean)
    fun clear()
    fun remove(key: String)
    fun contains(key: String): Boolean

    /** Copies the plain store into the encrypted one, once, while encryption is on. */
    fun migrate()
    fun setEncrypted(encrypted: Boolean)
    /**
     * Reads back a model stored under the key, typed by the class argument. The nullable return
     * allows for a key with nothing usable stored.
     */
    fun <M : Serializable> getModel(key: String, classOfModelObject: Class<M>): M?
    fun putModel(key: String, modelObject: Serializable)
    /**
     * The return type is a non-null Int, so an implementation must return some number even when no
     * user is stored.
     */
    fun getUserId(): Int
    fun getEmailId(): String?
    fun getUserFullName(): String?
    fun getAccessToken(): String?
    fun getTeamName(): String?
    fun getRefreshToken(): String?
    fun saveAuthResponse(authResponse: AuthResponse)
    fun setUtmTerm(value: String)
    fun setConfigFlag(value: Boolean)
    fun setClientConfigData(clientConfigData: String)
    fun getClientConfigData(): String?
    fun setSiteId(siteId: String)
    fun setSiteKey(siteId: String)
    fun getSiteKey(): String?
    fun setInstallSourceChanged()
    fun setFirebaseTokenSent(value: Boolean)
    fun isFirebaseTokenSent(): Boolean
    fun getExperimentToken(): String?
    fun setExperimentToken(token: String)
    fun getAdvertiserId(): String?
    fun setAdvertiserId(advertiserId: String)
    fun setFcmToken(fcmToken: String)
    fun setFirstLaunch(value: Boolean)
    fun isFirstLaunch(): Boolean
    fun setUserLanguage(language: String)
    fun getAppLanguage(): String?
    fun getUserLanguage(): String?
    fun isLanguageChanged(): Boolean
    fun clearGeoLocation()
    fun saveLegacyData()
}
