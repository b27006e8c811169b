/*
 * Runs the two-step wallet link flow in one fragment container: first the credential step, then
 * OTP verification. Its intent extras come from createIntent and are read lazily on first use: the
 * wallet, request, checksum and editability. The fragments call back through WalletLinkCallbacks.
 * A sent OTP swaps in the verify screen with the returned number and token. A failed send shows a
 * snackbar, and a linked wallet finishes the activity with the wallet details.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import o.TitleHolder
import o.ScreenFactory
import core.WalletLinkCallbacks
import core.WalletLinkStep
import util.showSnackbar

internal class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletLinkCallbacks {

    /**
     * A missing extra gives an empty string rather than null; the checksum below works the same
     * way.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    private val credentialEditable: Boolean by lazy {
        intent.extras?.getBoolean("credential_editable", false) ?: false
    }

    /**
     * This extra has no fallback: casting a missing value to Wallet throws, so every launch must
     * set it, which createIntent does.
     */
    private val wallet: Wallet by lazy {
        intent.extras?.getSerializable("wallet_type") as Wallet
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
        ActivityPaytmLinkFlowBinding::inflate

    override fun titleHolder() = TitleHolder(binding.toolbarLayout.titleView)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
        // Only a fresh start shows the credential step; a re-created screen keeps whatever
        // fragment the container held (the manifest keeps it through configuration changes).
        if (bundle == null) showStep(WalletLinkStep.Step(base64Request, checksum, credentialEditable))
    }

    /**
     * Both steps get the wallet from the extras. The OTP step also takes its request and checksum
     * from the activity's own fields and sets the toolbar title. The credential fragment sets its
     * own title when its view is created.
     */
    private fun showStep(behaviour: WalletLinkStep) {
        val fragment = when (behaviour) {
            is WalletLinkStep.Step -> ScreenFactory.createWalletCredentialInput(wallet, behaviour.base64Request, behaviour.checksum, behaviour.credentialEditable)
            is WalletLinkStep.OtpStep -> {
                setTitle("Verify OTP")
                ScreenFactory.createWalletVerify(wallet, base64Request, checksum, behaviour.mobileNumber, behaviour.validateToken)
            }
        }
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment) {
        // Nothing is added to the back stack, so back leaves the activity instead of returning to
        // the credential step. The OTP step comes with the send's answer, which may find the
        // screen stopped (the user gone to the messages app for the OTP).
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onOtpSent(mobileNumber: String, validateToken: String) {
        showStep(WalletLinkStep.OtpStep(base64Request, checksum, mobileNumber, validateToken))
    }

    /**
     * The credential fragment stays in place, so the user can press proceed again. The message is
     * attached to the window's content view.
     */
    override fun onOtpFailed() {
        window.decorView.findViewById<View>(android.R.id.content)?.showSnackbar("", "Couldn't send OTP. Please try again.", false)
    }

    override fun onWalletLinked(walletDetails: WalletDetails) {
        finishWithCompleteResult(walletDetails)
    }

    companion object {
        /**
         * These keys must match the ones read above and in the credential fragment's arguments.
         * The wallet goes in as a Serializable and is read back with getSerializable.
         */
        fun createIntent(context: Context, wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean): Intent {
            return Intent(context, WalletLinkActivity::class.java).apply {
                putExtra("wallet_type", wallet)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("credential_editable", credentialEditable)
            }
        }
    }
}
