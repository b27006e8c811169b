/*
 * Collects the CVV for a card the user saved earlier and starts a payment with it. Once the view
 * exists, the fragment loads the saved card through a listener that shows a loader and then binds
 * the number, label, logo, consent view and pay button, or shows a snackbar if loading fails. The
 * text watcher, the sheet callbacks and the pay button's own click handler all write the same
 * enabled flag, which is true only while the CVV is exactly three characters long. A pay tap runs
 * proceedToPay, which either pays at once or, for an unticked explicit consent, opens a
 * tokenisation sheet whose callbacks may open a final appeal sheet before payWithSavedCard runs.
 * Most steps also report an event to a shared tracker.
 */
package com.alralin.ui.card

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ActionDetails
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.commons.titleCase
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.DPayBottomSheet
import com.alralin.ui.TokenisationBottomSheet
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.ui.widgets.CardConsentView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentCvvBinding
import common.ProgressLoader
import core.PayButtonLabel
import o.CvvClickListener
import o.PaymentEventTracker
import o.ScreenFactory
import o.ScreenArgs
import o.SheetListener
import shared.argument
import util.showSnackbar

/**
 * Shared tracker instance that every analytics call in this fragment goes through.
 */
private val CardEventTracker = PaymentEventTracker.INSTANCE

/**
 * The three listener interfaces supply onCtaClick, onKnowMoreClick, onPrimaryClick,
 * onSecondaryClick and onSheetDismissed, the callbacks through which the sheets this fragment
 * opens move the payment on.
 */
internal class CvvFragment : BaseFragment<FragmentCvvBinding>(),
    TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener,
    DPayBottomSheet.DPayBottomSheetButtonClickListener, SheetListener {

    /**
     * Backed by the argument delegate with empty-string defaults; setArguments fills these, and
     * the fetch and payment calls send them back unchanged.
     */
    private var checksum by argument("checksum", "")
    private var cardToken by argument("card_token", "")
    /**
     * Stays null until the fetch completes, and every use goes through a safe call, so payment
     * paths do nothing before the card is loaded.
     */
    private var savedCard: SavedCardDetails? = null
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentCvvBinding = FragmentCvvBinding::inflate

    /**
     * One instance is kept in a field so that onDestroyView can remove the same object that
     * onViewCreated added.
     */
    private val textWatcher = createTextWatcher()

    private var callerRequestCode by argument("req_code", 0)
    private var base64Request by argument("base64_request", "")
    /**
     * Decoded lazily, once; it is read only by the payment-attempt event, while other calls decode
     * base64Request again each time.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    private val preferenceStorage: SharedPreferencesStorage? by lazy {
        context?.run {
            SharedPreferencesStorage(this)
        }
    }

    /**
     * Passed unchanged to the final appeal sheet.
     */
    private var flags = 768
    private lateinit var progressable: ProgressLoader
    /**
     * Request code given to the know-more action sheet; it is separate from callerRequestCode,
     * which goes to the payment call.
     */
    private val requestCode = -1
    /**
     * The watcher and isCvvComplete both test for equality with this value, so two or four typed
     * characters leave the pay button disabled.
     */
    private val cvvLength: Int = 3

    /**
     * Sent with each payment-attempt event; payWithSavedCard sets it to false, so only the first
     * attempt is reported as fresh.
     */
    private var isFreshAttempt = true
    /**
     * Inside run, bare names resolve to the CvvArgs receiver first, so each right-hand side reads
     * the argument and this@CvvFragment writes the fragment's field; requestCode here is the
     * argument's value, not the private -1 field.
     */
    fun setArguments(arguments: ScreenArgs.CvvArgs) = arguments.run {
        this@CvvFragment.base64Request = base64Request
        this@CvvFragment.checksum = checksum
        this@CvvFragment.cardToken = cardToken
        this@CvvFragment.callerRequestCode = requestCode
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hyperLinkText.onHyperLinkedTextViewClickListener =
            object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
                override fun onHyperLinkClick() {
                    openTerms()
                }
            }
        // Must be created before fetchSavedCard, because the Loading callback calls show on it.
        progressable = ProgressLoader(requireContext())
        binding.cvvInput.addTextChangedListener(textWatcher)
        binding.root.setOnClickListener(CvvClickListener(this))
        // When the input loses focus, focus moves to the root and the keyboard hides; onPause and
        // handleClick both clear focus and so go through this path.
        binding.cvvInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.root.requestFocus()
                context?.hideKeyboard()
            }
        }
        setTitle(getString(R.string.dpay_enter_cvv))
        CardEventTracker.trackPaymentOptionSelected(base64Request.asAuthModel(), false)

        // The fetch runs last, after the loader and all listeners are in place.
        fetchSavedCard()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the window resizes around the keyboard instead of panning even
        // after another screen has changed the mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun fetchSavedCard() {
        AlraLin
            .getCard()
            .getSavedCardDetails(
                base64Request,
                checksum,
                cardToken,
                object : ResponseListener<SavedCardDetails> {
                    override fun onEvent(response: Response<SavedCardDetails>) {
                        // The response can arrive after the view is gone; returning early keeps
                        // binding and resources from being touched then.
                        if (this@CvvFragment.view == null) return
                        when (response) {
                            is Response.Complete -> {
                                progressable.hide()
                                val data = response.data
                                CardEventTracker.trackSavedCardSelected(
                                    base64Request.asAuthModel(),
                                    false,
                                    false,
                                    data
                                )
                                bindSavedCard(data)
                            }
                            is Response.Error -> {
                                progressable.hide()
                                showFetchError(response.throwable)
                            }
                            // Loading shows the loader, while both Complete and Error hide it
                            // before doing anything else.
                            Response.Loading -> progressable.show()
                        }
                    }

                }
            )
    }

    /**
     * Keeps the card for later payment calls and fills the card views. For example
     * "XXXX-XXXX-XXXX-1234" is shown with spaces between groups and each X replaced by the dot
     * string.
     */
    private fun bindSavedCard(savedCard: SavedCardDetails) {
        this.savedCard = savedCard
        val number = savedCard
            .cardNumber
            .replace(
                "-",
                " "
            )
            .replace(
                "X",
                resources.getString(R.string.dp_card_number_dot)
            )
        binding.cardDetails.cardNumber.text = number

        val tv = StringBuilder()

        // Builds the label from an optional issuer, an optional type and the card word; issuer
        // "Bank" with type "debit" gives "Bank Debit " followed by the card string.
        if (!TextUtils.isEmpty(savedCard.cardIssuer)) {
            tv.append("${
                savedCard.cardIssuer
            } ")
        }
        // Upper-casing first makes the match case-insensitive, and types other than DEBIT or
        // CREDIT add nothing to the label.
        val cardType = savedCard.cardType.toUpperCase()

        when (cardType) {
            "DEBIT", "CREDIT" -> tv.append("${cardType.titleCase()} ")
        }

        tv.append("${resources.getString(R.string.card)}")
        binding.cardDetails.cardLabel.text = tv.toString()
        if (!TextUtils.isEmpty(savedCard.cardLogoUrl)) {
            // Loading with the application context ties the Glide request to the application's
            // lifecycle rather than this fragment's.
            Glide
                .with(requireContext().applicationContext)
                .load(savedCard.cardLogoUrl)
                .into(binding.cardDetails.cardLogo)
        }
        // Focus and keyboard come up only after data is bound, so the user types into a filled-in
        // screen.
        focusCvvInput()

        showConsent(savedCard)
        binding.payButton.setText(
            PayButtonLabel.build(
                requireContext(),
                CardConsentFlowEnum.SAVED_CARD,
                ConsentType.IMPLICIT,
                base64Request.asAuthModel().amount
            )
        )

        // Disabling the button first blocks repeated taps from starting several payments. It is
        // enabled again by the text watcher, by sheet dismissal, or by onCtaClick.
        binding.payButton.setOnClickListener {
            binding.payButton.isEnabled = false
            payWithCvv()
        }

    }

    /**
     * Does nothing when no activity is attached; otherwise it sets the resize mode again before
     * focusing and opening the keyboard.
     */
    private fun focusCvvInput() {
        activity?.run {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.cvvInput.requestFocus()
            showKeyboard()
        }
    }

    private fun showConsent(savedCard: SavedCardDetails) {
        CardEventTracker.trackSaveConsentShown(
            base64Request.asAuthModel(),
            savedCard.consentData.consentType,
            CardConsentFlowEnum.SAVED_CARD,
            null,
            savedCard.cardBrand,
            savedCard.cardIssuer,
            savedCard.cardToken,
            savedCard.consentData.preSelectConsent
        )
        // The consent view keeps the checkbox state that isConsentChecked later reports to
        // proceedToPay and resolveConsentType.
        binding.consentView.setConsentData(savedCard.consentData, CardConsentFlowEnum.SAVED_CARD)

        binding.consentView.setOnKnowMoreTextClickListener (object :
            CardConsentView.CardConsentListener {

            // Opens an action sheet only when no sheet with tag ABS is open, the activity is alive
            // and know-more data exists. Any exception while doing so is only printed, so the
            // screen stays as it is.
            override fun onKnowMoreClick() {
                try {
                    if (canShowSheet()) {
                        val knowmoreData = savedCard.consentData.tokenisationKnowMoreData
                        if (null != knowmoreData) {
                            binding.root.context.run {
                                hideKeyboard()
                                val consentType = savedCard.consentData.consentType
                                CardEventTracker.trackSaveConsentKnowMore(
                                    base64Request.asAuthModel(),
                                    consentType,
                                    null,
                                    savedCard.cardBrand,
                                    savedCard.cardIssuer,
                                    savedCard.cardToken,
                                )
                                showActionSheet(
                                    ActionDetails(
                                        knowmoreData.iconUrl,
                                        knowmoreData.headerText,
                                        knowmoreData.longMessages as ArrayList<String>?,
                                        knowmoreData.bulletPointers as ArrayList<String>?,
                                        null, null)
                                    , requestCode
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Only records the change; the tick itself is read later from the view when paying.
            override fun onConsentChanged(isChecked: Boolean) {
                CardEventTracker.trackSaveConsentInteracted(
                    base64Request.asAuthModel(),
                    CardConsentFlowEnum.SAVED_CARD, isChecked,
                    true, null, savedCard.cardBrand,
                    savedCard.cardIssuer,
                    savedCard.cardToken)
            }
        })
    }

    /**
     * Uses the same tag that showActionSheet passes, which lets canShowSheet detect an open sheet.
     */
    private fun findActionSheet() = childFragmentManager.findFragmentByTag("ABS")

    private fun showActionSheet(details: ActionDetails, requestCode: Int) {
        if (canShowSheet()) {
            ScreenFactory.createActionSheet(
                requestCode, ActionMode.SINGLE_ACTION,
                details.imageUrl, details.headerText,
                details.longMessages, details.descriptionPointers,
                details.infoLink, details.infoLinkText,
                null, null
            ).show(childFragmentManager, "ABS")
        }
    }

    /**
     * False when there is no activity, when an ABS sheet is already shown, or when the activity is
     * finishing or destroyed. This stops duplicate sheets and showing fragments on a dying
     * activity.
     */
    private fun canShowSheet(): Boolean =
        activity?.run {
            findActionSheet() == null && !isFinishing && !isDestroyed
        } ?: false

    private fun showFetchError(e: Throwable) {
        // The message text comes from resources only while a context exists; the throwable is
        // printed after the snackbar.
        view?.let { it.showSnackbar("", context?.getString(R.string.dpay_card_fetch_failed) ?: "", false) }
        e.printStackTrace()
    }

    // The pay button is enabled only while the CVV has the expected length
    private fun createTextWatcher() = object : TextWatcher {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Typing the third digit enables the button, and deleting one disables it again.
            binding.payButton.isEnabled = s.length == cvvLength
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * The click handler has already disabled the button; with an incomplete CVV it stays disabled
     * until the text changes, and with a complete one the attempt is tracked before proceedToPay.
     */
    private fun payWithCvv() {
        if (!isCvvComplete()) {
            view?.let { it.showSnackbar("", context?.getString(R.string.dpay_cvv_error) ?: "", false) }
        } else {
            context?.hideKeyboard()
            savedCard?.run {
                // Tracks with the consent type that payment will use and with isFreshAttempt
                // before payWithSavedCard clears it.
                CardEventTracker.trackPaymentAttempted(authModel,
                    false,true,false,resolveConsentType(),isFreshAttempt,this)
            }
            proceedToPay()
        }
    }

    /**
     * Called from the tokenisation sheet. It re-enables the button from the CVV length, then, for
     * an explicit consent whose box is unticked, records which tracking event applies and ticks
     * the box. With a complete CVV it pays, and the box is ticked before proceedToPay reads it.
     */
    override fun onCtaClick(isChecked: Boolean) {
        updatePayButton()
        // Inside run, this is the nullable consent type, so a card without consent data never
        // matches EXPLICIT.
        savedCard?.consentData?.consentType.run {

            if (this == ConsentType.EXPLICIT && !binding.consentView.isConsentChecked) {
                run {
                    if (isChecked) CardEventTracker.trackPrimarySaveConsentInteracted(
                        base64Request.asAuthModel(),
                        CardConsentFlowEnum.SAVED_CARD, true, null,
                        savedCard?.cardBrand, savedCard?.cardIssuer,
                        savedCard?.cardToken
                    ) else CardEventTracker.trackSaveConsentInteracted(
                        base64Request.asAuthModel(),
                        CardConsentFlowEnum.SAVED_CARD, true, false, null,
                        savedCard?.cardBrand, savedCard?.cardIssuer,
                        savedCard?.cardToken
                    )
                }
                binding.consentView.setCheckBox(true)
            }
        }
        // The flag was just recomputed by updatePayButton, so this pays only when the CVV has
        // three characters.
        if (binding.payButton.isEnabled) {
            proceedToPay()
        }
    }

    /**
     * Does nothing unless the card has tokenisationEnforceData. When a final appeal is enabled,
     * the appeal sheet decides the next step through onPrimaryClick or onSecondaryClick.
     * Otherwise the payment goes ahead with the box left unticked.
     */
    override fun onKnowMoreClick(isChecked: Boolean) {
        savedCard?.consentData?.tokenisationEnforceData?.run {
            if (isChecked) {
                CardEventTracker.trackPrimarySaveConsentInteracted(base64Request.asAuthModel(),
                    CardConsentFlowEnum.SAVED_CARD, false, null,
                    savedCard?.cardBrand,
                    savedCard?.cardIssuer,
                    savedCard?.cardToken)
            }

            if (isFinalAppealEnabled) {
                CardEventTracker.trackSecondarySaveConsentDisplayed(
                    base64Request.asAuthModel(),
                    CardConsentFlowEnum.SAVED_CARD, null,
                    savedCard?.cardBrand, savedCard?.cardIssuer,
                    savedCard?.cardToken
                )
                ScreenFactory.createDPayBottomSheet(
                    finalAppealTitle ?: "",
                    finalAppealMessage ?: "",flags,
                    resources.getString(R.string.dpay_secure_pay),
                    resources.getString(R.string.dpay_pay_without_saving)
                ).show(childFragmentManager, "DPBS")

            } else {
                // Without a final appeal it pays at once with the box unticked, so
                // resolveConsentType gives NONE for an explicit consent.
                savedCard?.let { payWithSavedCard(it,binding.cvvInput.getText().toString()) }
            }
        }
    }

    /**
     * Maps the card's consent type to the one sent with payment: EXPLICIT with the box unticked
     * becomes NONE, a missing type becomes NONE, and any other type passes through unchanged.
     */
    private fun resolveConsentType() : ConsentType {
        var consentType: ConsentType? = null
        consentType = savedCard?.consentData?.consentType
        if (consentType == ConsentType.EXPLICIT && !binding.consentView.isConsentChecked) {
            consentType = ConsentType.NONE
        }
        return consentType ?: ConsentType.NONE
    }

    /**
     * The appeal's accept choice ticks the box and then takes the normal proceedToPay path; the
     * type argument is ignored.
     */
    override fun onPrimaryClick(type: Int) {

        binding.consentView.setCheckBox(true)
        CardEventTracker.trackSecondarySaveConsentInteracted(base64Request.asAuthModel(),
            CardConsentFlowEnum.SAVED_CARD, true, null,
            savedCard?.cardBrand,
            savedCard?.cardIssuer,
            savedCard?.cardToken)
        proceedToPay()
    }

    /**
     * The decline choice skips proceedToPay and pays with the box as it is.
     */
    override fun onSecondaryClick(type: Int) {
        CardEventTracker.trackSecondarySaveConsentInteracted(base64Request.asAuthModel(),
            CardConsentFlowEnum.SAVED_CARD, false, null,
            savedCard?.cardBrand,
            savedCard?.cardIssuer,
            savedCard?.cardToken)
        savedCard?.let { payWithSavedCard(it,binding.cvvInput.getText().toString()) }
    }

    /**
     * The pay click left the button disabled, so closing a sheet restores it from the current CVV
     * length.
     */
    override fun onSheetDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
       updatePayButton()
    }

    private fun updatePayButton() {
        binding.payButton.isEnabled = isCvvComplete()
    }

    /**
     * A null text gives a null length, which does not equal cvvLength and so counts as incomplete.
     */
    private fun isCvvComplete(): Boolean = binding.cvvInput.text?.length == cvvLength

    /**
     * Reached only from proceedToPay for an unticked explicit consent. With enforcement data the
     * tokenisation sheet (tag TKMBS) decides the next step through onCtaClick or onKnowMoreClick;
     * without it the payment goes ahead unticked.
     */
    private fun showTokenisationSheet() {
        savedCard?.consentData?.tokenisationEnforceData.run {
            if (null != this) {
                CardEventTracker.trackPrimarySaveConsentDisplayed(base64Request.asAuthModel(),
                    CardConsentFlowEnum.SAVED_CARD, null,
                    savedCard?.cardBrand, savedCard?.cardIssuer,
                    savedCard?.cardToken)
                ScreenFactory.createTokenisationSheet(
                    this,
                    ConsentType.EXPLICIT, CardConsentFlowEnum.SAVED_CARD
                ).show(childFragmentManager, "TKMBS")
            } else {
                savedCard?.let { payWithSavedCard(it,binding.cvvInput.getText().toString()) }
            }
        }
    }

    /**
     * Does nothing until the card is loaded. A ticked box pays at once; an unticked box pays at
     * once unless the consent type is EXPLICIT, in which case the tokenisation sheet is shown
     * first.
     */
    private fun proceedToPay() {
        savedCard?.run {
          AlraLin.getCard()
              .getCardDetails(this,binding.cvvInput.getText().toString())
           if(binding.consentView.isConsentChecked){
               payWithSavedCard(this,binding.cvvInput.getText().toString())
           }else{
               var type: ConsentType? = null
               type = savedCard?.consentData?.consentType
               if(type == ConsentType.EXPLICIT){
                   showTokenisationSheet()
               }else{
                   payWithSavedCard(this,binding.cvvInput.getText().toString())
               }
           }
        }
    }

    /**
     * Returns null and pays nothing when no activity is attached. The consent type is worked out
     * at call time, so a tick made by a sheet callback just before is included.
     */
    private fun payWithSavedCard(details: SavedCardDetails, cvv: String) = activity?.run {
        AlraLin.getCard()
            .payWithSavedCard(
                this,
                callerRequestCode,
                base64Request,
                checksum,
                cvv,
                details,
                resolveConsentType()
            )
        // Every call after the first reports isFreshAttempt as false in later payment-attempt
        // events.
        isFreshAttempt = false
    }

    /**
     * Hides the keyboard first, then opens the terms page in the in-app web view, titled with the
     * terms string.
     */
    private fun openTerms() {
        context?.hideKeyboard()
        context?.let {
            startActivity(
                WebViewActivity.createIntent(
                    it, getString(
                        R.string.dpay_terms_and_conditions
                    ),
                    "https://vendor.example/terms-and-conditions"
                )
            )
        }
    }

    /**
     * Clearing focus here also fires the focus listener, which moves focus to the root.
     */
    override fun onPause() {
        super.onPause()
        context?.run {
            hideKeyboard()
        }
        binding.cvvInput.clearFocus()
    }

    /**
     * Detaching the watcher and focus listener before super.onDestroyView stops callbacks from
     * reaching a view that is being destroyed.
     */
    override fun onDestroyView() {
        with(binding.cvvInput) {
            removeTextChangedListener(textWatcher)
            onFocusChangeListener = null
        }
        super.onDestroyView()
    }

    private fun handleClick() = binding.cvvInput.clearFocus()

    /**
     * Exposes the private handleClick as a static method, so code outside this class, Java
     * included, can clear the input's focus.
     */
    companion object {
        @JvmStatic
        fun handleClick(fragment: CvvFragment) = fragment.handleClick()
    }
}
