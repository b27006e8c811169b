/*
 * Shows a UPI payment screen: a list of installed UPI apps under a header and, when collect is
 * enabled, a VPA entry field with an optional health banner. Inputs arrive through setArguments or
 * the argument-backed properties, and they must be set before the view is created, since
 * setupViews and the lazy authModel read them there. Tapping an app logs the tap and starts
 * payment through AlraLin's UPI module once; tapping the VPA field swaps this screen for the
 * collect screen. Payment results are not handled here but by the host activity's
 * onActivityResult.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import common.FragmentUpiIntentBinding
import shared.Analytics
import shared.argument
import o.OnUpiAppClickListener
import o.UpiAppListAdapter
import o.UpiListItem
import o.ScreenArgs
import o.ScreenFactory

internal class UPIIntentFragment : BaseFragment<FragmentUpiIntentBinding>(), View.OnClickListener {

    /**
     * Passed to the collect screen; 967 is the same value UPIOptionListActivity handles in
     * onActivityResult.
     */
    private val collectRequestCode = 967
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var upiCollectAvailability: UpiCollectAvailability by argument("upi_collect_availability", UpiCollectAvailability())
    private var upiEnabledApps: ArrayList<UpiApp> by argument("upi_apps", ArrayList())
    /**
     * Defaults to 957, the apps code that UPIOptionListActivity forwards as its own result.
     */
    private var requestCode: Int by argument("req_code", 957)
    // Set once the first UPI app is launched; later taps are only logged.
    private var paymentStarted = false
    /**
     * Decoded on first access, which happens in onViewCreated, so base64Request must already hold
     * the real request by then.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override val bindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentUpiIntentBinding
        get() = FragmentUpiIntentBinding::inflate

    /**
     * Copies every field of the screen arguments into the argument-backed properties; call it
     * before the fragment is attached and its view is created.
     */
    fun setArguments(arguments: ScreenArgs.UpiIntentArgs) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        upiEnabledApps = arguments.upiEnabledApps
        upiCollectAvailability = arguments.upiCollectAvailability
        requestCode = arguments.requestCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setTitle(getString(R.string.dpay_upi))
        Analytics.authModel = authModel
    }

    private fun setupViews() {
        if (upiCollectAvailability.isInstrumentEnabled) {
            with(binding.upiCollect.inputVpa) {
                // A non-focusable field opens no keyboard, so the tap reaches onClick and opens
                // the collect screen instead of allowing typing here.
                isFocusable = false
                setOnClickListener(this@UPIIntentFragment)
            }
            binding.groupUpiCollect.visibility = View.VISIBLE
            updateHealthBanner()
        } else
            binding.groupUpiCollect.visibility = View.GONE

        binding.rvUpiOptions.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Each app row routes to payWithApp; the item list is built once, when the view is set
            // up.
            adapter = UpiAppListAdapter(OnUpiAppClickListener { app ->
                payWithApp(app)
            }, buildItems(upiEnabledApps))
        }
    }

    /**
     * The banner is hidden when health is null or its message is null or empty; otherwise the
     * message is shown, coloured only when textColor passes isValidColor, and the icon is loaded
     * only when its URL is non-empty.
     */
    private fun updateHealthBanner() {
        upiCollectAvailability.health?.run {
            if (!healthMessage.isNullOrEmpty()) {
                binding.upiCollect.healthLayout.healthContainer.visibility = View.VISIBLE
                binding.upiCollect.healthLayout.healthMessage.text = healthMessage
                if (textColor?.isValidColor() == true)
                    binding.upiCollect.healthLayout.healthMessage.setTextColor(Color.parseColor(textColor))
                if (healthIcon.isNotEmpty()) {
                    binding.upiCollect.healthLayout.healthIcon.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(healthIcon).into(binding.upiCollect.healthLayout.healthIcon)
                }
            } else binding.upiCollect.healthLayout.healthContainer.visibility = View.GONE
        }
            ?: run { binding.upiCollect.healthLayout.healthContainer.visibility = View.GONE }
    }

    /**
     * The header always comes first, so a null or empty app list still gives one item; for
     * example, three apps give four items.
     */
    private fun buildItems(apps: ArrayList<UpiApp>?): ArrayList<UpiListItem> {
        val items = ArrayList<UpiListItem>()
        items.add(UpiListItem.Header)
        apps?.forEach { app -> items.add(UpiListItem.App(app)) }
        return items
    }

    private fun payWithApp(app: UpiApp) {
        activity?.let {
            // Every tap is logged, including repeats; the last argument is true only for the tap
            // that actually launches payment.
            Analytics.logPayment(base64Request, "UPI_INTENT", app.displayName
                    ?: "", app.upiHealth?.upiAppHealthStatus?.name?.toLowerCase() ?: "", !paymentStarted)
            if (!paymentStarted) {
                paymentStarted = true
                AlraLin.getUpi().payWithUpiApp(it, base64Request, checksum, app, requestCode)
            }
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.input_vpa) {
            // The collect screen replaces this one in fragment_container and is added to the back
            // stack as "upi-collect", so pressing back returns to this list.
            activity?.supportFragmentManager?.beginTransaction()?.run {
                val fragment = ScreenFactory.createUpiCollect(base64Request, checksum, upiCollectAvailability, collectRequestCode)
                setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom)
                replace(R.id.fragment_container, fragment).addToBackStack("upi-collect").commit()
            }
        }
    }

}
