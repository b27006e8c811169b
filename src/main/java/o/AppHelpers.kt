/*
 * Standalone Android helpers that add count tabs, cap counts for display, read flow-state extras
 * and measure screen and keyboard space. They also dispose tasks quietly, log trace durations and
 * convert GraphQL errors and JSON values. The functions keep no shared state and read only from
 * their receiver or the context passed in.
 */
package o

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.dream11.R
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject

/**
 * The custom view is attached by position, so index must match where addTab put the new tab (the
 * end); otherwise another tab receives the view.
 */
fun TabLayout.createCountTab(
    index: Int,
    tabTag: Any,
    countText: String,
    icon: Int
): View {
    val tabView =
        LayoutInflater.from(context).inflate(R.layout.layout_tab, null) as LinearLayout
    val tabImage = tabView.findViewById<ImageView>(R.id.iv)
    val tabCount = tabView.findViewById<TextView>(R.id.tv)
    val tab = newTab()
    loadIcon(context, icon, tabImage)
    tabCount.text = countText
    tab.setTag(tabTag)
    addTab(tab, false)
    getTabAt(index)?.setCustomView(tabView)
    return tabView
}

/**
 * 100 gives "99+", 99 gives "99"; negative counts pass through unchanged.
 */
fun formatCount(count: Int): String {
    return if (count > 99) {
        "99+"
    } else {
        count.toString()
    }
}

fun FlowState.flowIntExtra(key: String, defaultValue: Int): Int {
    return getExtra(key).toIntOrDefault(defaultValue)
}

fun FlowStateResult.flowStringExtra(key: String): String? {
    // An absent extra gives null; any other value becomes its toString() text.
    return getExtra(key)?.toString()
}

// The keyboard counts as shown when the visible frame ends more than 50dp above the screen bottom.
fun Activity.isKeyboardVisible(): Boolean {
    return try {
        val r = Rect()

        val activityView = window.decorView

        activityView.getWindowVisibleDisplayFrame(r)

        // Example: if the screen is 2000px tall and dpToPx(50f) is 150, a frame bottom of 1200
        // gives 650 (visible) and a bottom of 1900 gives -50 (hidden).
        val heightDiff =
            activityView.context.resources.displayMetrics.heightPixels - (r.bottom + dpToPx(
                50f
            ))
        heightDiff > 0

    } catch (e: Exception) {
        // Any failure while measuring reports the keyboard as hidden.
        e.printStackTrace()
        false
    }
}

/**
 * Example: 2400 - 72 - 126 = 2202. The bars are subtracted whether or not they are currently
 * shown, and a bar with no resource counts as 0.
 */
fun Context.availableHeight(): Int {
    return displayHeight(this) - statusBarHeight(this) - navigationBarHeight(this)
}

private fun displayHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getRealSize(size)
    return size.y
}

private fun statusBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // An id of 0 means the platform dimension was not found.
    if (resourceId > 0) {
        return context.resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

private fun navigationBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        return context.resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

/**
 * Calling it more than once does nothing extra, and an exception is only printed, so teardown code
 * keeps running.
 */
fun DisposableTask.disposeQuietly() {
    try {
        if (!isDisposed) {
            dispose()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The duration is logged as decimal text, and a null key logs nothing.
 */
fun singleTraceAt(jobKey: String?, durationMs: Long) {
    jobKey?.let {
        TraceLogger.logTrace(
            it,
            durationMs.toString()
        )
    }
}

fun GraphQLError.toErrorModel(): ErrorModel {
    val error = ErrorModel(
        ServiceErrorCode,
        ErrorMessageTitle,
        ErrorMessage,
        ServiceErrorCode,
        ErrorHttpCode,
        OperationName,
        ""
    )
    // The source error is kept as the inner exception so callers can still reach the GraphQL
    // details.
    error.error.innerException = this
    return error
}

@SuppressWarnings("unchecked")
fun <T> JSONObject.getJsonValue(key: String): T? {
    // isNull is true for both a missing key and JSON null. The cast to T is unchecked, so a type
    // mismatch shows up only where the caller uses the value.
    return if (isNull(key)) null else get(key) as T
}

fun FlowStates.createFlowState(): FlowState {
    // When flowStateClazz is set, that class is built through its public no-argument constructor;
    // otherwise a plain FlowState wraps this state.
    return flowStateClazz?.let { it.getConstructor().newInstance() as FlowState } ?: FlowState(this)
}
