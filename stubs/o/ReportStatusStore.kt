// Stand-in for the stories SDK's report-status store (the SDK is not served): the preferences
// file, under the name it is given, that keeps which stories were reported.
package o

import android.content.Context

class ReportStatusStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
