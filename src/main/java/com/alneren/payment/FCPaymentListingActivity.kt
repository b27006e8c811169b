/*
 * Shows a PaymentListingView set up from the launching intent and returns the user's choice to the
 * caller as the activity result. onCreate first initializes the GraphQL session and PaymentSdk
 * with the intent's devMode flag. It then reads the entity id and type, the analytics map and
 * seven view-type ints from the extras and passes them to the view. onAttachedToWindow installs a
 * handler that turns the view's outcome into a result and closes the activity.
 */
package com.alneren.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alneren.payment.interfaces.ProductDetails
import com.alneren.payment.paymentServices.PaymentServices
import com.alneren.payment.type.PaymentEntityType
import app.GraphqlSession as ApiClient
import common.PaymentSdk
import common.R
import common.RestService

class FCPaymentListingActivity : AppCompatActivity() {
    private lateinit var paymentListingView: PaymentListingView
    private lateinit var entityId: String
    private lateinit var entityType: String
    private var analyticsContextParams: MutableMap<String, String> = hashMapOf()
    private val graphqlUrl = "https://int-01.payments.example/graphql"
    /**
     * The seven view types stay at -1 unless onCreate reads a value from the intent.
     */
    private var productViewType: Int = -1
    private var multiProductViewType: Int = -1
    private var attributesViewType: Int = -1
    private var linkSectionViewType: Int = -1
    private var sectionSeparatorViewType: Int = -1
    private var footerViewType: Int = -1
    private var headerViewType: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fc_payment_listing)

        val devMode = intent.getBooleanExtra("devMode", false)
        // The session is initialized here, before the view receives it as its RestService, so the
        // view never gets an uninitialized client.
        ApiClient.instance.initialize(applicationContext, "", devMode, graphqlUrl)
        PaymentSdk.getInstance().setup(application, devMode)
        paymentListingView = findViewById<PaymentListingView>(R.id.payment_listing)!!
        paymentListingView.setRestService(ApiClient.instance as RestService)
        // entityId arrives as an Int extra but is stored as text, so a missing extra becomes the
        // string "-1".
        entityId = intent.getIntExtra("entityId", -1).toString()
        entityType = intent.getStringExtra("entityType").toString()
        analyticsContextParams = intent.extras?.get("analyticsContextParams") as MutableMap<String, String>
        // Each view type falls back to -1 when the caller leaves it out. All seven go to
        // setViewTypes in this fixed order: product, multi product, attributes, link section,
        // separator, footer, header.
        productViewType = intent.getIntExtra("productViewType", -1)
        multiProductViewType = intent.getIntExtra("multiProductViewType", -1)
        attributesViewType = intent.getIntExtra("attributesViewType", -1)
        linkSectionViewType = intent.getIntExtra("linkSectionViewType", -1)
        sectionSeparatorViewType = intent.getIntExtra("sectionSeparatorViewType", -1)
        footerViewType = intent.getIntExtra("footerViewType", -1)
        headerViewType = intent.getIntExtra("headerViewType", -1)
        paymentListingView.setEntityId(entityId)
        // valueOf needs entityType to be exactly the name of a PaymentEntityType constant.
        paymentListingView.setEntityType(PaymentEntityType.valueOf(entityType))
        paymentListingView.setAnalyticsContextParams(analyticsContextParams)
        paymentListingView.setViewTypes(
            productViewType,
            multiProductViewType,
            attributesViewType,
            linkSectionViewType,
            sectionSeparatorViewType,
            footerViewType,
            headerViewType
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs after onCreate, so paymentListingView is already assigned when the handler is
        // set.
        paymentListingView.setHandler(object : PaymentListingView.Handler {
            override fun onProductSelected(productDetails: ProductDetails, orderDetails: String) {
                val data = Intent().apply {
                    // The caller reads both extras back under the keys defined on PaymentServices.
                    putExtra(PaymentServices.FC_PAYMENT_PRODUCT_DETAILS_KEY, productDetails)
                    putExtra(PaymentServices.FC_PAYMENT_ORDER_DETAILS_KEY, orderDetails)
                }
                // A selection is reported as RESULT_FIRST_USER, while onFailure finishes without
                // setResult, so the caller sees RESULT_CANCELED.
                setResult(Activity.RESULT_FIRST_USER, data)
                finish()
            }

            override fun onFailure() {
                finish()
            }
        })
    }
}
