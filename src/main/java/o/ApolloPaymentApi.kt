/*
 * Adapts the GraphQlInterface payment operations to an Apollo GraphQL client, so each call becomes
 * one generated query or mutation sent to the payment server. Every override follows the same
 * path. It wraps nullable values in Apollo Input objects, builds the generated operation, turns
 * the call into an RxJava 2 Observable with Rx2Apollo.from, and passes that stream through
 * handleResponse. It then maps the result either to the whole data object or to one field of it.
 * The only state shared across calls is the lazily built ApolloClient, and the class carries
 * nothing from one call to the next, so flows that span calls (send OTP, then validate) must be
 * driven by the caller. Input.fromNullable always sends the field, with null as an explicit null,
 * while Input.optional and Input.absent leave it out of the variables.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.BinDetailsPaymentFlow as GraphQlBinDetailsPaymentFlow
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType as GraphQlConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.Wallet
import io.reactivex.Observable
import okhttp3.OkHttpClient
import network.DependencyNode.Type.handleResponse

/**
 * Implements GraphQlInterface by forwarding each method to one GraphQL operation. The injected
 * OkHttpClient is handed to Apollo as its HTTP layer, so the interceptors, timeouts and connection
 * pool configured on it apply to every request made here.
 */
class ApolloPaymentApi(
    private val okHttpClient: OkHttpClient
) : GraphQlInterface {

    /**
     * Built on first access rather than at construction, so creating this class does no client
     * setup. Kotlin's default lazy is synchronized, so concurrent first calls still end up sharing
     * a single client instance.
     */
    private val apolloClient: ApolloClient by lazy {
        // The endpoint comes from the system property alralin.graphqlUrl when it is set, otherwise
        // from the built-in default. The property is read only when the lazy client is first
        // built, so changing it after the first request has no effect on this instance.
        ApolloClient.builder()
            .serverUrl(System.getProperty("alralin.graphqlUrl", "https://graphql.payments.example/graphql"))
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Sends the verify-and-update mutation for one transaction reference and emits the mutation's
     * whole data object.
     */
    override fun verifyAndUpdateTxn(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        pspResponse: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data> {
        // fromNullable makes the field always present. A null pspResponse is sent as an explicit
        // GraphQL null rather than being left out of the request variables.
        val input = Input.fromNullable(pspResponse)
        // Rx2Apollo.from turns the Apollo call into an Observable of responses, handleResponse is
        // applied before mapping, and the map keeps only the data payload. Every method below
        // repeats this chain, differing only in the operation and in what the final map extracts.
        return Rx2Apollo.from(
            apolloClient.mutate(
                VerifyAndUpdateTxnMutation(
                    accountKey,
                    merchantKey,
                    transactionRefNumber,
                    input
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Creates a UPI intent order. The two redirect URLs are packed into a PaymentCallbackInput,
     * and the PSP name may be null.
     */
    override fun createUpiIntentOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        pspName: String?
    ): Observable<CreateUPIIntentOrderMutation.Data> {
        // successUrl and failureUrl are non-null Strings, so both wrappers are always defined. An
        // empty URL is sent as an empty string and is not treated as missing.
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        // The Java input takes failure, success and webhook in that order; no webhook is sent.
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        // A null pspName is still transmitted, as an explicit null, because fromNullable never
        // produces an absent input.
        val pspNameInput: Input<String?> = Input.fromNullable(pspName)
        // The arguments are positional and must follow the generated constructor's order, which
        // differs from this method's parameter order: customer and the callback come after
        // base64Request. Since most of them are Strings, swapping two would still compile.
        return Rx2Apollo.from(
            apolloClient.mutate(
                CreateUPIIntentOrderMutation(
                    accountKey,
                    merchantKey,
                    orderNumber,
                    amount,
                    checksum,
                    base64Request,
                    customer,
                    paymentCallbackInput,
                    pspNameInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Works like createUpiIntentOrder but takes a CustomerInfo instead of a Customer and sends no
     * PSP name. The callback URLs are wrapped the same way, so both are always sent.
     */
    override fun createUpiCollectOrder(
        accountKey: String,
        merchantKey: String,
        customer: CustomerInfo,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<CreateUPICollectOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        // Eight positional arguments follow the same order as the intent order. The only
        // difference is that no trailing PSP input is passed.
        return Rx2Apollo.from(
            apolloClient.mutate(
                CreateUPICollectOrderMutation(
                    accountKey,
                    merchantKey,
                    orderNumber,
                    amount,
                    checksum,
                    base64Request,
                    customer,
                    paymentCallbackInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Queries the OTP-read configuration. The method takes merchantKey before accountKey, but the
     * query receives customerId, checksum, accountKey, merchantKey, base64Request in that order,
     * so keep the positions in step with the generated query when editing.
     */
    override fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetOTPReadConfigQuery.Data> {
        // Sent through query rather than mutate because the generated operation is a GraphQL
        // query. All five arguments are non-null and are passed without Input wrapping.
        return Rx2Apollo.from(
            apolloClient.query(
                GetOTPReadConfigQuery(
                    customerId,
                    checksum,
                    accountKey,
                    merchantKey,
                    base64Request
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Has the same parameters and the same positional order into its query as getOtpReadConfig. A
     * change to one usually needs the same change in the other.
     */
    override fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetNetBankingConfigQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetNetBankingConfigQuery(
                    customerId,
                    checksum,
                    accountKey,
                    merchantKey,
                    base64Request
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Runs LinkAmazonpayWalletMutation with the customer plus authcode, codeVerifier and
     * redirectUri. All of these are non-null and passed unwrapped.
     */
    override fun linkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
        authcode: String,
        codeVerifier: String,
        redirectUri: String
    ): Observable<LinkAmazonpayWalletMutation.Data> {
        // base64Request is passed ahead of checksum, although the method declares checksum first.
        // Positions here follow the mutation's constructor, not the parameter list.
        return Rx2Apollo.from(
            apolloClient.mutate(
                LinkAmazonpayWalletMutation(
                    merchantKey,
                    accountKey,
                    customer,
                    base64Request,
                    checksum,
                    authcode,
                    codeVerifier,
                    redirectUri
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Runs UnLinkAmazonpayWalletMutation, which needs only the keys, the customer, the encoded
     * request and the checksum.
     */
    override fun unlinkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data> {
        // Uses the same base64Request-before-checksum order as the link mutation.
        return Rx2Apollo.from(
            apolloClient.mutate(
                UnLinkAmazonpayWalletMutation(
                    merchantKey, accountKey, customer, base64Request, checksum
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Creates an order through AmazonpayOrderMutation, with the standard callback and an optional
     * list of offer tags.
     */
    override fun createAmazonpayOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<AmazonpayOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )

        // With fromNullable, a null offerTags is sent as an explicit null and an empty list is
        // sent as an empty list. By contrast, walletAutoDebit uses optional, which leaves a null
        // list out entirely.
        val offerTagsInput = Input.fromNullable(offerTags)
        return Rx2Apollo.from(
            apolloClient.mutate(
                AmazonpayOrderMutation(
                    accountKey,
                    merchantKey,
                    orderNumber,
                    amount,
                    checksum,
                    base64Request,
                    customer,
                    paymentCallbackInput,
                    offerTagsInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Creates a UPI order. The caller-supplied PaymentInstrument is passed through unchanged as
     * the last positional argument, after the callback.
     */
    override fun createUpiOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        paymentInstrument: PaymentInstrument
    ): Observable<UPIMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )

        return Rx2Apollo.from(
            apolloClient.mutate(
                UPIMutation(
                    accountKey,
                    merchantKey,
                    orderNumber,
                    amount,
                    checksum,
                    base64Request,
                    customer,
                    paymentCallbackInput,
                    paymentInstrument
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Handles arguments exactly as createAmazonpayOrder does; only the generated mutation class
     * differs. The callback and offer tags are wrapped the same way, so null offer tags are sent
     * as an explicit null.
     */
    override fun createPhonePeOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PhonePeOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        val offerTagsInput = Input.fromNullable(offerTags)
        return Rx2Apollo.from(
            apolloClient.mutate(
                PhonePeOrderMutation(
                    accountKey,
                    merchantKey,
                    orderNumber,
                    amount,
                    checksum,
                    base64Request,
                    customer,
                    paymentCallbackInput,
                    offerTagsInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Also mirrors createAmazonpayOrder argument for argument, using PaytmOrderMutation. Keeping
     * the three wallet-order methods in step matters because they share one positional layout.
     */
    override fun createPaytmOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PaytmOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        val offerTagsInput = Input.fromNullable(offerTags)
        return Rx2Apollo.from(
            apolloClient.mutate(
                PaytmOrderMutation(
                    accountKey,
                    merchantKey,
                    orderNumber,
                    amount,
                    checksum,
                    base64Request,
                    customer,
                    paymentCallbackInput,
                    offerTagsInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Saves a card without making a payment. Its optional fields use two different null rules, so
     * check which wrapper applies before changing a parameter's nullability.
     */
    override fun saveCard(
        merchantKey: String,
        accountKey: String,
        cardNumber: String,
        nameOnCard: String,
        nickname: String,
        customer: Customer,
        expiry: CardExpiryInput,
        checksum: String,
        base64String: String,
        consentType: ConsentType,
        landingSource: String?
    ): Observable<SaveCardMutation.Data> {
        // nameOnCard and nickname are non-null Strings, so these inputs are always defined and
        // always sent, even when empty.
        val nameOnCardInput = Input.fromNullable(nameOnCard)
        val nicknameInput = Input.fromNullable(nickname)
        // optional leaves a null landingSource out of the variables entirely, unlike the
        // fromNullable fields above, which would send an explicit null.
        val landingSourceInput = Input.optional(landingSource)
        // GraphQL consent type of the same name, or null if there is none
        val consentTypeInput = Input.fromNullable(
            try {
                // enumValueOf matches the exact, case-sensitive constant name. If ConsentType held
                // a constant that the GraphQL enum lacks, the thrown IllegalArgumentException is
                // caught, and the resulting null is sent as an explicit null because it is wrapped
                // with fromNullable.
                enumValueOf<GraphQlConsentType>(consentType.name)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
        // There are eleven positional arguments. base64String fills the encoded-request slot, and
        // the landing-source and consent inputs come last.
        return Rx2Apollo.from(
            apolloClient.mutate(
                SaveCardMutation(
                    merchantKey,
                    accountKey,
                    cardNumber,
                    nameOnCardInput,
                    nicknameInput,
                    customer,
                    expiry,
                    checksum,
                    base64String,
                    landingSourceInput,
                    consentTypeInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Pays and saves a card in one mutation. The stream is mapped to the payAndSaveCard field
     * rather than the whole data, and the ?. operator yields null when the response carries no
     * data.
     */
    override fun payAndSaveCard(
        customer: Customer,
        nameOnCard: String,
        orderId: String,
        amount: Double,
        cvv: String,
        checkSum: String,
        base64String: String,
        accountKey: String,
        merchantKey: String,
        cardNumber: String,
        nickname: String,
        expiry: CardExpiryInput,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard?> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        // Builds the callback from the two URLs the same way as the order methods, with failure
        // first, then success, and the webhook absent.
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        // GraphQL consent type of the same name, or null if there is none
        val consentTypeInput = Input.fromNullable(
            try {
                enumValueOf<GraphQlConsentType>(consentType.name)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
        // The first eight arguments are positional and the rest are named. Kotlin allows this only
        // with positional arguments first, so those eight must stay in the constructor's declared
        // order.
        return Rx2Apollo.from(
            apolloClient.mutate(
                PayAndSaveCardMutation(
                    customer,
                    nameOnCard,
                    orderId,
                    amount,
                    cvv,
                    checkSum,
                    base64String,
                    paymentCallbackInput,
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    cardNumber = cardNumber,
                    nickname = nickname,
                    expiry = expiry,
                    consentType = consentTypeInput
                )
            )
        ).handleResponse().map { it.data?.payAndSaveCard }
    }

    /**
     * Fetches the customer's saved cards. All six arguments are required and are passed
     * positionally in the same order as this method's parameters.
     */
    override fun getSavedCardsList(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        amount: Double,
        base64String: String,
        checksum: String
    ): Observable<GetSavedCardsListQuery.Data> {

        return Rx2Apollo.from(
            apolloClient.query(
                GetSavedCardsListQuery(
                    merchantKey,
                    accountKey,
                    customerId,
                    amount,
                    base64String,
                    checksum
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Named arguments make the order irrelevant here. cardToken maps to token and base64String
     * maps to base64Request.
     */
    override fun getSavedCardDetail(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<GetSavedCardDetailQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetSavedCardDetailQuery(
                    merchantKey = merchantKey,
                    customerId = customerId,
                    accountKey = accountKey,
                    token = cardToken,
                    base64Request = base64String,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Pays with a stored card token plus CVV and emits only the payWithCardToken field of the
     * response.
     */
    override fun payWithCard(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        orderNumber: String,
        cardToken: String,
        amount: Double,
        cvv: String,
        checksum: String,
        base64Request: String,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayWithCardMutation.PayWithCardToken?> {
        // GraphQL consent type of the same name, or null if there is none
        val consentTypeInput = Input.fromNullable(
            try {
                enumValueOf<GraphQlConsentType>(consentType.name)
            } catch (e: IllegalArgumentException) {
                null
            }
        )


        // The PaymentCallbackInput is built inline, still failure URL first, and consentType is
        // the only named argument. Both URLs are always sent because they are non-null.
        return Rx2Apollo.from(
            apolloClient.mutate(
                PayWithCardMutation(
                    merchantKey,
                    accountKey,
                    customer,
                    orderNumber,
                    cardToken,
                    amount,
                    cvv,
                    checksum,
                    base64Request,
                    PaymentCallbackInput(
                        Input.fromNullable(failureUrl),
                        Input.fromNullable(successUrl),
                        Input.absent()
                    ),
                    consentType = consentTypeInput
                )
            )
        ).handleResponse().map { it.data?.payWithCardToken }
    }

    /**
     * Checks eligibility for a card BIN in a given payment flow. The commons BinDetailsPaymentFlow
     * is converted to the GraphQL enum by name.
     */
    override fun getCardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data> {
        // GraphQL payment flow of the same name, or null if there is none
        val paymentFlowInput = Input.fromNullable(
            try {
                // Uses the same name matching as the consent conversion. A flow with no GraphQL
                // counterpart becomes null and is sent as an explicit null.
                enumValueOf<GraphQlBinDetailsPaymentFlow>(paymentFlow.name)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
        return Rx2Apollo.from(
            apolloClient.query(
                CardBinEligibilityQuery(
                    merchantKey,
                    accountKey,
                    bin,
                    checksum,
                    base64Request,
                    paymentFlowInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Unlike the other order methods, this one takes a ready PaymentCallbackInput from the caller
     * and passes it unchanged, so the caller decides whether a webhook is set. It emits only the
     * createNetbankingOrder field.
     */
    override fun createNetbankingOrder(
        customer: Customer,
        orderNumber: String,
        bankCode: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        postPaymentUrl: PaymentCallbackInput,
        accountKey: String,
        merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
        // The parameter order equals the mutation's positional order here, with accountKey and
        // merchantKey last.
        return Rx2Apollo.from(
            apolloClient.mutate(
                CreateNetbankingOrderMutation(
                    customer,
                    orderNumber,
                    bankCode,
                    amount,
                    checksum,
                    base64Request,
                    postPaymentUrl,
                    accountKey,
                    merchantKey
                )
            )
        ).handleResponse().map { it.data?.createNetbankingOrder }
    }

    /**
     * Reads a wallet balance. Three of the inputs are nullable, and all three use optional.
     */
    override fun fetchWalletBalance(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        transactionAmount: Double?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<FetchWalletBalanceQuery.Data> {
        // A null value among these three is omitted from the request. For example, with
        // transactionAmount null, a device id given and walletVersionCode null, only deviceId of
        // the three is sent.
        val transactionAmountInput = Input.optional(transactionAmount)
        val deviceIdInput = Input.optional(deviceId)
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        return Rx2Apollo.from(
            apolloClient.query(
                FetchWalletBalanceQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customerId = customerId,
                    checksum = checksum,
                    base64Request = base64Request,
                    walletName = walletName,
                    deviceId = deviceIdInput,
                    transactionAmount = transactionAmountInput,
                    walletVersionCode = walletVersionCodeInput
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Adds money to a wallet and emits only the walletAddMoney field. The redirect URL is a plain
     * non-null String, not a PaymentCallbackInput.
     */
    override fun addMoneyToWallet(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        customer: Customer,
        amount: Double,
        redirectUrl: String,
        walletVersionCode: Int?,
        orderNumber: String?
    ): Observable<WalletAddMoneyMutation.WalletAddMoney?> {
        // The two nullable inputs are treated differently. A null walletVersionCode is omitted,
        // but a null orderNumber goes through fromNullable and is sent as an explicit null.
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        val orderNumberInput = Input.fromNullable(orderNumber)
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletAddMoneyMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    walletName = walletName,
                    amount = amount,
                    redirectUrl = redirectUrl,
                    walletVersionCode = walletVersionCodeInput,
                    orderNumber = orderNumberInput
                )
            )
        ).handleResponse().map { it.data?.walletAddMoney }
    }

    /**
     * Removes a saved card identified by its token and emits only the deleteCard field. cardToken
     * and base64String are renamed through named arguments.
     */
    override fun deleteCard(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<DeleteCardMutation.DeleteCard?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                DeleteCardMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customerId = customerId,
                    token = cardToken,
                    base64Request = base64String,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data?.deleteCard }
    }

    /**
     * Queries PhonePe availability for a customer. base64String is passed as base64Request, and
     * the whole data object is emitted.
     */
    override fun checkPhonePeAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64String: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                CheckPhonePeAvailabilityQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64String
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Requests a wallet OTP and emits the walletOtpSend field. This class keeps nothing from the
     * response, so anything validateWalletOtp needs afterwards must be passed in by the caller.
     */
    override fun sendWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletSendOtpMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    deviceId = deviceId,
                    walletName = walletName
                )
            )
        ).handleResponse().map { it.data?.walletOtpSend }
    }

    /**
     * Validates a wallet OTP. The otp, validateToken and deviceId are required, while the amount
     * and version code may be null.
     */
    override fun validateWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        transactionAmount: Double?,
        walletVersionCode: Int?
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate?> {
        // optional omits a null amount or version code, so the server sees those fields as not
        // provided rather than as null.
        val transactionAmountInput = Input.optional(transactionAmount)
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletOtpValidateMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    otp = otp,
                    validateToken = validateToken,
                    base64Request = base64Request,
                    checksum = checksum,
                    deviceId = deviceId,
                    walletName = walletName,
                    transactionAmount = transactionAmountInput,
                    walletVersionCode = walletVersionCodeInput
                )
            )
        ).handleResponse().map { it.data?.walletOtpValidate }
    }

    /**
     * Debits a linked wallet directly for an order and emits the walletAutoDebit field.
     */
    override fun walletAutoDebit(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        offerTags: List<String>?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit?> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        // Unlike the create*Order methods, offerTags goes through optional here, so a null list is
        // left out rather than sent as null. deviceId and walletVersionCode follow the same rule.
        val offerTagsInput = Input.optional(offerTags)
        val deviceIdInput = Input.optional(deviceId)
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        // The callback built above is passed as postPaymentUrl. Every argument is named, so the
        // order in which they are listed does not matter.
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletAutoDebitMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    walletName = walletName,
                    orderNumber = orderNumber,
                    amount = amount,
                    postPaymentUrl = paymentCallbackInput,
                    deviceId = deviceIdInput,
                    walletVersionCode = walletVersionCodeInput,
                    offerTags = offerTagsInput
                )
            )
        ).handleResponse().map { it.data?.walletAutoDebit }
    }

    /**
     * Unlinks the named wallet for the customer and emits the unlinkWallet field. All inputs are
     * required.
     */
    override fun unlinkWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                UnlinkWalletMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    walletName = walletName
                )
            )
        ).handleResponse().map { it.data?.unlinkWallet }
    }

    /**
     * Queries the list of UPI intent apps for the customer and emits the whole data object.
     */
    override fun getUpiIntentAppList(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<GetUpiIntentAppListQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetUpiIntentAppListQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Queries UPI collect availability. It takes a Customer, whereas createUpiCollectOrder takes a
     * CustomerInfo.
     */
    override fun getUpiCollectAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UpiCollectAvailabilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                UpiCollectAvailabilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Validates a wallet OTP together with KYC details. It adds a required KYCInfo and an optional
     * meta map to the inputs of validateWalletOtp, and emits the whole data object.
     */
    override fun validateWalletOtpWithKyc(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        kycInfo: KYCInfo,
        transactionAmount: Double?,
        walletVersionCode: Int?,
        meta: HashMap<String, Any>?
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val transactionAmountInput = Input.optional(transactionAmount)
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        // The new local meta shadows the parameter. Its initializer still reads the parameter
        // because a local is not in scope within its own initializer, and a null map is omitted
        // from the request.
        val meta = Input.optional(meta)
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletValidateOtpWithKycMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    otp = otp,
                    validateToken = validateToken,
                    deviceId = deviceId,
                    checksum = checksum,
                    base64Request = base64Request,
                    walletName = walletName,
                    transactionAmount = transactionAmountInput,
                    walletVersionCode = walletVersionCodeInput,
                    kycInfo = kycInfo,
                    meta = meta
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Creates a wallet order of the given OrderTypeEnum. deviceId is required here, unlike in
     * walletAutoDebit.
     */
    override fun createWalletOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        deviceId: String,
        walletVersionCode: Int?,
        orderType: OrderTypeEnum
    ): Observable<WalletCreateOrderMutation.Data> {
        val successUrlInput = Input.fromNullable(successUrl)
        val failureUrlInput = Input.fromNullable(failureUrl)
        val paymentCallbackInput = PaymentCallbackInput(
            failureUrlInput,
            successUrlInput,
            Input.absent()
        )
        // Only walletVersionCode is nullable in this method, and a null value is omitted.
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletCreateOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    customer = customer,
                    deviceId = deviceId,
                    checksum = checksum,
                    base64Request = base64Request,
                    postPaymentUrl = paymentCallbackInput,
                    walletName = walletName,
                    walletVersionCode = walletVersionCodeInput,
                    orderType = orderType
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Asks whether the customer is eligible for the given BNPL provider at this amount, and emits
     * the whole data object.
     */
    override fun getBnplEligibility(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<BnplEligibilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                BnplEligibilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    amount = amount,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data }
    }

    /**
     * Takes a caller-built PaymentCallbackInput, as createNetbankingOrder does, and emits the
     * bnplAutoDebitPay field.
     */
    override fun bnplAutoDebitPay(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        offerTags: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        // Shadows the parameter the same way meta does above, and a null tag list is omitted.
        val offerTags = Input.optional(offerTags)
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplAutoDebitPayMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = postPaymentUrl,
                    offerTags = offerTags,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data?.bnplAutoDebitPay }
    }

    /**
     * Has the same inputs and handling as bnplAutoDebitPay but starts the payment through a
     * different mutation, and emits bnplInitiatePayment instead.
     */
    override fun bnplInitiatePayment(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        offerTags: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        // A null offerTags is omitted from the request, as in the auto-debit call.
        val offerTags = Input.optional(offerTags)
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplInitiatePaymentMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = postPaymentUrl,
                    offerTags = offerTags,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data?.bnplInitiatePayment }
    }

    /**
     * Asks for the BNPL OTP to be sent again for an existing transaction. transactionRefNumber is
     * passed as txnRefNo, and checkSum is passed as checksum.
     */
    override fun bnplInitiatePaymentResendOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        transactionRefNumber: String,
        base64String: String,
        checkSum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {

        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplInitiatePaymentResendOtpMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    txnRefNo = transactionRefNumber,
                    base64Request = base64String,
                    checksum = checkSum
                )
            )
        ).handleResponse().map { it.data?.bnplInitiatePaymentResendOtp }
    }

    /**
     * Completes a BNPL payment with the OTP for the given transaction reference. Named arguments
     * mean this method's unusual parameter order, with otp first, does not affect the mutation.
     */
    override fun bnplPayWithOtp(
        otp: String,
        transactionRefNumber: String,
        bnplName: BNPL,
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64String: String,
        checkSum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {

        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplPayWithOtpMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    txnRefNo = transactionRefNumber,
                    otp = otp,
                    base64Request = base64String,
                    checksum = checkSum
                )
            )
        ).handleResponse().map { it.data?.bnplPayWithOtp }
    }

    /**
     * Unlinks the customer from the given BNPL provider and emits only the bnplUnlinkUser field.
     */
    override fun bnplUnlinkUser(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplUnlinkUserMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).handleResponse().map { it.data?.bnplUnlinkUser }
    }
}
