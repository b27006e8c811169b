/*
 * Collects a card number, expiry and, when paying, a CVV, then either saves the card or saves it
 * and pays. The card number field reports BIN info through a listener. applyBinInfo stores it in
 * binInfo and shows consent, health and the card icon; clearBinInfo undoes all of that. The
 * watchers, listeners and BIN callbacks write shared fields such as binInfo, the health flags, cvv
 * and the expiry values, and updatePayButtonState reads them to enable the button. A tap runs
 * onPayClicked and then submitCard, which may first show a down-health, tokenisation or
 * final-appeal sheet. Those sheets answer through onPrimaryClick, onSecondaryClick, onCtaClick and
 * onKnowMoreClick, which go back into submitCard or saveAndPay.
 */
package com.alralin.ui.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ActionDetails
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.dp
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.DPayBottomSheet
import com.alralin.ui.TokenisationBottomSheet
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import app.FragmentAddCardBinding
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import common.ProgressLoader
import core.CvvTextWatcher
import core.PayButtonLabel
import o.ExpiryFocusListener
import o.ExpiryTextWatcher
import o.PaymentEventTracker
import o.ScreenFactory
import o.ScreenArgs
import o.SheetListener
import shared.argument
import util.showSnackbar

/**
 * Short alias for the shared tracker instance; every analytics call in the fragment goes through
 * it except the pay-confirm interaction event.
 */
private val CardEventTracker = PaymentEventTracker.INSTANCE

/**
 * Acts as the listener for its own child sheets, so their button presses come back here and are
 * routed by request code or by callback.
 */
class AddCardFragment : BaseFragment<FragmentAddCardBinding>(), DPayBottomSheet.DPayBottomSheetButtonClickListener,
    TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener, SheetListener {

    /**
     * Kept in a field so isInputValid can ask it for validity and onDestroyView can remove the
     * same instance it attached.
     */
    private var cvvWatcher: CvvTextWatcher? = null

    private var expiryWatcher: ExpiryTextWatcher? = null

    /**
     * The last BIN info from the card number field. It is null before the first lookup and after
     * every reset, and it drives the consent type, health flags, button label and button rule.
     */
    private var binInfo: BinInfo? = null

    /**
     * Written by the expiry watcher on every change, even when the value is invalid, and read only
     * when CardDetails is built; it stays 0 until the first change.
     */
    private var expiryMonth: Int = 0

    private var expiryYear: Int = 0

    /**
     * True only for DOWN health with shouldBlockOnDownHealth set. It keeps the button disabled,
     * and it is only set outside the add-card flow.
     */
    private var isBlockedByHealth: Boolean = false

    /**
     * Comes from the health's disablePayment. It does not disable the button; instead onPayClicked
     * shows the down-health sheet before paying.
     */
    private var isPaymentDisabled: Boolean = false

    /**
     * Created in onViewCreated and shown and hidden by the saveCard callbacks.
     */
    private lateinit var progressable: ProgressLoader

    /**
     * The latest CVV from the watcher. It stays empty in the add-card flow, where the CVV field is
     * hidden.
     */
    private var cvv: String = ""

    /** 1 is the add-card flow, 2 is the add-card-and-pay flow. */
    private var cardFlow: Int by argument("card_flow", 0)

    /**
     * When this is null, saveAndPay does nothing.
     */
    private var requestCode: Int? by argument("req_code")

    /**
     * Decoded with asAuthModel wherever the amount or analytics data is needed, and passed
     * unchanged to the save calls together with checksum.
     */
    private var base64Request: String by argument("base64_request", "")

    private var checksum: String by argument("checksum", "")

    // Request codes that tell the bottom sheet callbacks apart
    private val downHealthRequestCode: Int = 767

    private val finalAppealRequestCode: Int = 768

    /**
     * Passed to the know-more action sheet. Neither onPrimaryClick nor onSecondaryClick matches
     * it, so buttons on that sheet never start a submission.
     */
    private val knowMoreRequestCode: Int = -1

    /**
     * Reported with each payment attempt; it becomes false after the first save call, save-and-pay
     * call or form reset.
     */
    private var isFirstAttempt: Boolean = true

    private val _authModel by lazy { base64Request.asAuthModel() }

    private val _preferenceStorage by lazy { context?.let { SharedPreferencesStorage(it) } }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardBinding =
        FragmentAddCardBinding::inflate

    /**
     * Copies the screen arguments into the argument-backed properties; onViewCreated reads them,
     * so they have to be set before the view is created.
     */
    fun setArguments(arguments: ScreenArgs.AddCardArgs) {
        cardFlow = arguments.cardFlow
        requestCode = arguments.requestCode
        checksum = arguments.checksum
        base64Request = arguments.base64Request
    }

    /**
     * Until BIN info arrives, the button label is built with IMPLICIT consent; applyBinInfo later
     * rebuilds it with the real consent type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.dpay_card_details_title))
        progressable = ProgressLoader(requireContext())
        binding.addCardButton.text = PayButtonLabel.build(requireContext(), cardFlowEnum(), ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount)
        if (isAddCardFlow()) {
            // Saving a card without paying needs no CVV, matching isInputValid, which skips the
            // CVV check in this flow.
            binding.cvvLayout.visibility = View.GONE
        } else {
            binding.cvvLayout.visibility = View.VISIBLE
            CardEventTracker.trackPaymentOptionSelected(base64Request.asAuthModel(), true)
        }
        binding.addCardButton.setOnClickListener {
            // The button is disabled at once so repeated taps cannot start a second submission; it
            // comes back through updatePayButtonState, a save error or a dismissed sheet.
            binding.addCardButton.isEnabled = false
            onPayClicked()
        }
        activity?.showKeyboard()
        setupInputs()
    }

    /**
     * The watchers are stored before they are attached, so onDestroyView can detach them.
     * ExpiryFocusListener receives the fragment and reaches the private validateExpiry through the
     * companion object.
     */
    private fun setupInputs() {
        expiryWatcher = createExpiryWatcher()
        cvvWatcher = createCvvWatcher()
        binding.validityNumber.addTextChangedListener(expiryWatcher)
        binding.cvvNumber.onFocusChangeListener = cvvFocusListener()
        binding.cvvNumber.addTextChangedListener(cvvWatcher)
        binding.validityNumber.onFocusChangeListener = ExpiryFocusListener(this)
        binding.cardNumber.onFocusChangeListener = cardNumberFocusListener()
        setupCardNumberInput()
    }

    /**
     * Checks the input again at tap time. In a paying flow with payment disabled by health, the
     * down-health sheet asks before going on; otherwise submitCard chooses the path.
     */
    private fun onPayClicked() {
        if (isInputValid()) {
            CardEventTracker.trackPaymentAttempted(base64Request.asAuthModel(), false, isAddCardFlow(), false,
                selectedConsentType(), isFirstAttempt, null)
            requireContext().hideKeyboard()
            if (!isAddCardFlow() && isPaymentDisabled) {
                showDownHealthSheet()
            } else {
                submitCard()
            }
        }
    }

    /**
     * Called when an explicit consent is left unticked, so the user gets one more chance to agree
     * to saving before the payment.
     */
    private fun showTokenisationSheet() {
        // Without enforce data there is no sheet to show, so the card is paid for straight away.
        binInfo?.consentData?.tokenisationEnforceData?.let { enforceData ->
            CardEventTracker.trackPrimarySaveConsentDisplayed(base64Request.asAuthModel(), cardFlowEnum(), binInfo?.bin,
                binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            ScreenFactory.createTokenisationSheet(enforceData, ConsentType.EXPLICIT, cardFlowEnum())
                .show(childFragmentManager, "TKMBS")
        } ?: saveAndPay(cardDetails())
    }

    /**
     * A focused field never shows an error. On blur, an invalid CVV is flagged only if something
     * was typed, so an empty untouched field stays clean.
     */
    private fun cvvFocusListener(): View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        } else if (cvvWatcher?.isValid() != true && binding.cvvNumber.text.toString().isNotEmpty()) {
            binding.cvvLayout.isErrorEnabled = true
            binding.cvvLayout.error = getString(R.string.dpay_cvv_error)
        } else {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        }
    }

    /**
     * Works like the CVV rule: focus or an empty field resets the hint and clears the error, and
     * only a non-empty invalid expiry is flagged on blur.
     */
    private fun validateExpiry(hasFocus: Boolean) {
        if (hasFocus) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (binding.validityNumber.text.toString().isEmpty()) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (expiryWatcher?.isValid() == true) {
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else {
            binding.validityLayout.isErrorEnabled = true
            binding.validityLayout.error = getString(R.string.dpay_exp_error)
        }
    }

    /**
     * shouldMoveToNext serves as the "number complete" test. On blur, an empty field leaves the
     * error as it was, and isAmexCard picks which message is shown.
     */
    private fun cardNumberFocusListener(): View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cardNumberLayout.isErrorEnabled = false
            binding.cardNumberLayout.error = null
        } else if (binding.cardNumber.text.toString().isNotEmpty()) {
            if (binding.cardNumber.shouldMoveToNext) {
                binding.cardNumberLayout.isErrorEnabled = false
                binding.cardNumberLayout.error = null
            } else {
                binding.cardNumberLayout.isErrorEnabled = true
                if (binding.cardNumber.isAmexCard()) {
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                } else {
                    binding.cardNumberLayout.error = getString(R.string.dpay_card_error)
                }
            }
        }
    }

    /**
     * Each CVV change clears any shown error and checks the button rule again, so a correction
     * takes effect without leaving the field.
     */
    private fun createCvvWatcher(): CvvTextWatcher = object : CvvTextWatcher(binding.cvvNumber) {
        override fun onCvvChanged(pin: String) {
            cvv = pin
            updatePayButtonState()
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        }
    }

    /**
     * Runs for each BIN result. It stores the info, logs that consent was shown, configures the
     * consent view, rebuilds the label, applies health and loads the icon, and ends with the
     * button rule.
     */
    private fun applyBinInfo(info: BinInfo) {
        binInfo = info
        val flow = cardFlowEnum()
        CardEventTracker.trackSaveConsentShown(base64Request.asAuthModel(), info.consentData.consentType, flow, info.bin,
            info.binMetaData.brand, info.binMetaData.issuer, null, info.consentData.preSelectConsent)
        binding.saveCardConsent.setConsentData(info.consentData, flow)
        binding.saveCardConsent.setOnKnowMoreTextClickListener(object : CardConsentView.CardConsentListener {
            override fun onKnowMoreClick() {
                try {
                    // Checked before building the sheet so that a tap while a sheet with the same
                    // tag is open, or while the activity is closing, does nothing.
                    if (canShowActionSheet()) {
                        info.consentData.tokenisationKnowMoreData?.let { knowMore ->
                            binding.root.context.hideKeyboard()
                            CardEventTracker.trackSaveConsentKnowMore(base64Request.asAuthModel(),
                                info.consentData.consentType, info.bin, info.binMetaData.brand,
                                info.binMetaData.issuer, null)
                            showActionSheet(
                                ActionDetails(
                                    knowMore.iconUrl,
                                    knowMore.headerText,
                                    knowMore.longMessages as ArrayList<String>?,
                                    knowMore.bulletPointers as ArrayList<String>?,
                                    null,
                                    null
                                ), knowMoreRequestCode
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only logs the tick change; selectedConsentType reads the checkbox again when the
            // card is submitted.
            override fun onConsentChanged(isChecked: Boolean) {
                CardEventTracker.trackSaveConsentInteracted(base64Request.asAuthModel(), flow, isChecked, true, info.bin,
                    info.binMetaData.brand, info.binMetaData.issuer, null)
            }
        })
        binding.addCardButton.text = PayButtonLabel.build(requireContext(), flow, info.consentData.consentType,
            base64Request.asAuthModel().amount)
        updateHealth(info.health)
        loadCardIcon(info.binMetaData)
        // The health block and consent type the button's rule reads have changed.
        updatePayButtonState()
    }

    /**
     * Uses the same tag as showActionSheet, so it is non-null while such a sheet is attached.
     */
    private fun actionSheet(): Fragment? = childFragmentManager.findFragmentByTag("ABS")

    /**
     * The field gets the request, checksum and flow along with a listener whose onBinInfo and
     * onReset go to applyBinInfo and clearBinInfo.
     */
    private fun setupCardNumberInput() {
        binding.cardNumber.configure(object : DPayEditText.CardListener {
            override fun onBinInfo(binInfo: BinInfo) {
                applyBinInfo(binInfo)
            }

            override fun onReset() {
                clearBinInfo()
            }

            // A valid number clears the error, and an invalid Amex number shows its error right
            // away. Any other invalid state leaves the error for the blur handler to set.
            override fun onValidationChanged(isValid: Boolean, showAmexError: Boolean) {
                if (isValid) {
                    clearCardNumberError()
                } else if (showAmexError) {
                    binding.cardNumberLayout.isErrorEnabled = true
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                }
                updatePayButtonState()
            }
        }, base64Request, checksum, isAddCardFlow())
    }

    /**
     * A valid expiry moves focus to the CVV field, and every change checks the button rule again.
     */
    private fun createExpiryWatcher(): ExpiryTextWatcher = object : ExpiryTextWatcher(binding.validityNumber) {
        override fun onValueChanged(isValid: Boolean, month: Int, year: Int) {
            expiryMonth = month
            expiryYear = year
            if (isValid) {
                binding.validityLayout.isErrorEnabled = false
                binding.cvvNumber.requestFocus()
            }
            updatePayButtonState()
        }
    }

    /**
     * For example, in the add-card flow with consent type NONE the button stays disabled even with
     * valid input. In the add-card-and-pay flow consent is ignored. With no binInfo the type is
     * null, which is not NONE, so that condition passes.
     */
    private fun updatePayButtonState() {
        binding.addCardButton.isEnabled = isInputValid() && !isBlockedByHealth &&
            (isAddCardAndPayFlow() || binInfo?.consentData?.consentType != ConsentType.NONE)
    }

    // The CVV is not asked for when the card is only saved
    private fun isInputValid(): Boolean = expiryWatcher?.isValid() == true &&
        (isAddCardFlow() || cvvWatcher?.isValid() == true) &&
        binding.cardNumber.shouldMoveToNext

    private fun isAddCardFlow(): Boolean = cardFlow == 1

    private fun isAddCardAndPayFlow(): Boolean = cardFlow == 2

    /**
     * The primary button ("another card") resets the form and the secondary one carries on paying;
     * onPrimaryClick and onSecondaryClick route them by downHealthRequestCode.
     */
    private fun showDownHealthSheet() {
        val continuePaying = resources.getString(R.string.continue_paying)
        val downHealthMessage = resources.getString(R.string.down_health_message)
        val anotherCard = resources.getString(R.string.another_card)
        val payNow = resources.getString(R.string.pay_now)
        ScreenFactory.createDPayBottomSheet(continuePaying, downHealthMessage, downHealthRequestCode, anotherCard, payNow)
            .show(childFragmentManager, DPayBottomSheet::class.java.name)
    }

    /**
     * Starts the form over for another card and drops the BIN state. isFirstAttempt becomes false,
     * so later attempts are tracked as retries.
     */
    private fun resetForm() {
        isFirstAttempt = false
        binding.cardNumber.setText("")
        binding.cvvNumber.setText("")
        binding.validityNumber.setText("")
        binding.addCardButton.isEnabled = false
        clearBinInfo()
        binding.cardNumber.requestFocus()
        requireContext().showKeyboard()
    }

    // An explicit consent that was not ticked counts as no consent
    private fun selectedConsentType(): ConsentType {
        // For example, IMPLICIT stays IMPLICIT whether or not the box is ticked, EXPLICIT unticked
        // becomes NONE, and missing BIN info gives NONE.
        var consentType = binInfo?.consentData?.consentType
        if (consentType == ConsentType.EXPLICIT && !binding.saveCardConsent.isConsentChecked) {
            consentType = ConsentType.NONE
        }
        return consentType ?: ConsentType.NONE
    }

    /**
     * In the add-card flow the card is only saved. When paying, a ticked box or a non-explicit
     * consent goes straight to saveAndPay, while an unticked explicit consent shows the
     * tokenisation sheet first.
     */
    private fun submitCard() {
        val details = cardDetails()
        if (isAddCardFlow()) {
            saveCard(details)
        } else if (isAddCardAndPayFlow()) {
            if (binding.saveCardConsent.isConsentChecked) {
                saveAndPay(details)
            } else if (!binding.saveCardConsent.isConsentChecked) {
                if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT) {
                    showTokenisationSheet()
                } else {
                    saveAndPay(details)
                }
            }
        }
    }

    /**
     * Built from the field text and the values the watchers last stored; nothing is validated
     * again here.
     */
    private fun cardDetails(): CardDetails =
        CardDetails(binding.cardNumber.text.toString(), cvv, expiryMonth, expiryYear, "", "")

    /**
     * Loading hides the keyboard, disables the button and shows the loader. Complete finishes the
     * screen, and Error re-enables the button and shows a message. isFirstAttempt changes once the
     * call is started, not when it answers.
     */
    private fun saveCard(details: CardDetails) {
        AlraLin.getCard().save(base64Request, checksum, details, selectedConsentType(), object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when {
                    response is Response.Complete -> {
                        progressable.hide()
                        onCardSaved()
                    }
                    response is Response.Error -> {
                        binding.addCardButton.isEnabled = true
                        progressable.hide()
                        showMessage("Something went wrong, please try again")
                    }
                    response == Response.Loading -> {
                        context?.hideKeyboard()
                        binding.addCardButton.isEnabled = false
                        progressable.show()
                    }
                }
            }
        })
        isFirstAttempt = false
    }

    /**
     * Does nothing once the view is gone, so a late error response cannot touch a destroyed
     * layout.
     */
    private fun showMessage(message: String) {
        view?.let { it.showSnackbar("", message, false) }
    }

    /**
     * Hands RESULT_OK back to the host activity and closes it.
     */
    private fun onCardSaved() {
        CardEventTracker.trackCardSaved(base64Request.asAuthModel())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Needs both a request code and a live activity; if either is missing nothing is sent and
     * isFirstAttempt keeps its value.
     */
    private fun saveAndPay(details: CardDetails) {
        requestCode?.let { code ->
            activity?.let { activity ->
                AlraLin.getCard().saveAndPay(activity, code, base64Request, checksum, binInfo?.binMetaData, details,
                    selectedConsentType())
                isFirstAttempt = false
            }
        }
    }

    /**
     * Undoes applyBinInfo: the health flags, icon and consent go back to their defaults, and the
     * label returns to IMPLICIT before the button rule is applied again.
     */
    private fun clearBinInfo() {
        binInfo = null
        clearHealth()
        clearCardIcon()
        resetConsent()
        binding.addCardButton.text = PayButtonLabel.build(requireContext(), cardFlowEnum(), ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount)
        updatePayButtonState()
    }

    private fun resetConsent() {
        binding.saveCardConsent.reset()
    }

    private fun clearCardNumberError() {
        binding.cardNumberLayout.isErrorEnabled = false
        binding.cardNumberLayout.error = null
    }

    /**
     * Removes every compound drawable, including the end drawable that loadCardIcon sets.
     */
    private fun clearCardIcon() {
        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * The brand image is scaled to 34×12 dp and set as the field's end drawable; missing or empty
     * src removes any earlier icon.
     */
    private fun loadCardIcon(binMetaData: BinMetaData) {
        if (!binMetaData.src.isNullOrEmpty()) {
            Glide.with(this)
                .load(binMetaData.src)
                .apply(RequestOptions().override(34.dp, 12.dp))
                .into(object : CustomViewTarget<DPayEditText, Drawable>(binding.cardNumber) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
                    }

                    // The icon is left in place when the load fails or the request is cleared
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            clearCardIcon()
        }
    }

    /**
     * Skipped entirely in the add-card flow, so both health flags keep the values clearHealth last
     * set. Note the order: with an empty message clearHealth sets both flags false, and then
     * isPaymentDisabled takes disablePayment. So DOWN health with blocking on and no message
     * leaves isBlockedByHealth false but can still leave isPaymentDisabled true.
     */
    private fun updateHealth(health: InstrumentHealth?) {
        if (!isAddCardFlow()) {
            isPaymentDisabled = health?.let {
                isBlockedByHealth = it.healthStatus == HealthStatus.DOWN && it.shouldBlockOnDownHealth
                if (!TextUtils.isEmpty(it.message)) {
                    binding.cardHealth.healthContainer.visibility = View.VISIBLE
                    binding.cardHealth.healthMessage.text = it.message
                    // Checked first because Color.parseColor throws IllegalArgumentException for a
                    // string it cannot parse.
                    if (it.textColor.orEmpty().isValidColor()) {
                        binding.cardHealth.healthMessage.setTextColor(Color.parseColor(it.textColor))
                    }
                    if (!TextUtils.isEmpty(it.iconUrl)) {
                        binding.cardHealth.healthIcon.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(it.iconUrl)
                            .into(binding.cardHealth.healthIcon)
                    } else {
                        // Cancels any earlier load into this view, so an old icon cannot show up
                        // after the view is hidden.
                        Glide.with(this).clear(binding.cardHealth.healthIcon)
                        binding.cardHealth.healthIcon.visibility = View.GONE
                    }
                } else {
                    clearHealth()
                }
                it.disablePayment
            } ?: run {
                clearHealth()
                false
            }
        }
    }

    /**
     * Resets both flags and hides the health message area; updateHealth calls it for missing
     * health data and for an empty message.
     */
    private fun clearHealth() {
        isPaymentDisabled = false
        isBlockedByHealth = false
        binding.cardHealth.healthMessage.text = ""
        binding.cardHealth.healthMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.cardHealth.healthContainer.visibility = View.GONE
    }

    private fun showActionSheet(actionDetails: ActionDetails, requestCode: Int) {
        if (canShowActionSheet()) {
            ScreenFactory.createActionSheet(
                requestCode,
                ActionMode.SINGLE_ACTION,
                actionDetails.imageUrl,
                actionDetails.headerText,
                actionDetails.longMessages,
                actionDetails.descriptionPointers,
                actionDetails.infoLink,
                actionDetails.infoLinkText,
                null,
                null
            ).show(childFragmentManager, "ABS")
        }
    }

    /**
     * True only when the activity is alive and no sheet tagged "ABS" is attached, which keeps
     * know-more sheets from stacking.
     */
    private fun canShowActionSheet(): Boolean {
        val activity = activity
        return activity != null && actionSheet() == null && !activity.isFinishing && !activity.isDestroyed
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard()
    }

    /**
     * Glide loads aimed at the field and health icon are cancelled, and listeners are detached,
     * before super.onDestroyView runs, while binding still refers to this view's widgets.
     */
    override fun onDestroyView() {
        Glide.with(this).clear(binding.cardNumber)
        Glide.with(this).clear(binding.cardHealth.healthIcon)
        binding.validityNumber.apply {
            removeTextChangedListener(expiryWatcher)
            onFocusChangeListener = null
        }
        binding.cvvNumber.apply {
            removeTextChangedListener(cvvWatcher)
            onFocusChangeListener = null
        }
        binding.cardNumber.apply {
            dispose()
            onFocusChangeListener = null
        }
        super.onDestroyView()
    }

    /**
     * Down-health primary means choosing another card, so the form is reset. Final-appeal primary
     * ticks the consent and submits again, and submitCard then goes straight to saveAndPay.
     */
    override fun onPrimaryClick(code: Int) {
        if (code == downHealthRequestCode) {
            PaymentEventTracker.trackPayConfirmMessageInteraction(base64Request.asAuthModel(), binInfo, true)
            resetForm()
        } else if (code == finalAppealRequestCode) {
            CardEventTracker.trackSecondarySaveConsentInteracted(base64Request.asAuthModel(), cardFlowEnum(), true, binInfo?.bin,
                binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            binding.saveCardConsent.setCheckBox(true)
            submitCard()
        }
    }

    /**
     * Down-health secondary carries on paying, showing the tokenisation sheet first if an explicit
     * consent is unticked. Final-appeal secondary pays without ticking, so selectedConsentType
     * reports NONE.
     */
    override fun onSecondaryClick(code: Int) {
        if (code == downHealthRequestCode) {
            PaymentEventTracker.trackPayConfirmMessageInteraction(base64Request.asAuthModel(), binInfo, false)
            if (binInfo?.consentData?.consentType == ConsentType.EXPLICIT &&
                !binding.saveCardConsent.isConsentChecked
            ) {
                showTokenisationSheet()
            } else {
                submitCard()
            }
        } else if (code == finalAppealRequestCode) {
            CardEventTracker.trackSecondarySaveConsentInteracted(base64Request.asAuthModel(), cardFlowEnum(), false, binInfo?.bin,
                binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            saveAndPay(cardDetails())
        }
    }

    /**
     * Any flow value other than 1 maps to ADD_CARD_AND_PAY.
     */
    private fun cardFlowEnum(): CardConsentFlowEnum =
        if (isAddCardFlow()) CardConsentFlowEnum.ADD_CARD else CardConsentFlowEnum.ADD_CARD_AND_PAY

    /**
     * The button rule is checked first so the enabled test below reflects the current state. An
     * unticked explicit consent is ticked, which changes selectedConsentType from NONE to
     * EXPLICIT, and the event is logged as a primary or secondary interaction. The card is
     * submitted only if the button is enabled.
     */
    override fun onCtaClick(isPrimaryAction: Boolean) {
        updatePayButtonState()
        val info = binInfo
        if (info != null && info.consentData.consentType == ConsentType.EXPLICIT &&
            !binding.saveCardConsent.isConsentChecked
        ) {
            binding.saveCardConsent.setCheckBox(true)
            if (isPrimaryAction) {
                CardEventTracker.trackPrimarySaveConsentInteracted(base64Request.asAuthModel(), cardFlowEnum(), true,
                    info.bin, info.binMetaData.brand, info.binMetaData.issuer, null)
            } else {
                CardEventTracker.trackSaveConsentInteracted(base64Request.asAuthModel(), cardFlowEnum(), true, false,
                    info.bin, info.binMetaData.brand, info.binMetaData.issuer, null)
            }
        }
        if (binding.addCardButton.isEnabled) {
            submitCard()
        }
    }

    /**
     * Without enforce data nothing happens. When final appeal is enabled a second sheet asks once
     * more; otherwise the card is paid for without the consent being ticked.
     */
    override fun onKnowMoreClick(isUserAction: Boolean) {
        binInfo?.consentData?.tokenisationEnforceData?.let { enforceData ->
            if (isUserAction) {
                CardEventTracker.trackPrimarySaveConsentInteracted(base64Request.asAuthModel(), cardFlowEnum(), false,
                    binInfo?.bin, binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
            }
            if (enforceData.isFinalAppealEnabled) {
                CardEventTracker.trackSecondarySaveConsentDisplayed(base64Request.asAuthModel(), cardFlowEnum(), binInfo?.bin,
                    binInfo?.binMetaData?.brand, binInfo?.binMetaData?.issuer, null)
                // A missing title or message is shown as an empty string.
                val title = enforceData.finalAppealTitle ?: ""
                val message = enforceData.finalAppealMessage ?: ""
                val securePay = resources.getString(R.string.dpay_secure_pay)
                val payWithoutSaving = resources.getString(R.string.dpay_pay_without_saving)
                ScreenFactory.createDPayBottomSheet(title, message, finalAppealRequestCode, securePay, payWithoutSaving)
                    .show(childFragmentManager, "DPBS")
            } else {
                saveAndPay(cardDetails())
            }
        }
    }

    /**
     * The tap handler disabled the button before the sheet opened, so closing the sheet checks the
     * rule again to re-enable it.
     */
    override fun onSheetDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        updatePayButtonState()
    }

    /**
     * Lets ExpiryFocusListener, which only holds the fragment, reach the private validateExpiry.
     */
    companion object {
        @JvmStatic
        fun validateExpiry(fragment: AddCardFragment, hasFocus: Boolean) = fragment.validateExpiry(hasFocus)
    }
}
