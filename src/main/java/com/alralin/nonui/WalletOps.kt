package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import o.WalletRequests

/**
 * Entry point for wallet operations. Each call hands off to WalletRequests, which picks the
 * wallet's handler; a wallet that does not support an operation answers FE005 on the listener.
 */
object WalletOps {

    fun fetchWalletDetails(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        listener: ResponseListener<WalletDetails>
    ) = WalletRequests.INSTANCE.fetchDetails(base64Request, checksum, wallet, listener)

    /** Links the wallet in WalletActivity; the WalletDetails come back under requestCode. */
    fun link(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet) =
        WalletRequests.INSTANCE.linkAccount(activity, requestCode, wallet, base64Request, checksum)

    /** Charges the wallet in WalletActivity; the PaymentResult comes back under requestCode. */
    fun pay(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        allowedModes: List<String>?
    ) = WalletRequests.charge(activity, requestCode, null, wallet, base64Request, checksum, allowedModes, null)

    /** Debits directly when the threshold covers the amount, else opens the charge screen. */
    fun payOrAutoDebit(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        autoDebitThreshold: Double,
        allowedModes: List<String>?,
        autoDebitListener: ResponseListener<PaymentResult>
    ) = WalletRequests.INSTANCE.autoDebit(
        wallet, activity, requestCode, base64Request, checksum, allowedModes, autoDebitThreshold, autoDebitListener
    )

    fun unlink(base64Request: String, checksum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) =
        WalletRequests.INSTANCE.unlinkWallet(wallet, base64Request, checksum, listener)

    /** isResend is set when the OTP screen asks for the code again. */
    @JvmOverloads
    fun sendOtp(
        mobileNumber: String,
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        listener: ResponseListener<SendOtpResult>,
        isResend: Boolean = false
    ) = WalletRequests.INSTANCE.sendOtp(wallet, mobileNumber, base64Request, checksum, isResend, listener)

    fun verifyOtp(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        otp: String,
        validateToken: String,
        listener: ResponseListener<WalletDetails>
    ) = WalletRequests.INSTANCE.verifyOtp(wallet, otp, validateToken, base64Request, checksum, listener)

    fun verifyOtpWithKyc(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        listener: ResponseListener<WalletDetails>
    ) = WalletRequests.INSTANCE.verifyOtpWithKyc(
        wallet, otp, validateToken, base64Request, checksum, dreamXWalletInfo, listener
    )

    /** Places an order on the wallet (CREDIT moves money in) and reports its PaymentResult. */
    fun autoOrder(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        orderType: WalletOrderType,
        listener: ResponseListener<PaymentResult>
    ) = WalletRequests.INSTANCE.autoOrder(null, null, base64Request, checksum, wallet, orderType, listener)
}
