/*
 * Links an Amazon Pay wallet in two stages: link records a start event and opens the Amazon Pay
 * consent flow in a Custom Tab under request code 1, and the hosting activity must then forward
 * its result to onResult. On granted consent, linkWallet sends the auth code, redirect URI and the
 * lazily computed tag to the GraphQL link mutation. The listener saved by link receives Loading,
 * then Complete with the wallet balance or Error. Denial, cancellation and SDK errors also reach
 * that listener, and release disposes any pending request.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input as InputValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics

/**
 * base64Request is decoded into authModel and is also sent unchanged, with checksum, in the link
 * mutation.
 */
internal class AmazonPayLinker(val base64Request: String, private val checksum: String) : KeylineHandler {
    /**
     * Set by link and read by every notify path; events raised before link are dropped by the safe
     * calls.
     */
    private var linkListener: ResponseListener<WalletDetails>? = null
    private val disposables = CompositeDisposable()
    /**
     * Decoded once on first use, so analytics calls and the mutation share one AuthModel.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    /**
     * Lazy so that link and linkWallet see the same value: it seeds the Custom Tab theme in link
     * and is sent as codeVerifier in linkWallet, so both must run on one instance.
     */
    private val tag: String by lazy { AuthTags.defaultTag() }

    override fun link(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>) {
        linkListener = linkWalletListener
        WalletAnalytics.INSTANCE.trackWalletLinkStart(authModel, Wallet.AMAZONPAY.name)
        val theme = AuthTags.derive(tag)
        val colorScheme = buildColorParams(activity)
        val intent = buildIntent(colorScheme)
        val apayIntent = CustomTabsAuthRequest.create(activity, base64Request.asAuthModel().merchantKey, intent)
        // Request code 1 must match the check in onResult, and the result arrives only if the
        // activity forwards its activity result here.
        activity.startActivityForResult(AuthIntentFactory.wrap(apayIntent, theme), 1)
    }

    private fun buildColorParams(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.dpay_colorPrimary))
                .build()
    }

    private fun buildIntent(colorSchemeParams: CustomTabColorSchemeParams): CustomTabsIntent {
        // The toolbar colour is set only for the dark colour scheme; the light scheme keeps the
        // defaults.
        return CustomTabsIntent.Builder()
                .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams)
                .build()
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the activity can forward every result
        // here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                fail(ErrorResult.userCancelled()) // Custom Tab got closed.
            } else if (APayError.fromIntent(data) == null) {
                val aPayAuthResponse = APayAuthResponse.valueOf(data)
                // Only GRANTED links the wallet and DENIED reports cancellation; any other status
                // sends no event.
                if (aPayAuthResponse.valueOf() == APayAuthResponse.Status.GRANTED) {
                    WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, true)
                    val token = aPayAuthResponse.authCode
                    val state = aPayAuthResponse.redirectUri
                    linkWallet(tag, token, state)
                } else if (aPayAuthResponse.valueOf() == APayAuthResponse.Status.DENIED) {
                    fail(ErrorResult.userCancelled()) // User has denied the consent.
                }
            } else {
                // When the chain through a yields a non-null name, it becomes the message of an
                // ErrorResult with code FE003; otherwise an unknown error is sent. notifyError is
                // called directly, so the failed status is tracked once here and not again through
                // fail.
                WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
                // Error while requesting for auth consent from user.
                notifyError(APayError.fromIntent(data)?.a?.name
                        ?.let { ErrorResult("FE003", it) }
                        ?: ErrorResult.unknown())
            }
        }
    }

    private fun linkWallet(tag: String, authToken: String, redirectUri: String) {
        WalletAnalytics.trackAmazonPayLinkAuth(authModel)
        // The mutation runs on the io scheduler and results are delivered on the main thread, so
        // listener callbacks run on the UI thread; Loading is sent when the chain is subscribed,
        // before any result.
        val disposable = NetworkClient.graphQlInterface
                .linkAmazonpayWallet(
                        merchantKey = authModel.merchantKey,
                        accountKey = authModel.accountKey,
                        customer = buildCustomer(authModel),
                        checksum = checksum,
                        base64Request = base64Request,
                        authcode = authToken,
                        codeVerifier = tag,
                        redirectUri = redirectUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .subscribe({ result ->
                    WalletAnalytics.trackAmazonPayEvent(authModel, "Success", "AmazonPayLinkAuthStatus", null)
                    notifySuccess(result)
                }, { throwable ->
                    WalletAnalytics.trackAmazonPayEvent(authModel, "Failed", "AmazonPayLinkAuthStatus", null)
                    notifyError(throwable)
                })

        // Kept so release can dispose it; once disposed, the composite disposes anything added
        // later straight away.
        disposables.add(disposable)
    }

    private fun showLoading() {
        linkListener?.onEvent(Response.Loading)
    }

    /**
     * The required id is copied directly, while phone, email and meta are wrapped as optional
     * inputs.
     */
    private fun buildCustomer(authModel: AuthModel): Customer {
        with(authModel) {
            return Customer(
                    id = customer.id,
                    phone = InputValue.optional(customer.phone),
                    email = InputValue.optional(customer.email),
                    meta = InputValue.optional(customer.meta))
        }
    }

    /**
     * Used for cancellation and denial: it records a failed link status, then reports the error.
     */
    private fun fail(th: Throwable) {
        WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
        notifyError(th)
    }

    /**
     * Reports Amazon Pay as linked (true) with the balance taken from the mutation result.
     */
    private fun notifySuccess(result: LinkAmazonpayWalletMutation.Data) {
        linkListener?.onEvent(Response.Complete(WalletDetails(
                Wallet.AMAZONPAY,
                true,
                result.linkAmazonpayWallet.balance)))
    }

    private fun notifyError(error: Throwable) {
        linkListener?.onEvent(Response.Error(error))
    }

    /**
     * Disposal is final: a later link would have its request disposed as soon as it is added, so a
     * new linker is needed instead.
     */
    override fun release() {
        disposables.dispose()
    }
}
