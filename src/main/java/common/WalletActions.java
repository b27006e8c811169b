/*
 * Checks arguments and routes wallet operations. Details, unlinking and payments go to
 * AlraLin.getWallet(), while linking picks the in-app screen or the SDK by wallet and onboarding
 * starts its screen directly. Methods that launch screens need an Activity and a requestCode, and
 * their result returns through onActivityResult; the others hand a ResponseListener on.
 */
package common;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;

/**
 * Static entry points to the wallet from AlraLin.getWallet(). Each method checks its required
 * arguments with ParameterChecks before forwarding.
 */
public final class WalletActions
{
    /**
     * Built when the class initializes; the private constructor blocks other instances, though
     * every method is static.
     */
    public static final WalletActions INSTANCE;
    
    static {
        INSTANCE = new WalletActions();
    }
    
    private WalletActions() {
    }
    
    /**
     * All four arguments are checked, then passed unchanged to the SDK's fetchWalletDetails.
     */
    public static void fetchWalletDetails(final String base64Request, final String checksum, final Wallet wallet, final ResponseListener<WalletDetails> listener) {
        ParameterChecks.checkParameter((Object)base64Request, "base64Request");
        ParameterChecks.checkParameter((Object)checksum, "checksum");
        ParameterChecks.checkParameter(wallet, "wallet");
        ParameterChecks.checkParameter(listener, "listener");
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
    }
    
    /**
     * linkFlag reaches only the in-app link screen. Other wallets go to AlraLin.getWallet().link,
     * which does not receive it.
     */
    public static void link(final Activity activity, final int requestCode, final String base64Request, final String checksum, final Wallet wallet, final boolean linkFlag) {
        ParameterChecks.checkParameter(activity, "activity");
        ParameterChecks.checkParameter((Object)base64Request, "base64Request");
        ParameterChecks.checkParameter((Object)checksum, "checksum");
        ParameterChecks.checkParameter(wallet, "wallet");
        // These wallets are linked through the in-app link screen
        switch (wallet) {
            case PAYTM:
            case MOBIKWIK:
            case PHONEPE:
            case ALRALIN: {
                final WalletLinkActivity.Companion companion = WalletLinkActivity.Companion;
                // The screen's result comes back to the activity's onActivityResult under
                // requestCode.
                activity.startActivityForResult(WalletLinkActivity.Companion.createIntent((Context)activity, wallet, base64Request, checksum, linkFlag), requestCode);
                break;
            }
            // Any other wallet goes to the SDK's link with the same activity, requestCode, request
            // and checksum.
            default:
                AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet);
                break;
        }
    }
    
    /**
     * Checks activity, request, checksum and wallet; list is forwarded as given, with no check.
     */
    public static void pay(final Activity activity, final int requestCode, final String base64Request, final String checksum, final Wallet wallet, final List<String> list) {
        ParameterChecks.checkParameter(activity, "activity");
        ParameterChecks.checkParameter((Object)base64Request, "base64Request");
        ParameterChecks.checkParameter((Object)checksum, "checksum");
        ParameterChecks.checkParameter(wallet, "wallet");
        AlraLin.getWallet().pay(activity, requestCode, base64Request, checksum, wallet, list);
    }
    
    /**
     * Also checks autoDebitListener; amount and list pass through unchecked.
     */
    public static void payOrAutoDebit(final Activity activity, final int requestCode, final String base64Request, final String checksum, final Wallet wallet, final double amount, final List<String> list, final ResponseListener<PaymentResult> autoDebitListener) {
        ParameterChecks.checkParameter(activity, "activity");
        ParameterChecks.checkParameter((Object)base64Request, "base64Request");
        ParameterChecks.checkParameter((Object)checksum, "checksum");
        ParameterChecks.checkParameter(wallet, "wallet");
        ParameterChecks.checkParameter(autoDebitListener, "autoDebitListener");
        AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum, wallet, amount, list, autoDebitListener);
    }
    
    /**
     * Unlike the other entry points this does not call AlraLin.getWallet(); it starts the
     * onboarding screen itself with the request, checksum and wallet info, and its result returns
     * under requestCode.
     */
    public static void startOnboarding(final Activity activity, final int requestCode, final String base64Request, final String checksum, final DreamXWalletInfo dreamXWalletInfo) {
        ParameterChecks.checkParameter(activity, "activity");
        ParameterChecks.checkParameter((Object)base64Request, "base64Request");
        ParameterChecks.checkParameter((Object)checksum, "checksum");
        ParameterChecks.checkParameter(dreamXWalletInfo, "dreamXWalletInfo");
        final WalletOnboardingActivity.Companion companion = WalletOnboardingActivity.Companion;
        activity.startActivityForResult(WalletOnboardingActivity.Companion.newIntent((Context)activity, base64Request, checksum, dreamXWalletInfo), requestCode);
    }
    
    /**
     * Needs no Activity; all four arguments are checked and then handed to the SDK's unlink.
     */
    public static void unlink(final String base64Request, final String checksum, final Wallet wallet, final ResponseListener<UnlinkResult> unlinkWalletListener) {
        ParameterChecks.checkParameter((Object)base64Request, "base64Request");
        ParameterChecks.checkParameter((Object)checksum, "checksum");
        ParameterChecks.checkParameter(wallet, "wallet");
        ParameterChecks.checkParameter(unlinkWalletListener, "unlinkWalletListener");
        AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
    }
}
