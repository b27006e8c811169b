// Stand-in for the stories SDK's text defaults (the SDK is not served; no file shows what it sets):
// it sets nothing, so a text view keeps what its caller gave it.
package o

import android.widget.TextView

object TextDefaults {
    fun applyTextDefaults(view: TextView) {}
}
