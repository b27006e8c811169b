/*
 * Runs the pay-later linking flow inside one activity that swaps fragments between a credentials
 * screen and an OTP screen. The encoded request, checksum and offer tags come in as intent extras
 * written by createIntent and are read lazily under the same keys. On a fresh start the
 * credentials route is shown; the credentials fragment then reports back through the
 * PayLaterAffected callbacks, and onOtpRequested moves the flow to the OTP route. The flow ends
 * through finishWithResult on success or showError on failure.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding

import core.PayLaterAffected
import o.ScreenFactory
import core.PayLaterRoute
import o.TitleHolder
import util.showSnackbar

internal class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PayLaterAffected {

    private val base64Request by lazy {
        // A missing extra becomes an empty string, so the routes always receive non-null values.
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    private val offerTags by lazy {
        // Stays null when the intent carries no tags, because createIntent only writes this extra
        // for a non-null list.
        intent.extras?.getStringArrayList("offer_tags")
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
            ActivityPaytmLinkFlowBinding::inflate

    /**
     * Screen titles are written into the custom toolbar title view.
     */
    override fun titleHolder() = TitleHolder(binding.toolbarLayout.titleView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()

        // Only a fresh start shows the credentials screen; a re-created screen keeps whatever
        // fragment the container held (the manifest keeps it through configuration changes).
        if (savedInstanceState == null) {
            showRoute(PayLaterRoute.Credentials(
                    base64Request = base64Request,
                    checksum = checksum
            ))
        }
    }

    private fun showRoute(route: PayLaterRoute) {
        // Using the when as an expression, through the trailing let, makes the compiler require a
        // branch for every route type.
        when (route) {
            is PayLaterRoute.Credentials -> {
                ScreenFactory.createPayLaterCredential(
                        route.base64Request,
                        route.checksum,
                        PayLaterEnum.LAZY_PAY.displayName,
                        offerTags
                ).showFragment()
            }
            is PayLaterRoute.Otp -> {
                // The title is set before the swap, so the OTP screen opens under its own heading.
                setTitle("Verify OTP")
                ScreenFactory.createPayLaterVerify(
                        base64Request,
                        checksum,
                        PayLaterEnum.LAZY_PAY.displayName,
                        route.phone,
                        route.transactionRefNo,
                        route.dueDate
                ).showFragment()
            }
        }.let {}
    }

    private fun Fragment.showFragment() {
        // No back-stack entry is added, so Back does not step back to the previous route. The OTP
        // route comes with the initiation's answer, which may find the screen stopped.
        supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                this
        ).commitAllowingStateLoss()
    }

    override fun onOtpRequested(transactionRefNo: String, dueDate: String) {
        showRoute(PayLaterRoute.Otp(
                base64Request = base64Request,
                checksum = checksum,
                phone = base64Request.asAuthModel().customer.phone ?: "",
                transactionRefNo = transactionRefNo,
                dueDate = dueDate
        ))
    }

    override fun showOtpFailed() {
        // The safe call skips the message when the content view cannot be found.
        window.decorView.findViewById<View>(android.R.id.content)
                ?.showSnackbar("", "Couldn't send OTP. Please try again.", false)
    }

    override fun finishWithResult(paymentResult: PaymentResult) {
        finishWithCompleteResult(paymentResult)
    }

    override fun showError(throwable: Throwable) {
        window.decorView.findViewById<View>(android.R.id.content)
                ?.showSnackbar("", throwable.message ?: "Incorrect OTP. Please try again.", false)
        // The activity finishes with an error result right after the message is posted.
        finishWithErrorResult(throwable)
    }

    companion object {

        fun createIntent(context: Context,
                         base64Request: String,
                         checksum: String,
                         offerTags: ArrayList<String>?): Intent {

            return Intent(context, PayLaterActivity::class.java).apply {

                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                // The list is copied into a new ArrayList before it is stored. A null list leaves
                // the extra out, and the activity then reads the tags as null.
                offerTags?.let { putStringArrayListExtra("offer_tags", ArrayList(it)) }
            }
        }
    }
}
