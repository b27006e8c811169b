/*
 * Runs a single UPI payment, or reports an error at once, based on intent extras built by the
 * companion factories. onCreate either starts the chosen handler (Google Pay, PhonePe or a UPI app
 * intent) or, after recreation, builds a fresh handler without starting it again. onActivityResult
 * passes the external app's result to that handler. The handler reports progress and outcome
 * through responseListener, which toggles the progress bar and finishes the activity with a
 * complete or error result. Back press finishes as a user cancel, and onDestroy cancels the
 * handler.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import app.ActivityUpiBinding
import app.PaymentHandler as UpiHandler
import app.UpiIntentLauncher as UpiIntentHandler
import o.UpiPaymentHandler as GPayHandler
import upi.PhonePeUpiHandler as PhonePeHandler

internal class UpiActivity : Activity() {
    companion object {
        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upi: UPI,
            offerTags: List<String>?
        ): Intent = Intent(context, UpiActivity::class.java).apply {
            // Offer tags are stored only when present. When they are absent, the activity reads
            // null and passes that to the PhonePe handler.
            putExtra("upi_type", upi)
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            if (offerTags != null) {
                putStringArrayListExtra("offer_tags", ArrayList(offerTags))
            }
        }

        fun createUpiAppIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upiApp: UpiApp
        ): Intent = Intent(context, UpiActivity::class.java).apply {
            putExtra("upi_type", UPI.UPI_INTENT)
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            putExtra("upi_app_display_name", upiApp)
        }

        /**
         * This intent carries no request or checksum; startUpi finishes straight away with the
         * given error.
         */
        fun createErrorIntent(
            context: Context,
            errorCode: String,
            errorMessage: String
        ): Intent = Intent(context, UpiActivity::class.java).apply {
            putExtra("upi_type", UPI.UPI_ERROR)
            putExtra("e_id", errorCode)
            putExtra("e_message", errorMessage)
        }
    }

    /**
     * A missing or non-UPI extra falls back to UPI_INTENT. Without an app extra, that path simply
     * finishes.
     */
    private val upiType by lazy {
        intent.getSerializableExtra("upi_type") as? UPI ?: UPI.UPI_INTENT
    }
    private val base64Request by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }
    private val checksum by lazy {
        intent.extras?.getString("checksum") ?: ""
    }
    private val offerTags by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }
    private val upiApp by lazy {
        intent.extras?.getParcelable<UpiApp>("upi_app_display_name")
    }
    /**
     * Used only on the UPI_ERROR path; these defaults apply when the extras are absent.
     */
    private val errorCode by lazy {
        intent.extras?.getString("e_id") ?: "FE001"
    }
    private val errorMessage by lazy {
        intent.extras?.getString("e_message")
            ?: "No network connection"
    }

    private lateinit var binding: ActivityUpiBinding

    /**
     * Each handler is started with its own request code, though onActivityResult forwards every
     * result whatever its code.
     */
    private val gpayRequestCode = 10
    private val phonePeRequestCode = 20
    private val upiIntentRequestCode = 30

    private var upiHandler: UpiHandler? = null

    /**
     * Complete and Error both hide the progress bar before finishing, so a finished activity never
     * leaves it showing. Loading only shows it.
     */
    val responseListener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            when (response) {
                is Response.Complete<*> -> {
                    hideLoading()
                    onComplete(response.data as PaymentResult)
                }

                is Response.Error -> {
                    hideLoading()
                    onError(response.throwable)
                }

                Response.Loading -> showLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the payment on first creation only; a recreated activity keeps waiting for the
        // result of the payment already started.
        if (savedInstanceState == null) {
            startUpi()
        } else {
            restoreHandler()
        }
    }

    /**
     * Rebuilds only the handler object, so a pending result can still be handled. For UPI_ERROR or
     * any unknown type it stays null, and results are then ignored.
     */
    private fun restoreHandler() {
        upiHandler = when (upiType) {
            UPI.GPAY -> GPayHandler(responseListener)
            UPI.PHONEPE -> PhonePeHandler(responseListener)
            UPI.UPI_INTENT -> UpiIntentHandler(responseListener)
            else -> null
        }
    }

    private fun startUpi() {
        when (upiType) {
            UPI.GPAY -> {
                val gPayHandler = GPayHandler(responseListener)
                gPayHandler.startPayment(
                    this,
                    base64Request,
                    checksum,
                    gpayRequestCode,
                    null
                )
                upiHandler = gPayHandler
            }

            UPI.PHONEPE -> {
                val phonePeHandler = PhonePeHandler(responseListener)
                phonePeHandler.startPayment(
                    activity = this,
                    base64Request = base64Request,
                    checksum = checksum,
                    requestCode = phonePeRequestCode,
                    rxTagList = offerTags
                )
                upiHandler = phonePeHandler
            }

            UPI.UPI_INTENT -> {
                val app = upiApp
                // Ends without setting a result.
                if (app == null) {
                    finish()
                } else {
                    val upiIntentHandler = UpiIntentHandler(responseListener)
                    upiIntentHandler.start(
                        activity = this,
                        base64Request = base64Request,
                        checksum = checksum,
                        upiApp = app,
                        requestCode = upiIntentRequestCode
                    )
                    upiHandler = upiIntentHandler
                }
            }

            UPI.UPI_ERROR -> {
                finishWithErrorResult(ErrorResult(errorCode, errorMessage))
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * These run on whatever thread calls responseListener.onEvent.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handler receives the original base64 request along with the result code and data,
        // but not the request code.
        upiHandler?.handleResult(base64Request, resultCode, data)
    }

    fun onComplete(data: PaymentResult) {
        finishWithCompleteResult(data)
    }

    fun onError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    /**
     * Finishes as a user cancel without calling super.
     */
    override fun onBackPressed() {
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Cancels the active handler before teardown, so a payment still in progress is stopped
        // when the activity goes away.
        upiHandler?.cancel()
        super.onDestroy()
    }
}
