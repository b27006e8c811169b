/*
 * Declares the client-side contract for the payment backend's GraphQL operations. These cover card
 * BIN checks and saved cards, BNPL eligibility, OTP and auto-debit, wallet orders, OTP validation
 * and balance, UPI intent and collect orders, net banking, and linking external wallets. Each
 * method takes every operation variable as a positional argument. Many parameters are adjacent
 * Strings, so argument order is the only thing that tells amounts, currencies, IDs and timestamps
 * apart, and a swap still compiles.
 */
package app;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.AmazonpayOrderMutation;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.api.CreateUPICollectOrderMutation;
import com.alralin.graphql.api.CreateUPIIntentOrderMutation;
import com.alralin.graphql.api.DeleteCardMutation;
import com.alralin.graphql.api.FetchWalletBalanceQuery;
import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.api.GetUpiIntentAppListQuery;
import com.alralin.graphql.api.LinkAmazonpayWalletMutation;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import com.alralin.graphql.api.PayWithCardMutation;
import com.alralin.graphql.api.PaytmOrderMutation;
import com.alralin.graphql.api.PhonePeOrderMutation;
import com.alralin.graphql.api.SaveCardMutation;
import com.alralin.graphql.api.UPIMutation;
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation;
import com.alralin.graphql.api.UnlinkWalletMutation;
import com.alralin.graphql.api.UpiCollectAvailabilityQuery;
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation;
import com.alralin.graphql.api.WalletAddMoneyMutation;
import com.alralin.graphql.api.WalletAutoDebitMutation;
import com.alralin.graphql.api.WalletCreateOrderMutation;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletSendOtpMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;
import com.alralin.graphql.type.BNPL;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.CustomerInfo;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.alralin.graphql.type.PaymentInstrument;
import com.alralin.graphql.type.Wallet;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;

/**
 * An interface for executing operations on the GraphQL backend.
 */
public interface PaymentGraphqlApi {

    /**
     * Each method returns an RxJava Observable typed either by the operation's Data or by one of its nested
     * result types. Callers receive exactly that type.
     */
    Observable<CardBinEligibilityQuery.Data> cardBinEligibility(String id, String clientId, String applicationKey, String amount, String currency, BinDetailsPaymentFlow paymentFlow);

    /**
     * Returns the whole SaveCardMutation.Data. `applicationKey` leads and `id` is fifth, while the
     * ConsentType and the order number come after `currency`.
     */
    Observable<SaveCardMutation.Data> saveCard(String applicationKey, String amount, String timestamp, String language, String id, Customer customer, CardExpiryInput cardExpiryInput, String checksum, String currency, ConsentType localConsentType, String localOrderNumber);
    /**
     * `originalAmount` is a primitive double here, so it cannot be left null, while `amount` stays
     * a String.
     */
    Observable<BnplEligibilityQuery.Data> bnplEligibility(String applicationKey, String amount, Customer customer, BNPL bnpl, double originalAmount, String currency, String paymentMethod);
    /**
     * Returns the nested BnplUnlinkUser result rather than the operation's Data.
     */
    Observable<BnplUnlinkUserMutation.BnplUnlinkUser> bnplUnlinkUser(String applicationKey, String amount, Customer customer, BNPL bnpl, String phoneNumber, String code);
    /**
     * Takes an `orderNumber` but no `applicationKey`, unlike bnplInitiatePayment, and `amount`
     * comes before `currency`.
     */
    Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> bnplInitiatePaymentResendOtp(String amount, String currency, Customer customer, BNPL bnpl, String orderNumber, String paymentMethod, String mobileNumber);
    /**
     * Accepts a PaymentCallbackInput and a List of payment modes. `mobileNumber` and
     * `paymentMethod` follow the list, in the reverse order used by bnplPayWithOtp.
     */
    Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> bnplInitiatePayment(String applicationKey, String amount, String currency, double originalAmount, PaymentCallbackInput response, Customer customer, BNPL bnpl, List<String> paymentMode, String mobileNumber, String paymentMethod);
    /**
     * Here `amount` precedes `applicationKey`, the opposite of bnplInitiatePayment, and
     * `paymentMethod` comes before `mobileNumber`. Both are Strings, so a swap is not caught at
     * compile time.
     */
    Observable<BnplPayWithOtpMutation.BnplPayWithOtp> bnplPayWithOtp(String amount, String applicationKey, BNPL bnpl, String orderNumber, String otpPrint, Customer customer, String paymentMethod, String mobileNumber);
    /**
     * `originalAmount` is a String here but a double in bnplEligibility and bnplInitiatePayment,
     * while `extraAmount` is a primitive double.
     */
    Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> bnplAutoDebitPay(String amount, String originalAmount, String currency, double extraAmount, PaymentCallbackInput response, Customer customer, BNPL bnpl, List<String> paymentModes, String apiKey, String paymentMethod);
	
	/**
	 * `extraNumber` is a boxed Integer and can carry null, unlike the primitive `extraAmount`;
	 * `orderTypeEnum` is the last argument.
	 */
	Observable<WalletCreateOrderMutation.Data> walletCreateOrder(String id, String clientId, Customer customer, String amount, String currency, Wallet walletType, String orderNumber, double extraAmount, String timestamp, String paymentMethod, String emailId, Integer extraNumber, OrderTypeEnum orderTypeEnum);

    /**
     * `walletType` comes last here but directly after `currency` in walletCreateOrder, so argument
     * lists reused between the two must be reordered.
     */
    Observable<WalletSendOtpMutation.WalletOtpSend> walletSendOtp(String id, String clientId, Customer customer, String amount, String currency, String orderNumber, Wallet walletType);
    /**
     * The only method here that takes a KYCInfo and a HashMap<String, Object> of extra values; its
     * numeric extras are a boxed Double and Integer.
     */
    Observable<WalletValidateOtpWithKycMutation.Data> walletValidateOtpWithKyc(String id, String clientId, Customer customer, String amount, String currency, String extraData, String timestamp, String orderNumber, Wallet walletType, KYCInfo kycInfo, Double extraNumber, Integer extraDecimal, HashMap<String, Object> extraMap);
    /**
     * Shares the leading id, clientId, customer, amount, currency and extraData arguments with
     * walletValidateOtpWithKyc. It has no orderNumber, KYCInfo or map, and adds `requestData`.
     */
    Observable<WalletOtpValidateMutation.WalletOtpValidate> walletOtpValidate(String id, String clientId, Customer customer, String amount, String currency, String extraData, String requestData, String timestamp, Wallet walletType, Double extraNumber, Integer extraDecimal);
    /**
     * Takes the Wallet before the Customer, the reverse of walletSendOtp, and returns the nested
     * WalletAddMoney result.
     */
    Observable<WalletAddMoneyMutation.WalletAddMoney> walletAddMoney(String id, String clientId, String amount, String currency, Wallet walletType, Customer customer, double extraAmount, String extraData, Integer extraInteger, String extraString);
    Observable<CreateUPIIntentOrderMutation.Data> createUpiIntentOrder(String id, String clientId, Customer customer, String amount, String currency, String packageName, double extraAmount, String timestamp, String paymentMethod, String emailId);
    /**
     * Takes a CustomerInfo rather than the Customer that most other methods take, with the `vpa`
     * String placed after `currency`.
     */
    Observable<CreateUPICollectOrderMutation.Data> createUpiCollectOrder(String id, String clientId, CustomerInfo customerInfo, String amount, String currency, String vpa, double extraAmount, String timestamp, String paymentMethod);
    Observable<UpiCollectAvailabilityQuery.Data> upiCollectAvailability(String id, String clientId, Customer customer, String timestamp, String paymentMethod);
    /**
     * Customer comes first here and `applicationKey` follows `amount`, unlike the id-and-clientId
     * prefix of the wallet and UPI calls.
     */
    Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> createNetbankingOrder(Customer customer, String amount, String applicationKey, double extraAmount, String bankName, String currency, PaymentCallbackInput response, String orderNumber, String timestamp);

    Observable<GetSavedCardsListQuery.Data> getSavedCardsList(String password, String extraData, String responseData, double extraNumber, String programType, String userName);
    /**
     * At fifteen arguments this is the longest list here. It includes two adjacent status Strings,
     * a CardExpiryInput and a ConsentType, and `amount` comes last rather than near the start.
     */
    Observable<PayAndSaveCardMutation.PayAndSaveCard> payAndSaveCard(Customer customer, String id, String clientId, double extraAmount, String nickName, String timestamp, String orderNumber, String paymentMethod, String currency, String status1, String status2, CardExpiryInput cardExpiry, ConsentType consentType, String locale, String amount);
    Observable<PayWithCardMutation.PayWithCardToken> payWithCard(String id, String clientId, Customer customer, String amount, String currency, double extraAmount, String extraData, String orderNumber, String requestData, ConsentType consent, String timestamp, String paymentMethod);
    /**
     * The numeric extras are a boxed Double and Integer here, so either may be passed as null at
     * the call site.
     */
    Observable<FetchWalletBalanceQuery.Data> fetchWalletBalance(String id, String clientId, String password, String amount, String currency, Wallet walletType, Double extraNumber, String timestamp, Integer extraInteger);
    Observable<DeleteCardMutation.DeleteCard> deleteCard(String id, String clientId, String amount, String currency, String orderNumber, String paymentMethod);

    Observable<GetNetBankingConfigQuery.Data> getNetBankingConfig(String id, String clientId, String extraData, String timestamp, String paymentMethod);
    /**
     * Has the same five-argument shape as upiCollectAvailability, so passing one call's arguments
     * to the other still compiles.
     */
    Observable<GetUpiIntentAppListQuery.Data> getUpiIntentAppList(String id, String clientId, Customer customer, String timestamp, String paymentMethod);
    Observable<UnLinkAmazonpayWalletMutation.Data> unlinkAmazonpayWallet(String id, String clientId, Customer customer, String timestamp, String paymentMethod);
    /**
     * Takes a PaymentInstrument and an `upiId` but no String amount parameter; `mobileNumber`
     * follows the customer.
     */
    Observable<UPIMutation.Data> upi(String id, String clientId, Customer customer, String mobileNumber, String currency, String upiId, double extraAmount, String orderNumber, String timestamp, PaymentInstrument instrument);
    /**
     * The second argument is named `signed` rather than `clientId`, and the final List of
     * linkEnable values follows `country`.
     */
    Observable<AmazonpayOrderMutation.Data> amazonpayOrder(String id, String signed, Customer customer, String amount, String currency, String confirmURl, double extraAmount, String mobileNumber, String country, List<String> linkEnable);
    Observable<LinkAmazonpayWalletMutation.Data> linkAmazonpayWallet(String id, String clientId, Customer customer, String amount, String currencyCode, String orderNumber, String paymentMethod, String timestamp);

    /**
     * The second argument is `password` rather than `clientId`, and the list ends with a List of
     * payment modes.
     */
    Observable<PhonePeOrderMutation.Data> phonePeOrder(String id, String password, Customer customer, String amount, String currency, String extraData, double extraAmount, String timestamp, String paymentMethod, List<String> paymentModes);
    Observable<CheckPhonePeAvailabilityQuery.Data> checkPhonePeAvailability(String id, String clientId, Customer customer, String timestamp, String paymentMethod);

    Observable<PaytmOrderMutation.Data> paytmOrder(String id, String clientId, Customer customer, String amount, String currency, String variantProfile, double extraAmount, String timestamp, String paymentMethod, List<String> defaultOptions);
    Observable<UnlinkWalletMutation.UnlinkWallet> unlinkWallet(String id, String password, Customer customer, String timestamp, String paymentMethod, Wallet wallet);

    /**
     * Matches the walletCreateOrder arguments through `paymentMethod`, then adds a List of wallet
     * items, `extraData` and a boxed Integer.
     */
    Observable<WalletAutoDebitMutation.WalletAutoDebit> walletAutoDebit(String id, String clientId, Customer customer, String amount, String currency, Wallet walletType, String orderNumber, double extraAmount, String timestamp, String paymentMethod, List<String> walletItems, String extraData, Integer extraInteger);
    Observable<GetSavedCardDetailQuery.Data> getSavedCardDetail(String id, String clientId, String amount, String timestamp, String paymentMethod, String extra);

    Observable<VerifyAndUpdateTxnMutation.Data> verifyAndUpdateTxn(String id, String clientId, String password, String extraData);
    /**
     * Three unnamed extra Strings follow `id` and `clientId`, so callers must keep their positions
     * consistent with the implementation.
     */
    Observable<GetOTPReadConfigQuery.Data> getOtpReadConfig(String id, String clientId, String extra1, String extra2, String extra3);
}
