/*
 * Hosts one card-payment screen chosen by the flow type in the launching intent: adding a card,
 * saving a card, or a CVV screen for the ACS flow. The companion builders put the flow type, the
 * base64 request and the checksum into the intent, and onCreate reads them back before picking the
 * fragment. Any result from an activity it starts is passed straight back to its caller, and the
 * activity then closes. A back press at the root of the back stack ends the activity with a
 * user-cancelled error result.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityCardBinding
import o.PaymentEventTracker as AnalyticsTracker
import o.TitleHolder
import o.ScreenFactory

class CardActivity : BaseActivity<ActivityCardBinding>() {

    private val flow by lazy { intent.getSerializableExtra("flow")?.toString() ?: "" }
    /**
     * Stays 0 when the extra is missing, and 0 matches no flow, so showFragment then shows
     * nothing.
     */
    private var flowType = 0

    /**
     * Uses the same key as EXTRA_CARD_TOKEN, and only the ACS builder sets it, so the other flows
     * read "" here.
     */
    private val cardToken by lazy { intent.extras?.getString("card_token") ?: "" }

    /**
     * Passed to the add-card screen only in the save-card flow; the new-card flow leaves it out.
     */
    private val saveCardCode = 987
    private val acsCode = 654

    /**
     * These stay "" unless the intent holds the key, and that "" is what the screens and the
     * analytics calls receive.
     */
    private var base64Request = ""
    private var checksum = ""

    override val bindingInflater: (LayoutInflater) -> ActivityCardBinding = ActivityCardBinding::inflate

    override fun titleHolder() = TitleHolder(binding.toolbarLayout.titleView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before showFragment, which branches on flowType and uses the request and
        // checksum.
        readIntentExtras()
        // On recreation the fragment manager restores the earlier fragment, so a second replace is
        // skipped.
        if (savedInstanceState == null) showFragment()

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
    }

    private fun readIntentExtras() {
        intent.extras?.let {
            flowType = it.getInt(EXTRA_CARD_FLOW, 0)
            if (it.containsKey("base64_request")) {
                base64Request = it.getString("base64_request", "")
            }
            if (it.containsKey("checksum")) {
                checksum = it.getString("checksum", "")
            }
        }
    }

    private fun showFragment() {
        // The two add-card branches commit their own transaction and give null. Only the ACS
        // branch returns a fragment, which is committed below.
        val fragment = when (flowType) {
            FLOW_TYPE_NEW_CARD -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        ScreenFactory.createAddCard(base64Request, checksum)
                    )
                    .commit()
                null
            }
            FLOW_TYPE_SAVE_CARD -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        ScreenFactory.createAddCard(base64Request, checksum, saveCardCode)
                    )
                    .commit()
                null
            }
            FLOW_TYPE_ACS -> {
                ScreenFactory.createCvv(base64Request, checksum, acsCode, cardToken, false, false, 0)
            }
            else -> null
        }

        if (fragment == null) return

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                fragment
            )
            .commit()
    }
    /**
     * Forwards every result whatever the request code, so the caller sees the child's result code
     * and data unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // With no back-stack entry, save-card and ACS log a cancelled payment before finishing.
        // New-card finishes without logging.
        if (fragmentManager.backStackEntryCount == 0) {
            when (flowType) {
                FLOW_TYPE_SAVE_CARD -> {
                    AnalyticsTracker.INSTANCE.trackPaymentStatus(base64Request.asAuthModel(),
                        CardTransactionType.SAVE_CARD_AND_PAY, PaymentStatus.CANCELLED, true)
                }
                FLOW_TYPE_ACS -> {
                    AnalyticsTracker.INSTANCE.trackPaymentStatus(base64Request.asAuthModel(),
                        CardTransactionType.ACS, PaymentStatus.CANCELLED, true)
                }
            }

            finishWithErrorResult(ErrorResult.userCancelled())
        } else {
            // With entries on the back stack, back pops to the earlier screen and the activity
            // stays open.
            super.onBackPressed()
        }
    }

    companion object {

        const val EXTRA_CARD_FLOW = "card_flow"
        const val FLOW_TYPE_NEW_CARD = 1
        const val FLOW_TYPE_SAVE_CARD = 2
        const val FLOW_TYPE_ACS = 3
        const val EXTRA_CARD_TOKEN = "card_token"

        /**
         * All three builders set the flow type, request and checksum. Only newAcsIntent adds the
         * card token.
         */
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String
        ) = Intent(context, CardActivity::class.java).apply {
            putExtra(EXTRA_CARD_FLOW,
                FLOW_TYPE_NEW_CARD
            )
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
        }

        fun newSaveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String
        ) = Intent(context, CardActivity::class.java).apply {
            putExtra(EXTRA_CARD_FLOW,
                FLOW_TYPE_SAVE_CARD
            )
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
        }

        fun newAcsIntent(
            context: Context,
            base64Request: String,
            checksum: String, cardToken: String,
        ) = Intent(context, CardActivity::class.java).apply {
            putExtra(EXTRA_CARD_FLOW,
                FLOW_TYPE_ACS
            )
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            putExtra(EXTRA_CARD_TOKEN, cardToken)
        }
    }
}
