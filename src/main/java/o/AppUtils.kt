/*
 * Top-level helpers used across the app: RxJava thread hops, lenient conversion of Serializable
 * values to Int, Long or String, a first-word abbreviation, tracking extensions that copy a
 * property map onto a NewEvents, an adapter from a Retrofit Call to an Observable, and guards that
 * run a block only when enabled or only on automation builds. The functions keep no shared state,
 * so each call stands alone.
 */
package o

import android.content.Context
import android.content.Intent
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import com.alralin.commons.Response

/**
 * Returns the subscription so the caller can cancel it; an exception from block goes to the error
 * consumer, which reads its message and drops it, so it is not rethrown.
 */
fun runOnBackgroundThread(block: () -> Unit): Disposable =
    Observable
        .fromCallable { block() }
        .subscribeOn(Schedulers.computation())
        .subscribe(
            { },
            { throwable -> throwable.message }
        )

/**
 * Returns at once and keeps no subscription, so the scheduled block cannot be cancelled.
 */
fun runOnMainThread(block: () -> Unit) {
    Observable
        .fromCallable { block() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe()
}

val MatchStatus.isNotUpcoming get() = this !in arrayOf(MatchStatus.NOT_STARTED, MatchStatus.UP_COMING)

/**
 * Numbers are truncated, so 3.9 gives 3; "12" parses to 12, while "abc" logs a stack trace and
 * gives fallback; null and other types give fallback.
 */
fun Serializable?.toIntOr(fallback: Int) = when (this) {
    is Number -> toInt()
    is String -> try { toInt() } catch (ex: NumberFormatException) {
        ex.printStackTrace()
        fallback
    }
    else -> fallback
}

/**
 * Follows the same rules as toIntOr, but the fallback may be null, so the result is a nullable
 * Long.
 */
fun Serializable?.toLongOr(fallback: Long?) = when (this) {
    is Number -> toLong()
    is String -> try { toLong() } catch (ex: NumberFormatException) {
        ex.printStackTrace()
        fallback
    }
    else -> fallback
}

fun Serializable?.toStringOr(fallback: String?) = when (this) {
    is String -> this
    else -> fallback
}

/**
 * Replaces the first word with [abbr], or with the first word's initial when [abbr] is blank.
 */
fun String?.abbreviate(abbr: String?): String {
    if (this == null) return ""
    var temp: String
    try {
        temp = this
        val words = temp.split(" ")
        // With abbr null, "Royal Challengers Bangalore" becomes "R Challengers Bangalore"; with
        // abbr "RCB" it becomes "RCB Challengers Bangalore"; a one-word string is only trimmed.
        if (words.size > 1) {
            val secondWord: String
            if (abbr.isNullOrBlank()) {
                // A leading space makes the first word empty, so substring throws and the catch
                // returns the input unchanged.
                secondWord = words.first().substring(0, 1)
            } else {
                secondWord = abbr
            }
            temp = "$secondWord "
            for (i in 1 until words.size) {
                temp = "$temp${words[i]} "
            }
        }
        temp = temp.trim()
    } catch (e: Exception) {
        temp = this
    }
    return temp
}

fun EventTracker.trackEvent(
    name: String,
    properties: Map<String, Serializable>? = null,
    category: EventCategory = EventCategory.`$UNKNOWN`
) {
    // The event is built and sent on the computation scheduler, so this returns before tracking
    // finishes.
    runOnBackgroundThread {
        NewEvents(name, category).apply {
            properties?.forEach { addProperty(it.key, it.value) }
        }.let { trackEvent(it) }
    }
}

fun EventTracker.trackCodegenEvent(
    name: String,
    properties: Map<String, Serializable>? = null,
    category: EventCategory = EventCategory.`$UNKNOWN`
) {
    // Unlike trackEvent, this builds and sends the event synchronously on the calling thread.
    NewEvents(name, category).apply {
        properties?.forEach { addProperty(it.key, it.value) }
    }.let { trackCodegenEvent(it) }
}

fun Context.launchableApps(): Map<String, String> = packageManager
    .queryIntentActivities(
        Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        0
    )
    .filter { it.activityInfo.packageName != null }
    .associate { it.activityInfo.packageName to it.loadLabel(packageManager).toString() }

fun <T : Any> Call<T>?.toObservable() = Observable.create<T> { emitter ->
    this?.enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            emitter.onError(NetworkErrorMapper.getInstance().map(t))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (body != null) {
                emitter.onNext(body)
            } else {
                emitter.onError(response.errorFromResponse())
            }
            emitter.onComplete()
        }
    })
}

/**
 * NONE skips locking, so the value should be read from one thread only; otherwise the initializer
 * may run more than once.
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

fun List<String>.toReadableArray(): ReadableArray {
    return Arguments.createArray().apply {
        forEach { pushString(it) }
    }
}

/**
 * Returns null on success, and also when enable is false, in which case block never runs;
 * otherwise it logs the caught exception and returns it.
 */
fun tryCatchLogged(enable: Boolean, block: () -> Unit) =
    if (enable) try {
        block()
        null
    } catch (ex: Exception) {
        ErrorLogger("KotlinUtils#tryCatchBlock").log(ex)
        ex
    } else null

fun runAutomationOnly(block: () -> Unit) {
    if (!BuildConfig.IS_AUTOMATION_BUILD) throw IllegalAccessError("Block cannot be executed on non-automation builds")
    else block()
}
