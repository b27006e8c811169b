/*
 * Shows the account-linking screen, with the customer's phone taken from the decoded request, and
 * starts the pay-later payment when the user proceeds. The initiation callback shows and hides a
 * progress bar. On success it hands the transaction reference and due date to the hosting
 * activity, which opens the OTP step. On an error, or when no phone is present, it asks the host
 * to report that the OTP could not be sent. The host is captured in onAttach, and setArguments
 * fills the argument-backed properties before the screen is shown.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import o.WalletCredentialInputBinding as FragmentWalletCredentialInputBinding

import common.LpAnalytics
import core.PayLaterAffected
import o.ScreenArgs
import shared.argument

internal class PayLaterCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    private var payLaterName by argument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    /**
     * Defaults to an empty list, so initiatePayment is never handed a null tag list from here.
     */
    private var offerTags by argument("offer_tags", arrayListOf<String>())

    /**
     * Decoding waits until first use, so arguments set through setArguments are already in place.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Stays null when the context does not implement PayLaterAffected; every call through it is a
     * safe call, so nothing happens in that case.
     */
    private var toolbarHost: PayLaterAffected? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? PayLaterAffected)?.let { toolbarHost = it }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
            FragmentWalletCredentialInputBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("Link Lazypay")
        binding.logo.setImageResource(R.drawable.ic_lazypay)
        binding.labelLinkWith.text = getString(R.string.link_wallet_with, payLaterName)
        binding.mobileNumberText.text = authModel.customer.phone
        binding.accountDesc.setText(R.string.account_link_desc)

        // The link-account event is tracked each time the view is created.
        LpAnalytics.INSTANCE.trackLinkAccount(authModel, null, null)
        binding.actionProceed.setOnClickListener {
            submitPayment()
        }
        binding.actionCancel.setOnClickListener {
            cancelAndFinish()
        }
    }

    private fun submitPayment() {
        LpAnalytics.INSTANCE.trackTriggerOtp(authModel)
        // Only a null phone counts as blank here; an empty phone still starts the payment.
        val isPhoneBlank = authModel.customer.phone == null
        // origins is null when the phone is missing, and otherwise holds whatever initiatePayment
        // returns. A null in either case reports an OTP failure below.
        val origins = if (isPhoneBlank) null else {
            AlraLin.getPayLater().initiatePayment(
                    base64Request,
                    checksum,
                    offerTags,
                    object : ResponseListener<PayLaterInitiatePaymentResult> {
                        override fun onEvent(response: Response<PayLaterInitiatePaymentResult>) {
                            // Loading shows the progress bar, and both Complete and Error hide it
                            // before moving on.
                            when (response) {
                                is Response.Complete -> {
                                    hideProgress()
                                    // A null reference or due date is forwarded as an empty
                                    // string.
                                    response.data.run { showLoading(txnRefNo.orEmpty(), dueDate.orEmpty()) }
                                }
                                is Response.Error -> {
                                    hideProgress()
                                    notifyOtpFailed()
                                }
                                Response.Loading -> showProgress()
                            }
                        }
                    }
            )
        }
        if (origins == null) {
            notifyOtpFailed()
        }
    }

    /**
     * Despite its name, this only forwards the values to the host, which switches to the OTP
     * screen.
     */
    private fun showLoading(transactionRefNo: String, dueDate: String) {
        toolbarHost?.onOtpRequested(transactionRefNo, dueDate)
    }

    private fun notifyOtpFailed() {
        toolbarHost?.showOtpFailed()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so the screen does not shift.
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun cancelAndFinish() {
        LpAnalytics.INSTANCE.trackCancelLinkingAccount(authModel)
        // The activity closes without setting a result here.
        activity?.finish()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        activity?.hideKeyboard()
    }

    fun setArguments(args: ScreenArgs.PayLaterCredentialArgs) {
        base64Request = args.base64Request
        // A null tag list from the args is stored as an empty list.
        offerTags = args.offerTags ?: arrayListOf()
        checksum = args.checksum
        payLaterName = args.payLaterName
    }
}
