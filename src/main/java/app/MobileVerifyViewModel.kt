/*
 * Drives a mobile-number verification screen: it checks the entered number, requests an OTP
 * through verificationFeature on an IO thread, and switches the page state to the OTP view with a
 * countdown timer. It then verifies the OTP the user types. Results come back on the main thread
 * and either update pageVM fields or post numbered ViewEvents for the view to act on. If an OTP
 * request fails with an ErrorModel whose msgCode is empty, the user's profile is fetched through
 * loginFeature, and the number counts as verified if the profile already says so. Most user
 * actions also send an analytics event through verificationFeature.
 */
package app

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.OtpLayout
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The page state built in pageVMState is given this instance and the resource provider; the same
 * instance also serves as the OTP layout's listener.
 */
class MobileVerifyViewModel(private val loginFeature: LoginFeature, private val verificationFeature: VerificationFeature, private val resourceProvider: ResourceProvider) : BaseViewModel<VerifyMobileViewModelState>(), ContentStateView, OtpLayout.OtpListener {

    /**
     * Each call builds a fresh VerifyMobileViewModelState through pageVMState.
     */
    override fun initializeVM() = pageVMState()

    fun pageVMState() = VerifyMobileViewModelState(this, resourceProvider)


    /**
     * Tracks the tap first, then requests an OTP only if the trimmed number passes isValidMobile,
     * showing loading meanwhile; success goes to onOtpRequested and failure to
     * showErrorState(Throwable). An invalid number only sets a string resource as the error text,
     * with no request and no loading state.
     */
    override fun showContent() {
        trackMobileVerifyNowClicked()
        if(isValidMobile(getMobileNumber())) {
            pageVM.showLoadingState()
            compositeDisposable.valueOf(verificationFeature.requestOtp(getMobileNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .Instrument({ onOtpRequested() }, { showErrorState(it) })
            )
        } else {
            pageVM.errorText.set(resourceProvider.getString(2131887787))
        }
    }


    /**
     * Resends the OTP: on success it posts event 4 only, without showing loading or restarting the
     * timer, and the failure handler does nothing.
     */
    override fun showErrorState() {
        trackResendOtp()
        compositeDisposable.valueOf(verificationFeature.requestOtp(getMobileNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .Instrument({ postViewEvent(ViewEvent(4, "")) }, { }))
    }

    /**
     * Posts event 5 through handleRetry, returns the page to number input, clears the entered OTP,
     * posts event 2 and then tracks the edit.
     */
    override  fun onEditMobileNumber() {
        handleRetry()
        pageVM.showMobileInput()
        pageVM.clearOtp()
        postViewEvent(ViewEvent(2, ""))
        trackEditMobileNumber()
    }

    override  fun onContactSupport() {
        trackContactSupport()
        postViewEvent(ViewEvent(7, ""))
    }

    /**
     * A null current value counts as true, so toggling from null sets false.
     */
    override fun toggleFlag(vm: VerifyMobileViewModelState) {
        vm.toggleState.set(!(vm.toggleState.get() ?: true))
    }

    // Drops the first three characters of the entered number
    fun getMobileNumber() = pageVM.mobileNumber.get()?.run {
        // Example: "abc12345" gives "12345"; a null value or one of three characters or fewer
        // yields an empty string instead of throwing.
        if(length > 3 ) substring(3) else ""
    } ?: ""

    /**
     * Also called at the start of onEditMobileNumber.
     */
    fun handleRetry() = postViewEvent(ViewEvent(5, ""))

    /**
     * An ErrorModel with an empty msgCode leaves loading visible and starts the profile check in
     * showErrorMessage. Any other ErrorModel or throwable hides loading, shows the message and
     * tracks it. A plain throwable with a null message sets null error text and skips tracking. A
     * failed profile query comes back here as well, so another such ErrorModel starts another
     * query.
     */
    fun showErrorState(error: Throwable) {
        when(error) {
            is ErrorModel -> {
                if(error.error.msgCode == "") {
                    showErrorMessage(error.error.msgText)
                } else {
                    pageVM.hideLoadingState()
                    pageVM.errorText.set(error.error.msgText)
                    trackVerifyError(error.error.msgText)
                }
            }
            else -> {
                pageVM.hideLoadingState()
                pageVM.errorText.set(error.message)
                error.message?.let {
                    trackVerifyError(it)
                }
            }
        }
    }

    /**
     * Tracks the call, fetches the profile on an IO thread, and on the main thread passes the
     * result plus the original message to handleMeData.
     */
    fun showErrorMessage(errorMsg: String) {
        trackMeQueryCalled()
        compositeDisposable.valueOf(loginFeature.getMeQuery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .Instrument({ meData ->
                handleMeData(meData, errorMsg)
            }, {
                showErrorState(it)
            })
        )
    }

    /**
     * Counts the number as verified only when the trimmed number equals the profile's mobileNumber
     * and isMobileVerified is exactly true, so null fails. It then records verification, stores
     * the number, posts event 6 and tracks success with a string resource as the type. Otherwise
     * it shows and tracks the original error message. Loading is hidden in both branches.
     */
    fun handleMeData(meData: MeQuery.Data, errorMsg: String) {
        if (getMobileNumber() == meData.me.mobileNumber && meData.me.isMobileVerified == true) {
            verificationFeature.markVerified()
            verificationFeature.updateMobile(getMobileNumber())
            postViewEvent(ViewEvent(6, ""))
            trackMobileVerifySuccess(resourceProvider.getString(2131887730))
        } else {
            pageVM.errorText.set(errorMsg)
            trackVerifyError(errorMsg)
        }
        pageVM.hideLoadingState()
    }

    /**
     * Posts event 8 with a null payload, while every other event here passes an empty string.
     */
    override fun onLogout() {
        compositeDisposable.valueOf(LogoutHelper().logout().valueOf())
        trackLogOut()
        postViewEvent(ViewEvent(8, null))
    }

    /**
     * The timer callbacks forward unchanged to the page state.
     */
    fun onTimerStarted() = pageVM.onTimerStarted()

    fun onTimerFinished() = pageVM.onTimerFinished()

    fun updateTimer(timeLeft: String) = pageVM.updateTimer(timeLeft)

    /**
     * Does nothing unless isOtpEnabled() is true. The otp, which may be null, is passed on as it
     * is, together with the trimmed number.
     */
    override fun verifyOtp(otp: String?) {
        if(isOtpEnabled()) {
            trackOtpEntered()
            subscribe(verificationFeature.verifyOtp(getMobileNumber(), otp), { onOtpVerified() }, { onOtpError(it) }, {})
        }
    }

    /**
     * Follows the same steps as the matching-profile branch of handleMeData, but posts event 1 and
     * tracks a different string resource as the type.
     */
    private fun onOtpVerified() {
        verificationFeature.markVerified()
        verificationFeature.updateMobile(getMobileNumber())
        postViewEvent(ViewEvent(1, ""))
        trackMobileVerifySuccess(resourceProvider.getString(2131887392))
    }

    fun getUserDetail() = loginFeature.getUserDetail()

    /**
     * Returns this instance typed as the listener, so the OTP layout calls back into the same
     * object.
     */
    fun asOtpView(): OtpLayout.OtpListener {
        return this
    }

    /**
     * Shows the OTP view, starts the timer and hides loading, then posts event 4 before event 3.
     * Event 4 is also what a successful resend posts.
     */
    fun onOtpRequested() {
        pageVM.showOtpView()
        pageVM.startTimer()
        pageVM.hideLoadingState()
        postViewEvent(ViewEvent(4, ""))
        postViewEvent(ViewEvent(3, ""))
        trackBottomSheetShown()
    }

    fun isOtpEnabled() = pageVM.otpEnabled.get()

    /**
     * Hands the mapped error to postError, then tracks the ErrorModel's msgText or else the
     * throwable's message, which may be null.
     */
    private fun onOtpError(e: Throwable) {
        postError(verificationFeature.mapError(e))
        if (e is ErrorModel) {
            trackBottomSheetError(e.error.msgText)
        } else {
            trackBottomSheetError(e.message)
        }
    }

    fun trackVerifyPopupShown() = analyticsTracking {
            getVerificationFeature().trackEvent(
                    NewEvents(
                            "VerifyMobilePopUpShown"
                    )
            )
        }


    /**
     * Like the other tracking helpers, it reads getMobileNumber when the event is built, so it
     * reports the trimmed number as it is at that moment.
     */
    fun trackMobileVerifyNowClicked()  = analyticsTracking {
        getVerificationFeature().trackEvent(
                NewEvents(
                        "MobileVerifyNowClicked"
                )
                        .addProperty("mobileNumber", getMobileNumber())
        )
    }


    /**
     * Records the message together with the current trimmed number.
     */
    fun trackVerifyError(errorMsg: String) =  analyticsTracking {
            getVerificationFeature().trackEvent(
                NewEvents(
                        "VerifyMobileError"
                )
                    .addProperty("errorMessage", errorMsg)
                    .addProperty("mobileNumber", getMobileNumber())
            )
    }

    /**
     * Signup data comes from loginFeature, since getUserRepository returns it, and the UTM
     * redirection value comes from the verification feature.
     */
    fun trackBottomSheetShown() = analyticsTracking {
        BottomSheetAnalytics.trackShown(getVerificationFeature(),
                getUserRepository().getSignupData(),
                "mobile_verify_bottomsheet",
                getVerificationFeature().getUtmRedirection())

    }


    /**
     * A null message is sent as an empty string, with an empty string for another argument and the
     * LOGIN category name.
     */
    fun trackBottomSheetError(errorMsg: String?) = analyticsTracking {
        BottomSheetAnalytics.trackError(
            getVerificationFeature(),
            "mobile_verify_bottomsheet",
            errorMsg ?: "",
            getUserRepository().getSignupData(),
            "",
            EventCategory.LOGIN.name)

    }


    /**
     * Sends the screen name, the current trimmed number and the signup data as the variant.
     */
    fun trackResendOtp() = analyticsTracking {
            getVerificationFeature().trackEvent(
                    NewEvents(
                        "ResendOTPTapped"
                    )
                            .addProperty("screen", "mobile_verify_bottomsheet")
                    .addProperty("userMobileNumber", getMobileNumber())
                            .addProperty("variant", getUserRepository().getSignupData())
            )
    }


    /**
     * The first property key is built at runtime by decodeXor and interned; the screen name is its
     * value.
     */
    fun trackOtpEntered() = analyticsTracking {
            getVerificationFeature().trackEvent(
                    NewEvents(
                        "OTPEntered")
                                .addProperty(decodeXor(charArrayOf(), Color.green(0) + 61837).intern(), "mobile_verify_bottomsheet")
                            .addProperty("variant", getUserRepository().getSignupData())
            )
    }


    /**
     * The second property key is built at runtime by decodeBlock and interned.
     */
    fun trackMobileVerifySuccess(type: String) = analyticsTracking {
            getVerificationFeature().trackEvent(
                    NewEvents(
                            "MobileVerifySuccess")
                            .addProperty("type", type)
                        .addProperty(decodeBlock(charArrayOf(), 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), "mobile_verify_bottomsheet")
            )
    }


    /**
     * The first property key comes from decodePairs, with its shift and length computed from
     * platform calls; the action is always "manual".
     */
    fun trackLogOut() = analyticsTracking {
            getVerificationFeature().trackEvent(NewEvents("Log Out")
                    .addProperty(decodePairs(charArrayOf(), (TextUtils.lastIndexOf("", '0') + 7).toByte(),
                            6 - Gravity.getAbsoluteGravity(0, 0)).intern(), "mobile_verify_bottomsheet")
                    .addProperty("action", "manual")
            )
    }


    /**
     * Sends the number as it is when the edit starts, before the input is cleared.
     */
    fun trackEditMobileNumber() = analyticsTracking {
        getVerificationFeature().trackEvent(NewEvents(
                "EditMobileNumber"
            )
                    .addProperty("mobileNumber", getMobileNumber())
        )
    }


    /**
     * Sends only the current trimmed number with the event.
     */
    fun trackContactSupport() = analyticsTracking {
        getVerificationFeature().trackEvent(
                NewEvents(
                        "ContactSupportClicked"
                )
                        .addProperty("mobileNumber",getMobileNumber())
        )
    }


    /**
     * Sent just before the profile query in showErrorMessage.
     */
    fun trackMeQueryCalled() = analyticsTracking {
        getVerificationFeature().trackEvent(
                NewEvents(
                        "MeQueryCalled"
                )
                        .addProperty("mobileNumber",getMobileNumber())
        )
    }

    fun isRNBottomTabsEnabled() = loginFeature.isRNBottomTabsEnabled()

    /**
     * Returns loginFeature itself, which supplies the signup data used by the tracking helpers.
     */
    fun getUserRepository() = loginFeature

    fun getVerificationFeature() = verificationFeature

    /**
     * Holds the keys and table used by the three decoders. Each decoder keeps its loop state in a
     * shared state object and holds that object's lock for the whole call, so concurrent calls
     * cannot overwrite each other's counters.
     */
    companion object {
        /**
         * decodeXor XORs this into every character; decodeBlock uses blockKey, multiplied by each
         * character's position.
         */
        private val xorKey = 8880826229474555489L
        private val blockKey = -1495082061484118179L
        /**
         * The side length of the square grid that decodePairs indexes into pairTable; with 3, a
         * code c sits at row c / 3, column c % 3.
         */
        private val pairSize = '\u0003'
        private val pairTable = charArrayOf()

        @JvmStatic
        fun isValidMobile(mobileNumber: String?): Boolean {
            // A null or empty number is rejected before the regex is applied; otherwise the result
            // is whether the whole string matches the regex.
            return if(StringUtils.isEmpty(mobileNumber)) {
                false
            } else {
                return mobileNumber?.matches("".toRegex()) == true
            }
        }

        // Decodes an obfuscated string literal with a per-index XOR
        private fun decodeXor(chars: CharArray, seed: Int): String {
            // The seed and index live in shared state, so the lock must cover the whole loop.
            synchronized(XorCipherState.lock) {
                XorCipherState.seed = seed
                // The output has exactly as many characters as the input.
                val decoded = CharArray(chars.size)
                XorCipherState.index = 0
                while (XorCipherState.index < chars.size) {
                    // Infix xor binds looser than *, so character i becomes (code xor i*seed),
                    // then is XORed with the Long key and cut back to Int and Char, so only the
                    // key's low 16 bits matter. At i = 0 the seed term is 0 and the key alone
                    // decides the character.
                    decoded[XorCipherState.index] = ((chars[XorCipherState.index].code
                            xor XorCipherState.index * XorCipherState.seed).toLong() xor xorKey).toInt().toChar()
                    XorCipherState.index++
                }
                return String(decoded)
            }
        }

        // Decodes an obfuscated string literal whose first four characters act as a key block
        private fun decodeBlock(chars: CharArray, offset: Int): String {
            synchronized(BlockCipherState.lock) {
                // The array from prepare must hold at least four characters, or the String
                // constructor below gets a negative count.
                val decoded = BlockCipherState.prepare(blockKey, chars, offset)
                BlockCipherState.index = 4
                while (BlockCipherState.index < decoded.size) {
                    // For every index from 4 on, position counts from 0, and the character is
                    // XORed with one of the first four (i % 4 cycles 0 to 3) and with
                    // position*blockKey. Example: i = 5 uses character 1 and blockKey times 1.
                    BlockCipherState.position = BlockCipherState.index - 4
                    decoded[BlockCipherState.index] = ((decoded[BlockCipherState.index].code
                            xor decoded[BlockCipherState.index % 4].code).toLong()
                            xor BlockCipherState.position * blockKey).toInt().toChar()
                    BlockCipherState.index++
                }
                // The first four characters serve only as the repeating key and are left out, so
                // the result is four characters shorter.
                return String(decoded, 4, decoded.size - 4)
            }
        }

        // Decodes an obfuscated string literal pair by pair against a square lookup table
        private fun decodePairs(chars: CharArray, shift: Byte, length: Int): String {
            // chars must hold at least length characters, and length sets the output size.
            synchronized(PairCipherState.lock) {
                val table = pairTable
                val size = pairSize.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length the last character is only shifted and never looked up.
                // Example: length 5 decodes pairs 0–1 and 2–3, then shifts character 4.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    PairCipherState.index = 0
                    while (PairCipherState.index < pairedLength) {
                        PairCipherState.first = chars[PairCipherState.index].code
                        PairCipherState.second = chars[PairCipherState.index + 1].code
                        // Two equal codes are both just shifted, with no table lookup.
                        if (PairCipherState.first == PairCipherState.second) {
                            decoded[PairCipherState.index] = (PairCipherState.first - shift).toChar()
                            decoded[PairCipherState.index + 1] = (PairCipherState.second - shift).toChar()
                        } else {
                            // Splits each code into grid coordinates; with size 3, code 7 gives
                            // row 2, column 1.
                            PairCipherState.firstRow = PairCipherState.first / size
                            PairCipherState.firstCol = PairCipherState.first % size
                            PairCipherState.secondRow = PairCipherState.second / size
                            PairCipherState.secondCol = PairCipherState.second % size
                            // Same column: both rows move up one and wrap, so row 0 becomes (0 + 3
                            // - 1) % 3 = 2.
                            if (PairCipherState.firstCol == PairCipherState.secondCol) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size
                                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size
                                val firstIndex = PairCipherState.firstRow * size + PairCipherState.firstCol
                                val secondIndex = PairCipherState.secondRow * size + PairCipherState.secondCol
                                decoded[PairCipherState.index] = table[firstIndex]
                                decoded[PairCipherState.index + 1] = table[secondIndex]
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size
                                PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size
                                val firstIndex = PairCipherState.firstRow * size + PairCipherState.firstCol
                                val secondIndex = PairCipherState.secondRow * size + PairCipherState.secondCol
                                decoded[PairCipherState.index] = table[firstIndex]
                                decoded[PairCipherState.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = PairCipherState.firstRow * size + PairCipherState.secondCol
                                val secondIndex = PairCipherState.secondRow * size + PairCipherState.firstCol
                                decoded[PairCipherState.index] = table[firstIndex]
                                decoded[PairCipherState.index + 1] = table[secondIndex]
                            }
                        }
                        PairCipherState.index += 2
                    }
                }
                // Every character, including those that were only shifted, gets a final XOR with
                // 0x359a.
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
