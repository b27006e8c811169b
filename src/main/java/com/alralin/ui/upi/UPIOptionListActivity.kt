/*
 * Hosts the UPI flow: it first asks AlraLin's UPI module whether collect is available, then
 * fetches the list of UPI apps. With both answers it shows the app-list fragment, the collect
 * fragment or an empty state. Both calls report Loading, Complete or Error through a
 * ResponseListener, and each Error falls back to default or empty data rather than ending the
 * activity. Payment results come back through onActivityResult and are passed on as this
 * activity's result; pressing back finishes it with a user-cancelled error.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import o.TitleHolder
import o.UpiOptionsBinding
import o.ScreenFactory

class UPIOptionListActivity : BaseActivity<UpiOptionsBinding>() {

    companion object {
        /**
         * The extra keys must match those read by the lazy base64Request and checksum properties.
         */
        fun newIntent(context: Context, base64Request: String, checksum: String): Intent {
            val intent = Intent(context, UPIOptionListActivity::class.java)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            return intent
        }
    }

    /**
     * A missing extra becomes an empty string, not null.
     */
    private val base64Request by lazy { this.intent.extras?.getString("base64_request") ?: "" }
    private val checksum by lazy { this.intent.extras?.getString("checksum") ?: "" }
    /**
     * These two codes must match the codes given to the fragments, or onActivityResult will drop
     * their results.
     */
    private val appsRequestCode = 957
    private val collectRequestCode = 967

    override val bindingInflater: (layoutInflater: LayoutInflater) -> UpiOptionsBinding
        get() = UpiOptionsBinding::inflate

    override fun titleHolder() = TitleHolder(binding.toolbarLayout.titleView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setTitleText(getString(R.string.dpay_upi))
        // Only starts the chain; requestUpiApps runs after this call reports Complete or Error.
        requestUpiCollectAvailability()
        setupActionBar()
    }

    private fun requestUpiCollectAvailability() {
        // If availability fails, the flow still goes on with a default UpiCollectAvailability, so
        // the app list can still load.
        AlraLin.getUpi().getUpiCollectAvailability(base64Request, checksum, object : ResponseListener<UpiCollectAvailability> {
            override fun onEvent(response: Response<UpiCollectAvailability>) {
                when (response) {
                    is Response.Complete<*> -> requestUpiApps(response.data as UpiCollectAvailability)
                    is Response.Error -> requestUpiApps(UpiCollectAvailability())
                    Response.Loading -> showProgress()
                }
            }
        })
    }

    private fun showFragment(upiCollectAvailability: UpiCollectAvailability, upiApps: ArrayList<UpiApp>) {
        var fragment: BaseFragment<*>? = null
        // Apps take priority, since the intent fragment also shows the collect field when it is
        // enabled; with no apps, collect is shown alone; with neither, the empty state appears.
        // For example, zero apps and collect disabled gives the empty state.
        when {
            upiApps.size > 0 -> fragment = ScreenFactory.createUpiIntent(base64Request, checksum, upiApps, upiCollectAvailability, appsRequestCode)
            upiCollectAvailability.isInstrumentEnabled -> fragment = ScreenFactory.createUpiCollect(base64Request, checksum, upiCollectAvailability, collectRequestCode)
            else -> {
                binding.groupFragmentContainer.visibility = View.GONE
                binding.groupEmptyState.visibility = View.VISIBLE
            }
        }

        // The progress bar is hidden only when a fragment is shown; the empty-state branch relies
        // on the caller having hidden it already.
        fragment?.let {
            binding.groupEmptyState.visibility = View.GONE
            binding.groupFragmentContainer.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, it)
                    .commit()
        }
    }

    private fun requestUpiApps(upiCollectAvailability: UpiCollectAvailability) {
        // Takes this activity as a parameter, unlike the availability call.
        AlraLin.getUpi().getUpiAppsList(this, base64Request, checksum, object : ResponseListener<UpiAppsResponse> {
            override fun onEvent(response: Response<UpiAppsResponse>) {
                when (response) {
                    is Response.Complete<*> -> {
                        hideProgress()
                        val upiAppsResponse = response.data as UpiAppsResponse
                        showFragment(upiCollectAvailability, ArrayList(upiAppsResponse.upiApps))
                    }
                    is Response.Error -> {
                        hideProgress()
                        response.throwable
                        // A failed app lookup counts as zero apps, so the screen falls back to
                        // collect or the empty state.
                        showFragment(upiCollectAvailability, ArrayList())
                    }
                    Response.Loading -> showProgress()
                }
            }

        })
    }

    private fun showEmpty() {
        hideProgress()
        showFragment(UpiCollectAvailability(), ArrayList())
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back does not pop to an earlier screen here; it ends the flow with a cancelled error
        // result.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for either payment code are passed through unchanged and the activity finishes;
        // other request codes reach only super.
        when (requestCode) {
            appsRequestCode, collectRequestCode -> {
                setResult(resultCode, data)
                finish()
            }
        }
    }

}
