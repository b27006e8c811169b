/*
 * Declares the payment server's operations for UPI intent and collect orders, wallets, saved
 * cards, netbanking and BNPL. Every call takes merchantKey and accountKey, but in differing order,
 * and all but verifyAndUpdateTxn also take a checksum and a base64 request string under varying
 * names and positions, so positional arguments must be matched against each signature. Queries and
 * some mutations emit the whole operation Data, while other mutations emit only their nested
 * result, typed nullable. Card consent and BIN payment flow arrive as the commons ConsentType and
 * BinDetailsPaymentFlow, not the GraphQL enums imported as GraphQlConsentType and
 * GraphQlBinDetailsPaymentFlow.
 */
package o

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

/**
 * The payment server's GraphQL operations, one call each. Every call returns a cold Observable:
 * nothing is sent until it is subscribed. ApolloPaymentApi implements it over Apollo.
 */
interface GraphQlInterface {

    /**
     * The only call with no checksum or base64 request; accountKey comes before merchantKey, and
     * pspResponse may be null.
     */
    fun verifyAndUpdateTxn(
    accountKey: String,
    merchantKey: String,
    transactionRefNumber: String,
    pspResponse: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data>

    /**
     * accountKey precedes merchantKey here; pspName is the sole optional argument and comes last.
     */
    fun createUpiIntentOrder(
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
    ): Observable<CreateUPIIntentOrderMutation.Data>

    /**
     * The only call that takes a CustomerInfo instead of a Customer; otherwise it matches
     * createUpiIntentOrder without pspName.
     */
    fun createUpiCollectOrder(
    accountKey: String,
    merchantKey: String,
    customer: CustomerInfo,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String
    ): Observable<CreateUPICollectOrderMutation.Data>

    /**
     * merchantKey comes first, and the customer is passed only as a customerId string rather than
     * a Customer.
     */
    fun getOtpReadConfig(
    merchantKey: String,
    accountKey: String,
    checksum: String,
    base64Request: String,
    customerId: String
    ): Observable<GetOTPReadConfigQuery.Data>

    /**
     * Takes exactly the same arguments, in the same order, as getOtpReadConfig but runs a
     * different query.
     */
    fun getNetBankingConfig(
    merchantKey: String,
    accountKey: String,
    checksum: String,
    base64Request: String,
    customerId: String
    ): Observable<GetNetBankingConfigQuery.Data>

    /**
     * After the usual checksum and base64 request, the three wallet-link values authcode,
     * codeVerifier and redirectUri follow in that order.
     */
    fun linkAmazonpayWallet(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String,
    authcode: String,
    codeVerifier: String,
    redirectUri: String
    ): Observable<LinkAmazonpayWalletMutation.Data>

    /**
     * Takes the same leading five arguments as linkAmazonpayWallet, without the three link values.
     */
    fun unlinkAmazonpayWallet(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data>

    /**
     * Shares its argument list with createPhonePeOrder and createPaytmOrder; offerTags may be
     * null.
     */
    fun createAmazonpayOrder(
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
    ): Observable<AmazonpayOrderMutation.Data>

    /**
     * Same order arguments as the wallet orders, but ends with a required PaymentInstrument
     * instead of optional offerTags.
     */
    fun createUpiOrder(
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
    ): Observable<UPIMutation.Data>

    /**
     * Same arguments, in the same order, as createAmazonpayOrder.
     */
    fun createPhonePeOrder(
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
    ): Observable<PhonePeOrderMutation.Data>

    /**
     * Same arguments, in the same order, as createAmazonpayOrder.
     */
    fun createPaytmOrder(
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
    ): Observable<PaytmOrderMutation.Data>

    /**
     * Takes the raw cardNumber string and names the base64 argument base64String; landingSource is
     * the only optional value.
     */
    fun saveCard(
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
    ): Observable<SaveCardMutation.Data>

    /**
     * Customer comes first and the keys come late; emits only the nested PayAndSaveCard result,
     * which may be null.
     */
    fun payAndSaveCard(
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
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard?>

    /**
     * amount is sent with the list query, and base64String comes before checksum, reversing the
     * usual order.
     */
    fun getSavedCardsList(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    amount: Double,
    base64String: String,
    checksum: String
    ): Observable<GetSavedCardsListQuery.Data>

    /**
     * Identifies the card by cardToken and the customer only by customerId.
     */
    fun getSavedCardDetail(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    cardToken: String,
    checksum: String,
    base64String: String
    ): Observable<GetSavedCardDetailQuery.Data>

    /**
     * Pays with a stored cardToken plus cvv rather than a card number; emits only the nested
     * PayWithCardToken result.
     */
    fun payWithCard(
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
    ): Observable<PayWithCardMutation.PayWithCardToken?>

    /**
     * Sends only the bin string for the card, together with the commons paymentFlow.
     */
    fun getCardBinEligibility(
    merchantKey: String,
    accountKey: String,
    bin: String,
    checksum: String,
    base64Request: String,
    paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data>

    /**
     * Takes one PaymentCallbackInput instead of separate success and failure URLs, and puts both
     * keys last.
     */
    fun createNetbankingOrder(
    customer: Customer,
    orderNumber: String,
    bankCode: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    postPaymentUrl: PaymentCallbackInput,
    accountKey: String,
    merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?>

    /**
     * The last three arguments are optional: transactionAmount, deviceId and walletVersionCode.
     */
    fun fetchWalletBalance(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    checksum: String,
    base64Request: String,
    walletName: Wallet,
    transactionAmount: Double?,
    deviceId: String?,
    walletVersionCode: Int?
    ): Observable<FetchWalletBalanceQuery.Data>

    /**
     * Takes a single redirectUrl instead of success and failure URLs; walletVersionCode and
     * orderNumber may be null.
     */
    fun addMoneyToWallet(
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
    ): Observable<WalletAddMoneyMutation.WalletAddMoney?>

    /**
     * Takes the same argument order as getSavedCardDetail and emits only the nested DeleteCard
     * result.
     */
    fun deleteCard(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    cardToken: String,
    checksum: String,
    base64String: String
    ): Observable<DeleteCardMutation.DeleteCard?>

    /**
     * Needs a full Customer, unlike the card queries that pass a customerId.
     */
    fun checkPhonePeAvailability(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64String: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data>

    /**
     * base64Request comes before checksum, and deviceId is required here but optional in
     * fetchWalletBalance.
     */
    fun sendWalletOtp(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64Request: String,
    checksum: String,
    deviceId: String,
    walletName: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend?>

    /**
     * Takes otp and validateToken together; emits only the nested WalletOtpValidate result, which
     * may be null.
     */
    fun validateWalletOtp(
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
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate?>

    /**
     * Has the longest argument list of the wallet calls; offerTags, deviceId and walletVersionCode
     * are the optional ones.
     */
    fun walletAutoDebit(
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
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit?>

    /**
     * Same leading arguments as sendWalletOtp, without deviceId.
     */
    fun unlinkWallet(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64Request: String,
    checksum: String,
    walletName: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet?>

    /**
     * Takes the same arguments, in the same order, as getUpiCollectAvailability.
     */
    fun getUpiIntentAppList(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String
    ): Observable<GetUpiIntentAppListQuery.Data>

    /**
     * Takes the same arguments, in the same order, as getUpiIntentAppList.
     */
    fun getUpiCollectAvailability(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String
    ): Observable<UpiCollectAvailabilityQuery.Data>

    /**
     * accountKey comes first here, unlike validateWalletOtp; meta must be a HashMap or null, and
     * the whole Data is emitted.
     */
    fun validateWalletOtpWithKyc(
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
    ): Observable<WalletValidateOtpWithKycMutation.Data>

    /**
     * accountKey comes first; deviceId is required, and orderType picks the OrderTypeEnum value.
     */
    fun createWalletOrder(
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
    ): Observable<WalletCreateOrderMutation.Data>

    /**
     * Checks one BNPL provider for the given amount; bnplName comes before amount.
     */
    fun getBnplEligibility(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    bnplName: BNPL,
    amount: Double,
    checksum: String,
    base64Request: String
    ): Observable<BnplEligibilityQuery.Data>

    /**
     * Takes the same arguments, in the same order, as bnplInitiatePayment.
     */
    fun bnplAutoDebitPay(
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
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?>

    /**
     * Takes the same arguments as bnplAutoDebitPay; the result type is the only difference.
     */
    fun bnplInitiatePayment(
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
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?>

    /**
     * Uses transactionRefNumber to identify the payment; base64String and checkSum come last, in
     * that order.
     */
    fun bnplInitiatePaymentResendOtp(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    bnplName: BNPL,
    transactionRefNumber: String,
    base64String: String,
    checkSum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?>

    /**
     * otp and transactionRefNumber come first, ahead of bnplName and both keys.
     */
    fun bnplPayWithOtp(
    otp: String,
    transactionRefNumber: String,
    bnplName: BNPL,
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64String: String,
    checkSum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?>

    /**
     * Same leading arguments as getBnplEligibility, without amount, with base64Request before
     * checksum.
     */
    fun bnplUnlinkUser(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    bnplName: BNPL,
    base64Request: String,
    checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?>
}
