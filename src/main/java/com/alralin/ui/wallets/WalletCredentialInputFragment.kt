/*
 * Shows the first step of linking a wallet: the customer's phone number, the wallet's logo and
 * name, and buttons to cancel or proceed. The host fills the request, checksum, wallet and
 * editability through setArguments, and the view then reads the decoded request when it is built.
 * Proceed asks the wallet module to send an OTP for that phone. The outcome goes to the host
 * activity through WalletLinkCallbacks, which moves on to the OTP step or reports the failure.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import o.WalletCredentialInputBinding as FragmentWalletCredentialInputBinding
import sdk.WalletAnalytics
import o.ScreenArgs
import core.WalletLinkCallbacks
import shared.argument

internal class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    /**
     * setArguments writes all four of these together; the base64 request and checksum are passed
     * to sendOtp as they are.
     */
    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    private var wallet by argument("wallet_type", Wallet.PAYTM)
    private var isMobileNumberEditable by argument("credential_editable", false)
    /**
     * Decoded on first access, so setArguments must run before the view is created or the old
     * request is decoded.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    /**
     * Display name for the "link with" label; the when is an expression over the enum, so a new
     * Wallet value won't compile until it gets a name here.
     */
    private val walletName: String by lazy {
        when (wallet) {
            Wallet.PAYTM -> "Paytm"
            Wallet.MOBIKWIK -> "MobiKwik"
            Wallet.PHONEPE -> "PhonePe"
            Wallet.AMAZONPAY -> "AmazonPay"
            Wallet.ALRALIN -> "AlraLin"
        }
    }

    /**
     * Set only when the host activity implements WalletLinkCallbacks; while it is null, OTP
     * results reach no one.
     */
    private var listener: WalletLinkCallbacks? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    fun setArguments(arguments: ScreenArgs.WalletCredentialArgs) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        wallet = arguments.wallet
        isMobileNumberEditable = arguments.credentialEditable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletLinkCallbacks)
            listener = context
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setTitle("Link Wallet")
        // Tracking gets the enum constant's name (for example "PAYTM"), not the display name from
        // walletName.
        WalletAnalytics.INSTANCE.trackWalletLinkStart(authModel, wallet.name)

        // AMAZONPAY falls to the else branch and keeps the logo the layout already has; only
        // ALRALIN also hides the no-account label.
        when (wallet) {
            Wallet.PAYTM -> binding.logo.setImageResource(R.drawable.ic_paytm_logo)
            Wallet.MOBIKWIK -> binding.logo.setImageResource(R.drawable.ic_mobikwik_logo)
            Wallet.PHONEPE -> binding.logo.setImageResource(R.drawable.ic_phonepe_logo)
            Wallet.ALRALIN -> {
                binding.logo.setImageResource(R.drawable.alralin_red)
                binding.labelNoAccount.visibility = View.GONE
            }
            else -> {}
        }
        binding.labelLinkWith.text = getString(R.string.link_wallet_with, walletName)
        // The phone may be null here; requestOtp checks it again before sending.
        binding.mobileNumberText.text = authModel.customer.phone
        binding.accountDesc.setText(R.string.account_link_desc)
        // Cancel finishes the whole host activity, not only this fragment.
        binding.actionCancel.setOnClickListener { closeFragment() }
        binding.actionProceed.setOnClickListener { requestOtp() }
    }

    private fun closeFragment() {
        activity?.finish()
    }

    private fun requestOtp() {
        val phone = authModel.customer.phone
        // Without a phone number no OTP can be sent, so report it as a failure
        if (phone == null) {
            notifyCancelled()
            return
        }

        // The callback can fire more than once: Loading shows the spinner, then Complete or Error
        // hides it and hands the outcome to the host.
        AlraLin.getWallet().sendOtp(phone, base64Request, checksum, wallet, { response ->
            when (response) {
                is Response.Complete -> {
                    hideProgress()
                    // A null validateToken is passed on as an empty string, so the host always
                    // gets a non-null token.
                    notifyOtpSent(response.data.mobileNumber, response.data.validateToken.orEmpty())
                }
                is Response.Error -> {
                    hideProgress()
                    notifyCancelled()
                }
                Response.Loading -> showProgress()
            }
        }, false)
    }

    private fun notifyOtpSent(mobileNumber: String, validateToken: String) {
        listener?.onOtpSent(mobileNumber, validateToken)
    }

    private fun notifyCancelled() {
        listener?.onOtpFailed()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the buttons don't move when it
        // hides.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // This also runs when the host replaces this fragment with the OTP step.
        activity?.hideKeyboard()
    }
}
