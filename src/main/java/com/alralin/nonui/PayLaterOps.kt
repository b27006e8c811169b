/*
 * Exposes pay-later operations as a stateless singleton. Each method forwards the caller's
 * base64Request, checksum and listener to the matching BnplRepository call. Every method returns
 * Unit, so results reach the caller only through the ResponseListener passed in. The payment calls
 * differ only in their extra inputs: a list of strings, a transactionRefNo, or an otp.
 */
package com.alralin.nonui

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import o.BnplRepository

/**
 * Provides api to perform operations like getEligibility, unLink,
 * initiatePayment, autoDebit etc., for LazyPay Users.
 */
object PayLaterOps {

    /**
     * Get the Eligibility details for availing LazyPay Credits.
     *
     * @param listener Result Listener to receive eligibility details.
     */
    fun getEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        // Eligibility details come back through listener rather than as a return value.
        BnplRepository.checkEligibility(base64Request, checksum, listener)
    }

    fun unLink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum
    ) {

        // Whether the user was delinked is reported as a Boolean to isDeLinkedListener.
        BnplRepository.unlinkUser(base64Request, checksum, isDeLinkedListener)
    }

    /**
     * OTP Based Initiate payment
     */
    fun initiatePayment(
        base64Request: String,
        checksum: String,
        list: List<String>,
        listener: ResponseListener<PayLaterInitiatePaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {

        // Here list must be non-null, whereas autoDebit accepts a null list.
        BnplRepository.initiatePayment(base64Request, checksum, list, listener)
    }

    fun initiatePaymentWithResendOtp(
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {

        // transactionRefNo is forwarded as the first argument, ahead of the request and checksum.
        BnplRepository.resendOtp(
            transactionRefNo, base64Request,
            checksum,
            listener
        )
    }

    /**
     * OTP Based payment
     */
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {

        // Arguments are forwarded in their declared order, with otp second. Swapping
        // transactionRefNo and otp, which are both Strings, would not be caught by the compiler.
        BnplRepository.payWithOtp(
            transactionRefNo,
            otp,
            base64Request,
            checksum,
            listener
        )
    }

    /**
     * Auto debit payment
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        list: List<String>?,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {

        // A null list is accepted and forwarded as is to autoDebitPay.
        BnplRepository.autoDebitPay(base64Request, checksum, list, listener)
    }
}
