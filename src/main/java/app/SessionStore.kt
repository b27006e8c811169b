package app

import android.content.Context
import common.Database
import o.DeviceProvider

/** The signed-in session as the video GraphQL client reads it: the device's settings, where the tokens are kept. */
class SessionStore private constructor(val database: Database) {

    val accessToken: String
        get() = database.sharedPreferences.getString("access_token", "")

    val refreshToken: String
        get() = database.sharedPreferences.getString("refresh_token", "")

    fun getToken(): String = accessToken

    /** What the user signed up with, as the sign-up flow stored it ("" before). */
    fun getSignupData(): String = database.sharedPreferences.getString("signup_data", "")

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = database.sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = database.sharedPreferences.putBoolean(key, value)

    fun getInt(key: String, defaultValue: Int): Int = database.sharedPreferences.getInt(key, defaultValue)

    fun getString(key: String, defaultValue: String): String = database.sharedPreferences.getString(key, defaultValue)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): SessionStore = SessionStore(DeviceProvider.getInstance(context).database)
    }
}
