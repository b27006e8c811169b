/*
 * Wraps each wallet GraphQL operation in an RxJava Observable, built from a base64-encoded request
 * string and its checksum. Each method decodes the request with asAuthModel and takes the merchant
 * key, account key and customer details from it. It maps the Wallet enum to its GraphQL form
 * through WalletMappers and passes everything to the shared GraphQlInterface. Only
 * fetchWalletBalance reshapes its response, into a WalletDetails; every other method returns the
 * interface's Observable as is.
 */
package core

import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import common.WalletMappers
import io.reactivex.Observable as ApiCall
import o.GraphQlInterface
import o.NetworkClient

object WalletRequests {

    /**
     * Resolved on first use, so NetworkClient is read only when the first request is built; after
     * that every method shares this one instance.
     */
    private val graphQlInterface: GraphQlInterface by lazy { NetworkClient.graphQlInterface }

    /**
     * Optional amount, device and version arguments are passed through as null when omitted. The
     * response is converted with the same wallet that was queried, so the result always reports
     * the requested wallet.
     */
    fun fetchWalletBalance(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        transactionAmount: Double? = null,
        deviceId: String? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletDetails> {
        val authModel = base64Request.asAuthModel()
        return graphQlInterface.fetchWalletBalance(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            checksum,
            base64Request,
            WalletMappers.toGraphQlWallet(wallet),
            transactionAmount,
            deviceId,
            walletVersionCode
        ).map { it.toWalletDetails(wallet) }
    }

    /**
     * The partner meta is read as both a PhonePe and an AlraLin variant; whichever cast does not
     * match gives null, and every later field falls back from that null.
     */
    private fun FetchWalletBalanceQuery.Data.toWalletDetails(wallet: Wallet): WalletDetails {
        val paymentPartnerMeta = walletFetchBalance.paymentPartnerMeta
        val phonePeMeta = paymentPartnerMeta?.asPhonePeMeta
        val alraLinMeta = paymentPartnerMeta?.asAlraLinWalletMeta
        // A response with no isLinked value counts as not linked.
        val isWalletLinked = walletFetchBalance.isLinked ?: false
        val balance = walletFetchBalance.balance
        // PhonePe reads its message from the PhonePe meta, and every other wallet reads it from
        // the AlraLin meta, so a wallet without its matching meta gets a null message.
        val displayMessage = when (wallet) {
            Wallet.PHONEPE -> phonePeMeta?.displayMessage
            else -> alraLinMeta?.displayMessage
        }
        // The debit and top-up flags exist only on PhonePe meta. For an AlraLin response both
        // arrive as false, false, and isTransactionPossible decides from those defaults.
        val transactionPossible = wallet.isTransactionPossible(
            phonePeMeta?.debitPossible ?: false,
            phonePeMeta?.topupPossible ?: false
        )

        // startSignupFlow is negated here, so true becomes false. When there is no AlraLin meta,
        // this argument and the two limits are null rather than false.
        return WalletDetails(
            wallet,
            isWalletLinked,
            balance,
            displayMessage,
            transactionPossible,
            alraLinMeta?.startSignupFlow?.not(),
            alraLinMeta?.creditLimitAvailable,
            alraLinMeta?.debitLimitAvailable
        )
    }

    /**
     * Unlike the other customer builds, the phone field here is the mobileNumber argument, not the
     * phone decoded from the request.
     */
    fun sendWalletOtp(
        base64Request: String,
        checksum: String,
        mobileNumber: String,
        deviceId: String,
        wallet: Wallet
    ): ApiCall<WalletSendOtpMutation.WalletOtpSend?> {
        val authModel = base64Request.asAuthModel()
        // Input.fromNullable wraps each optional customer field, so a null email or meta is sent
        // as an absent value instead of failing.
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(mobileNumber),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        return graphQlInterface.sendWalletOtp(
            authModel.merchantKey,
            authModel.accountKey,
            customer,
            base64Request,
            checksum,
            deviceId,
            WalletMappers.toGraphQlWallet(wallet)
        )
    }

    /**
     * The customer phone comes from the decoded request, so it is not necessarily the number
     * passed to sendWalletOtp. The otp and validateToken are forwarded unchanged.
     */
    fun validateWalletOtp(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        transactionAmount: Double? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletOtpValidateMutation.WalletOtpValidate?> {
        val authModel = base64Request.asAuthModel()
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        return graphQlInterface.validateWalletOtp(
            authModel.merchantKey,
            authModel.accountKey,
            customer,
            otp,
            validateToken,
            base64Request,
            checksum,
            deviceId,
            WalletMappers.toGraphQlWallet(wallet),
            transactionAmount,
            walletVersionCode
        )
    }

    /**
     * The order number, amount and post-payment URLs are read from the decoded request rather than
     * taken as arguments. A missing order number or success or failure URL is sent as an empty
     * string, while debitTypes may go through as null.
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        debitTypes: List<String>?,
        extraInfo: String? = null,
        walletBalance: Int? = null
    ): ApiCall<WalletAutoDebitMutation.WalletAutoDebit?> {
        val authModel = base64Request.asAuthModel()
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        return graphQlInterface.walletAutoDebit(
            authModel.merchantKey,
            authModel.accountKey,
            customer,
            base64Request,
            checksum,
            WalletMappers.toGraphQlWallet(wallet),
            authModel.orderNumber ?: "",
            authModel.amount,
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            debitTypes,
            extraInfo,
            walletBalance
        )
    }

    /**
     * Needs only the wallet and the decoded customer; no device id or order details are sent.
     */
    fun unlinkWallet(
        base64Request: String,
        checksum: String,
        wallet: Wallet
    ): ApiCall<UnlinkWalletMutation.UnlinkWallet?> {
        val authModel = base64Request.asAuthModel()
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        return graphQlInterface.unlinkWallet(
            authModel.merchantKey,
            authModel.accountKey,
            customer,
            base64Request,
            checksum,
            WalletMappers.toGraphQlWallet(wallet)
        )
    }

    /**
     * Same inputs as validateWalletOtp, plus KYC info mapped through WalletMappers and an optional
     * extra map built from the DreamX wallet info.
     */
    fun validateWalletOtpWithKyc(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        dreamXWalletInfo: DreamXWalletInfo,
        transactionAmount: Double? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletValidateOtpWithKycMutation.Data> {
        val authModel = base64Request.asAuthModel()
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        // The "jit" block is only sent when it is enabled
        val dreamXWalletInfoMap: HashMap<String, Any>? = if (dreamXWalletInfo.withJit) {
            // For example, withJit true and winnings of 50 give {"jit": {"active": true,
            // "winningAmount": 50}}. The inner map accepts null values, so the winningAmount key
            // is still present when its value is null.
            HashMap<String, Any>().apply {
                put("jit", hashMapOf<String, Any?>().apply {
                    // This is always true, because the map is only built when withJit holds.
                    put("active", dreamXWalletInfo.withJit)
                    put("winningAmount", dreamXWalletInfo.d11Winnings)
                })
            }
        } else null

        return graphQlInterface.validateWalletOtpWithKyc(
            authModel.accountKey,
            authModel.merchantKey,
            customer,
            otp,
            validateToken,
            base64Request,
            checksum,
            deviceId,
            WalletMappers.toGraphQlWallet(wallet),
            WalletMappers.toGraphqlKycInfo(dreamXWalletInfo.kycInfo),
            transactionAmount,
            walletVersionCode,
            dreamXWalletInfoMap
        )
    }

    /**
     * Order fields come from the decoded request, with the same empty-string fallbacks as
     * autoDebit. orderType is converted to its GraphQL enum. Because the defaulted
     * walletVersionCode sits before the required orderType, a caller that omits the version must
     * pass orderType by name.
     */
    fun createWalletOrder(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        deviceId: String,
        walletVersionCode: Int? = null,
        orderType: WalletOrderType
    ): ApiCall<WalletCreateOrderMutation.Data> {
        val authModel = base64Request.asAuthModel()
        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        return graphQlInterface.createWalletOrder(
            authModel.accountKey,
            authModel.merchantKey,
            customer,
            base64Request,
            checksum,
            WalletMappers.toGraphQlWallet(wallet),
            authModel.orderNumber ?: "",
            authModel.amount,
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            deviceId,
            walletVersionCode,
            WalletMappers.toOrderTypeEnum(orderType)
        )
    }

}
