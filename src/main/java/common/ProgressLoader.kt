package common

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A modal spinner shown while the listing loads. */
class ProgressLoader(context: Context) {
    private val dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun show() = dialog.show()

    fun hide() = dialog.dismiss()
}
