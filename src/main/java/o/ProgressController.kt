/*
 * Shows a horizontal 0–100 progress dialog for a download request, adds a Cancel button when the
 * request allows it, takes integer percentage updates and closes the dialog on dismiss.
 */
package o

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Show and dismiss run on UiExecutor, so the dialog is built and dismissed on the UI thread, but
 * setProgress runs on the caller's thread.
 */
class ProgressController(val context: Context) {
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned inside show; the Cancel button reads it when clicked.
     */
    private lateinit var cancelListener: DownloadCancelListener

    fun show(downloadRequest: DownloadRequest, listener: DownloadCancelListener) {
        UiExecutor.execute {
            try {
                this.cancelListener = listener
                progressDialog = createDialog(context)
                if (downloadRequest.isCancelable()) {
                    progressDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _, _ ->
                        this.cancelListener.onCancel()
                    }
                }
                downloadRequest.getMessage()?.let {
                    progressDialog?.setMessage(it)
                }
                progressDialog?.show()
            }catch (e : Exception){
                // Exceptions while building or showing the dialog are swallowed, so the dialog may
                // stay null.
                e.message
            }
        }
    }

    fun setProgress(progress: String) {
        // Updates before the dialog shows or after it is dismissed are dropped; a non-numeric
        // string throws NumberFormatException.
        if (progressDialog?.isShowing == true)
            progressDialog?.progress = progress.toInt()
    }

    fun dismiss() {
        UiExecutor.execute {
            try{
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun createDialog(context: Context): ProgressDialog {
        return ProgressDialog(context).apply {
            isIndeterminate = false
            max = 100
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // Back and outside touches cannot close the dialog; only the Cancel button, if added,
            // reaches the listener.
            setCancelable(false)
        }
    }
}
