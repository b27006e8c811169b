package app

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import o.DeviceProvider

/** The device's settings, read by key, with the signed-in session and the app's JSON files. */
class AppPreferences(private val context: Context) {

    fun getString(key: String, defaultValue: String?): String? =
        DeviceProvider.getInstance(context).database.preferences.getString(key, defaultValue)

    fun getSession(): SessionStore = SessionStore.getInstance(context)

    /** A JSON file the app ships in its assets, read as the given type; null when absent or unreadable. */
    fun <T> readJson(fileName: String, type: Class<T>): T? = try {
        context.assets.open(fileName).bufferedReader().use { Gson().fromJson(it, type) }
    } catch (e: IOException) {
        null
    } catch (e: JsonParseException) {
        null
    }
}
