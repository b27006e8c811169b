/*
 * When invoked, reports RESULT_CANCELED with the default intent to the held activity-result
 * callback, if one is set.
 */
package o

import android.app.Activity

private class CancelResultCallback(private val requestCode: Int) : Function0<Unit> {
    override fun invoke() {
        val cb = ActivityResultHolder.callback()
        if (cb != null) {
            cb.invoke(this.requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
        }
    }
}
