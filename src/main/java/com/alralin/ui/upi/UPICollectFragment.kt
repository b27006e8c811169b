/*
 * Shows a UPI ID field and a pay button, and starts a collect payment with the typed ID and the
 * request data held in this fragment's properties. Each property is delegated to argument with a
 * key and a fallback value, and setArguments fills them all from a ScreenArgs object. Since the
 * click handler reads them only at click time, they must be set before the user can press pay.
 */
package com.alralin.ui.upi

import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentUpiCollectBinding
import common.UpiCollectClickListener
import o.ScreenArgs
import shared.argument

/** The "pay by UPI ID" screen: the VPA typed is paid through the UPI collect flow. */
class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var upiCollectAvailability: UpiCollectAvailability by argument("upi_collect_availability", UpiCollectAvailability())
    private var requestCode: Int by argument("req_code", 967)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiCollectBinding
        get() = FragmentUpiCollectBinding::inflate

    /**
     * Copies every ScreenArgs field into the delegated properties; a value not copied keeps the
     * fallback passed to argument.
     */
    fun setArguments(arguments: ScreenArgs.UpiCollectArgs) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        upiCollectAvailability = arguments.upiCollectAvailability
        requestCode = arguments.requestCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is given this fragment so the static handleCollectClick can be called with
        // it and read its private fields.
        binding.payButton.setOnClickListener(UpiCollectClickListener(this))
    }

    companion object {
        /** An empty VPA starts nothing. */
        @JvmStatic
        fun handleCollectClick(fragment: UPICollectFragment) {
            // Surrounding spaces are dropped, so a field holding only spaces counts as empty.
            val vpa = fragment.binding.vpaInput.text.toString().trim()
            // A fragment no longer attached has no activity, so the click is ignored before the
            // VPA is checked.
            val activity = fragment.activity ?: return
            if (vpa.isNotEmpty())
                // The payment runs against the host activity, so its result reaches that activity
                // under requestCode rather than this fragment.
                AlraLin.getUpi().payWithVPA(activity, fragment.base64Request, fragment.checksum, vpa, fragment.requestCode)
        }
    }
}
