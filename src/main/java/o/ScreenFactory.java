/*
 * Builds the fragments and bottom sheets for UPI, wallet, card, pay-later and wallet-onboarding
 * steps, plus dialog, consent, retry and loading sheets. Each factory creates a new screen
 * instance, packs its inputs into the matching ScreenArgs object and sets that as the screen's
 * arguments. Nearly every factory follows the same order: null-check its reference parameters with
 * Checks.checkNotNullParameter, construct the screen, call setArguments, return it. The methods
 * are static and share no state, so calls are independent and can come in any order. Tokenisation
 * sheets are built by a private helper that receives values already unpacked from the consent
 * data.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.ActionBottomSheet;
import com.alralin.ui.ActionMode;
import com.alralin.ui.DPayBottomSheet;
import com.alralin.ui.TokenisationBottomSheet;
import com.alralin.ui.bottomsheets.LoadingBottomSheet;
import com.alralin.ui.card.AddCardFragment;
import com.alralin.ui.card.CvvFragment;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;
import com.alralin.ui.onboarding.CreatingWalletFragment;
import com.alralin.ui.onboarding.RetryBottomSheet;
import com.alralin.ui.onboarding.WalletOnboardingFragment;
import com.alralin.ui.paylater.PayLaterCredentialInputFragment;
import com.alralin.ui.paylater.PayLaterVerifyInputFragment;
import com.alralin.ui.upi.UPICollectFragment;
import com.alralin.ui.upi.UPIIntentFragment;
import com.alralin.ui.wallets.WalletCredentialInputFragment;
import com.alralin.ui.wallets.WalletVerifyInputFragment;

import java.util.ArrayList;
import java.util.List;

public final class ScreenFactory {

    /**
     * Shared instance of the class; the static factory methods below never refer to it, so it is
     * not needed to call them.
     */
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    /**
     * Private so that INSTANCE stays the only instance; all screen building goes through the
     * static methods.
     */
    private ScreenFactory() {
    }

    /**
     * Builds the UPI collect screen. The two request strings and the availability object are
     * checked before the fragment is created. requestCode is an int and is passed through
     * unchecked.
     */
    public static UPICollectFragment createUpiCollect(
            String base64Request,
            String checksum,
            UpiCollectAvailability upiCollectAvailability,
            int requestCode
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");

        // A new fragment on every call; nothing is cached, so two calls give two independent
        // screens with their own arguments.
        UPICollectFragment fragment = new UPICollectFragment();
        fragment.setArguments(
                new ScreenArgs.UpiCollectArgs(
                        base64Request,
                        checksum,
                        upiCollectAvailability,
                        requestCode
                )
        );
        return fragment;
    }

    /**
     * Same inputs as the collect screen plus the list of UPI apps. The list is only null-checked;
     * no emptiness test is made here, so an empty list reaches the args unchanged.
     */
    public static UPIIntentFragment createUpiIntent(
            String base64Request,
            String checksum,
            ArrayList<UpiApp> upiEnabledApps,
            UpiCollectAvailability upiCollectAvailability,
            int requestCode
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter(upiEnabledApps, "upiEnabledApps");
        Checks.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");

        UPIIntentFragment fragment = new UPIIntentFragment();
        fragment.setArguments(
                new ScreenArgs.UpiIntentArgs(
                        base64Request,
                        checksum,
                        upiEnabledApps,
                        upiCollectAvailability,
                        requestCode
                )
        );
        return fragment;
    }

    /**
     * Wallet, base64Request and checksum are the checked values. isEditable is a primitive flag
     * that goes straight into the args.
     */
    public static WalletCredentialInputFragment createWalletCredentialInput(
            Wallet wallet,
            String base64Request,
            String checksum,
            boolean isEditable
    ) {
        Checks.checkNotNullParameter(wallet, "wallet");
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");

        WalletCredentialInputFragment fragment = new WalletCredentialInputFragment();
        fragment.setArguments(
                new ScreenArgs.WalletCredentialArgs(
                        wallet,
                        base64Request,
                        checksum,
                        isEditable
                )
        );
        return fragment;
    }

    /**
     * Unlike the credential screen, this one also takes mobileNumber and validateToken, and every
     * parameter here is a reference that gets checked before the fragment is built.
     */
    public static WalletVerifyInputFragment createWalletVerify(
            Wallet wallet,
            String base64Request,
            String checksum,
            String mobileNumber,
            String validateToken
    ) {
        Checks.checkNotNullParameter(wallet, "wallet");
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter((Object) mobileNumber, "mobileNumber");
        Checks.checkNotNullParameter((Object) validateToken, "validateToken");

        WalletVerifyInputFragment fragment = new WalletVerifyInputFragment();
        fragment.setArguments(
                new ScreenArgs.WalletVerifyArgs(
                        wallet,
                        base64Request,
                        checksum,
                        mobileNumber,
                        validateToken
                )
        );
        return fragment;
    }

    /**
     * Of the seven inputs, only the three strings are checked. walletDetailId, cvvLength and the
     * two flags are primitives passed through unchanged, so a zero or negative cvvLength is not
     * caught here.
     */
    public static CvvFragment createCvv(
            String base64Request,
            String checksum,
            int walletDetailId,
            String cardToken,
            boolean shouldNotSaveCVV,
            boolean isStoredOnFileConsentRequired,
            int cvvLength
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter((Object) cardToken, "cardToken");

        CvvFragment fragment = new CvvFragment();
        fragment.setArguments(
                new ScreenArgs.CvvArgs(
                        base64Request,
                        checksum,
                        walletDetailId,
                        cardToken,
                        shouldNotSaveCVV,
                        isStoredOnFileConsentRequired,
                        cvvLength
                )
        );
        return fragment;
    }

    /**
     * The two createAddCard overloads share one args type. This one has no wallet detail id, so it
     * passes 1 as the first value and null in the id slot.
     */
    public static AddCardFragment createAddCard(String base64Request, String checksum) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");

        AddCardFragment fragment = new AddCardFragment();
        fragment.setArguments(
                new ScreenArgs.AddCardArgs(
                        1,
                        base64Request,
                        checksum,
                        null
                )
        );
        return fragment;
    }

    /**
     * Passes 2 and the given id; for example createAddCard(r, c, 42) yields args (2, r, c, 42),
     * while createAddCard(r, c) yields (1, r, c, null). Only the first value and the id differ
     * between the overloads.
     */
    public static AddCardFragment createAddCard(
            String base64Request,
            String checksum,
            int walletDetailId
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");

        AddCardFragment fragment = new AddCardFragment();
        fragment.setArguments(
                new ScreenArgs.AddCardArgs(
                        2,
                        base64Request,
                        checksum,
                        walletDetailId
                )
        );
        return fragment;
    }

    /**
     * Takes title, message and primary and secondary titles, all checked. requestId is an int and
     * is stored as given.
     */
    public static DPayBottomSheet createDPayBottomSheet(
            String title,
            String message,
            int requestId,
            String primaryTitle,
            String secondaryTitle
    ) {
        Checks.checkNotNullParameter((Object) title, "title");
        Checks.checkNotNullParameter((Object) message, "message");
        Checks.checkNotNullParameter((Object) primaryTitle, "primaryTitle");
        Checks.checkNotNullParameter((Object) secondaryTitle, "secondaryTitle");

        DPayBottomSheet bottomSheet = new DPayBottomSheet();
        bottomSheet.setArguments(
                new ScreenArgs.DPayArgs(
                        title,
                        message,
                        requestId,
                        primaryTitle,
                        secondaryTitle
                )
        );
        return bottomSheet;
    }

    /**
     * Checks its three parameters, then reads header text, long messages, bullet pointers and icon
     * URL from enforceData. It calls the private builder with isEnforced fixed to true. The values
     * read from enforceData are not checked here.
     */
    public static TokenisationBottomSheet createTokenisationSheet(
            TokenizationEnforceData enforceData,
            ConsentType consentType,
            CardConsentFlowEnum consentFlowEnum
    ) {
        Checks.checkNotNullParameter(enforceData, "enforceData");
        Checks.checkNotNullParameter(consentType, "consentType");
        Checks.checkNotNullParameter(consentFlowEnum, "consentFlowEnum");

        // The getters feed, in order, headerTitle, headerMessages, bulletPoints and iconUrl of the
        // builder; swapping two list getters would put messages where bullets belong.
        return buildTokenisationSheet(
                enforceData.getHeaderText(),
                enforceData.getLongMessages(),
                enforceData.getBulletPointers(),
                enforceData.getIconUrl(),
                consentType,
                true,
                consentFlowEnum
        );
    }

    /**
     * Makes no null checks of its own. Its one caller checks the top-level parameters, so the
     * unpacked strings and lists reach the args exactly as enforceData returned them.
     */
    private static TokenisationBottomSheet buildTokenisationSheet(
            String headerTitle,
            List<String> headerMessages,
            List<String> bulletPoints,
            String iconUrl,
            ConsentType consentType,
            boolean isEnforced,
            CardConsentFlowEnum consentFlowEnum
    ) {
        TokenisationBottomSheet bottomSheet = new TokenisationBottomSheet();
        bottomSheet.setArguments(
                new ScreenArgs.TokenisationArgs(
                        headerTitle,
                        headerMessages,
                        bulletPoints,
                        iconUrl,
                        consentType,
                        isEnforced,
                        consentFlowEnum
                )
        );
        return bottomSheet;
    }

    /**
     * actionMode is the one checked parameter. The title, subtitle, both bullet lists, both CTA
     * texts and the footer text and URL are not checked here. requestCode is an int passed
     * through.
     */
    public static ActionBottomSheet createActionSheet(
            int requestCode,
            ActionMode actionMode,
            String title,
            String subtitle,
            ArrayList<String> leftBullet,
            ArrayList<String> rightBullet,
            String leftCtaText,
            String rightCtaText,
            String footerText,
            String footerUrl
    ) {
        // Any of the other nine values may be passed as null without this method rejecting it.
        Checks.checkNotNullParameter(actionMode, "actionMode");

        ActionBottomSheet bottomSheet = new ActionBottomSheet();
        bottomSheet.setArguments(
                new ScreenArgs.ActionArgs(
                        requestCode,
                        actionMode,
                        title,
                        subtitle,
                        leftBullet,
                        rightBullet,
                        leftCtaText,
                        rightCtaText,
                        footerText,
                        footerUrl
                )
        );
        return bottomSheet;
    }

    /**
     * The request strings and payLaterName are checked. offerTags is the one unchecked reference,
     * so this method lets a null list through to the args.
     */
    public static PayLaterCredentialInputFragment createPayLaterCredential(
            String base64Request,
            String checksum,
            String payLaterName,
            ArrayList<String> offerTags
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter((Object) payLaterName, "payLaterName");

        PayLaterCredentialInputFragment fragment = new PayLaterCredentialInputFragment();
        fragment.setArguments(
                new ScreenArgs.PayLaterCredentialArgs(
                        base64Request,
                        checksum,
                        payLaterName,
                        offerTags
                )
        );
        return fragment;
    }

    /**
     * Builds the verify step of pay-later, adding mobileNumber, transactionRefNo and dueDate to
     * the request values. All six are references and all six go through Checks before the fragment
     * is created.
     */
    public static PayLaterVerifyInputFragment createPayLaterVerify(
            String base64Request,
            String checksum,
            String payLaterName,
            String mobileNumber,
            String transactionRefNo,
            String dueDate
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter((Object) payLaterName, "payLaterName");
        Checks.checkNotNullParameter((Object) mobileNumber, "mobileNumber");
        Checks.checkNotNullParameter((Object) transactionRefNo, "transactionRefNo");
        Checks.checkNotNullParameter((Object) dueDate, "");

        PayLaterVerifyInputFragment fragment = new PayLaterVerifyInputFragment();
        // The six values go into the args in the same order as the parameters.
        fragment.setArguments(
                new ScreenArgs.PayLaterVerifyArgs(
                        base64Request,
                        checksum,
                        payLaterName,
                        mobileNumber,
                        transactionRefNo,
                        dueDate
                )
        );
        return fragment;
    }

    /**
     * Needs the wallet info object in addition to the request strings; all three are checked
     * before the fragment exists.
     */
    public static WalletOnboardingFragment createWalletOnboarding(
            String base64Request,
            String checksum,
            DreamXWalletInfo dreamXWalletInfo
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");

        WalletOnboardingFragment fragment = new WalletOnboardingFragment();
        fragment.setArguments(
                new ScreenArgs.WalletOnboardingArgs(
                        base64Request,
                        checksum,
                        dreamXWalletInfo
                )
        );
        return fragment;
    }

    /**
     * Request strings and walletDetails are checked. isAzule is a primitive flag copied straight
     * into the args.
     */
    public static CreatingWalletFragment createCreatingWallet(
            String base64Request,
            String checksum,
            WalletDetails walletDetails,
            boolean isAzule
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter((Object) checksum, "checksum");
        Checks.checkNotNullParameter(walletDetails, "walletDetails");

        CreatingWalletFragment fragment = new CreatingWalletFragment();
        fragment.setArguments(
                new ScreenArgs.CreatingWalletArgs(
                        base64Request,
                        checksum,
                        walletDetails,
                        isAzule
                )
        );
        return fragment;
    }

    /**
     * Takes no checksum, unlike the other request-based screens. Only base64Request and
     * dreamXWalletInfo are checked; paymentResult and walletDetails go into the args unchecked, so
     * the args may carry null for either.
     */
    public static CreateWalletSuccessFragment createCreateWalletSuccess(
            String base64Request,
            PaymentResult paymentResult,
            WalletDetails walletDetails,
            DreamXWalletInfo dreamXWalletInfo
    ) {
        Checks.checkNotNullParameter((Object) base64Request, "base64Request");
        Checks.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");

        CreateWalletSuccessFragment fragment = new CreateWalletSuccessFragment();
        fragment.setArguments(new ScreenArgs.CreateWalletSuccessArgs(base64Request, paymentResult, walletDetails, dreamXWalletInfo));
        return fragment;
    }

    /**
     * The only factory that sets no arguments; the sheet is returned bare, so it receives no
     * inputs from this factory.
     */
    public static RetryBottomSheet createRetrySheet() {
        return new RetryBottomSheet();
    }

    /**
     * Neither message is checked, so a null for either one reaches the args as given.
     */
    public static LoadingBottomSheet createLoadingSheet(String message1, String message2) {
        LoadingBottomSheet bottomSheet = new LoadingBottomSheet();
        bottomSheet.setArguments(new ScreenArgs.LoadingArgs(message1, message2));
        return bottomSheet;
    }
}
