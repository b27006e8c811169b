/*
 * Shows a dialog with only a spinner, which the user cannot dismiss while a payment page processes
 * the payment.
 */
package com.alralin.commons

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A blocking progress dialog shown while a payment page processes the payment.
 */
class PaymentProcessingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on the fragment, because DialogFragment applies it to the dialog it shows, so back
        // presses do not close it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .setCancelable(false)
            .create()
}
