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

    companion object {
        @JvmStatic
        fun getInstance(context: Context): SessionStore = SessionStore(DeviceProvider.getInstance(context).database)
    }
}
