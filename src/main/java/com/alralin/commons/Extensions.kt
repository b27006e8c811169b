/*
 * Gathers Android helpers for density conversion, keyboard control, Gson JSON, enum and colour
 * parsing, and text and drawable styling. Results flow from asAuthModel, which decodes a URL-safe
 * Base64 string into an AuthModel, to the finish helpers. Those wrap data or an ErrorResult in
 * Result and return its JSON under the "result" extra.
 */
package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

/**
 * Divides by the screen density and truncates, so 300 at density 2.0 gives 150.
 */
@Suppress("unused")
val Int.px: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

@Suppress("unused")
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Only the first character is uppercased and the rest lowercased, so "hELLO" becomes "Hello".
 */
@Suppress("unused")
fun String.titleCase() =
    if (isEmpty()) ""
    else this[0].uppercaseChar() + substring(1).lowercase(Locale.getDefault())

@Suppress("unused")
fun Context.hideKeyboard() {
    try {
        // A Context that is not an Activity throws ClassCastException here, which the catch logs.
        val view = (this as Activity).currentFocus ?: return
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Suppress("unused", "deprecation")
fun Context.showKeyboard() {
    try {
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * We're using the below extension functions to convert objects
 */
@Suppress("unused")
inline fun <reified T : Any> String.fromJson() =
    com.google.gson.Gson().fromJson(this, T::class.java)

@Suppress("unused")
inline fun <reified T : Any> T.toJson(): String =
    com.google.gson.Gson().toJson(this, T::class.java)

/**
 * Callers read the Result JSON back from the "result" extra.
 */
@Suppress("unused")
fun <T> getReturnIntent(data: T?, errorResult: ErrorResult?): Intent {
    val intent = Intent()
    val result =
        com.alralin.commons.Result<T>(data = data, errorResult = errorResult)
    val json = result.toJson()
    intent.putExtra("result", json)
    return intent
}

@Suppress("unused")
fun String.asAuthModel(): AuthModel {
    // Malformed Base64 throws IllegalArgumentException, and the decoded bytes are read with the
    // default charset.
    val authModelAsJson = String(Base64.decode(this, Base64.URL_SAFE))
    return authModelAsJson.fromJson()
}

/**
 * We are gonna use these function to quickly and easily finish an activity with the resulting data or
 * an error.
 */

@Suppress("unused")
fun <T> Activity.finishWithCompleteResult(data: T) {
    // The result is set before finish so the caller receives it, and isFinishing prevents a second
    // finish call.
    setResult(Activity.RESULT_OK, getReturnIntent(data, null))
    if (!isFinishing) {
        finish()
    }
}

@Suppress("unused")
fun Activity.finishWithErrorResult(error: Throwable) {
    // A throwable that is not an ErrorResult becomes ErrorResult.unknown(), so its details are not
    // returned.
    when (error) {
        is ErrorResult -> setResult(Activity.RESULT_CANCELED, getReturnIntent(null, error))
        else -> setResult(Activity.RESULT_CANCELED, getReturnIntent(null, ErrorResult.unknown()))
    }
    if (!isFinishing) {
        finish()
    }
}

@Suppress("unused")
inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    return try {
        // Matching on the constant name is exact and case-sensitive, so "red" for a constant RED
        // returns null.
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Empty input is rejected first, and any exception from parseColor, such as for "#12", yields
 * false.
 */
@Suppress("unused")
fun String.isValidColor() =
    isNotEmpty() && runCatching { Color.parseColor(this) }.isSuccess

@Suppress("unused")
fun EditText.limitLength(maxLength: Int) {
    // Replaces the whole array, dropping any filters set earlier.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

@Suppress("unused", "deprecation")
fun TextView.setFromHtml(text: String) {
    // API 24 and above require the mode flag, while older versions only have the one-argument
    // form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        this.text = Html.fromHtml(text)
    }
}

fun Drawable.setColorFilterBackground(backgroundColor: Int) {
    // API 29 and above use BlendModeColorFilter, older versions use the PorterDuff overload, and
    // both tint with SRC_ATOP.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) this.colorFilter =
        BlendModeColorFilter(backgroundColor, BlendMode.SRC_ATOP)
    else this.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
}
