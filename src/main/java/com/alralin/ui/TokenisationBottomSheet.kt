/*
 * Shows a cancellable, fully expanded bottom sheet about card tokenisation, with a header, an icon
 * loaded by Glide and a list of messages and bullet points, and reports the chosen action to a
 * parent fragment that implements the nested listener. setArguments stores the values through
 * argument delegates. onViewCreated calls bindContent, which fills the views, picks the OK button
 * label and shows exactly one of the two action buttons depending on isEnforcedTokenisation. The
 * companion functions notify the listener, when there is one, with that flag and then dismiss the
 * sheet.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.BulletPoint
import o.BulletPointAdapter
import o.ScreenArgs
import shared.R
import shared.TokenisationBottomSheetBinding
import shared.argument
import util.CloseClickListener
import util.PrimaryActionClickListener
import util.SecondaryActionClickListener

internal class TokenisationBottomSheet : BaseBottomSheet() {
    private var listener: OnTokenizationKnowMoreCtaClickListener? = null
    private lateinit var binding: TokenisationBottomSheetBinding

    private var headerText: String by argument("header_text", "")
    /**
     * Nullable, so a null list from the arguments is kept as null and adds no rows.
     */
    private var longMessages: ArrayList<String>? by argument(
        "long_messages",
        arrayListOf()
    )
    private var bulletPointers: ArrayList<String>? by argument(
        "bullet_pointers",
        arrayListOf()
    )
    private var knowMoreIcon: String by argument("know_more_icon", "")
    private var consentType: ConsentType by argument("consent_type", ConsentType.NONE)
    private var consentFlowEnum: CardConsentFlowEnum by argument(
        "consent_flow_enum",
        CardConsentFlowEnum.SAVED_CARD
    )
    private var isEnforcedTokenisation: Boolean by argument(
        "is_enforced_tokenisation",
        false
    )

    fun setArguments(arguments: ScreenArgs.TokenisationArgs) {
        this.headerText = arguments.headerText
        // ArrayList(it) copies the incoming collection into a new list, and null stays null.
        this.longMessages = arguments.longMessages?.let { ArrayList(it) }
        this.bulletPointers = arguments.bulletPointers?.let { ArrayList(it) }
        // A missing icon URL is stored as an empty string because knowMoreIcon is non-null.
        this.knowMoreIcon = arguments.knowMoreIcon ?: ""
        this.consentType = arguments.consentType
        this.consentFlowEnum = arguments.consentFlowEnum
        this.isEnforcedTokenisation = arguments.isEnforcedTokenisation
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        // Only a parent fragment that implements the interface gets callbacks; without one the
        // action buttons just dismiss.
        if (parentFragment is OnTokenizationKnowMoreCtaClickListener) {
            listener = parentFragment as OnTokenizationKnowMoreCtaClickListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            (this as? BottomSheetDialog)?.behavior?.skipCollapsed = true
            (this as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TokenisationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() = with(binding) {
        headerText.text = this@TokenisationBottomSheet.headerText
        Glide.with(root.context.applicationContext).load(knowMoreIcon).into(iconView)
        setupRecyclerView()
        okButton.setOnClickListener(CloseClickListener(this@TokenisationBottomSheet))
        // ADD_CARD is checked first, so it wins even when consentType is NONE; for example
        // SAVED_CARD with NONE gets the proceed-to-pay text, and when neither case matches
        // okButton keeps the label from the layout.
        when {
            consentFlowEnum == CardConsentFlowEnum.ADD_CARD -> okButton.text =
                this@TokenisationBottomSheet.resources.getString(
                    R.string.dpay_okay_got_it
                )
            consentType == ConsentType.NONE -> okButton.text =
                this@TokenisationBottomSheet.resources.getString(R.string.dpay_proceed_to_pay)
        }
        // Enforced tokenisation shows only knowMoreButton and otherwise only ctaButton, so exactly
        // one of the two actions is visible.
        if (isEnforcedTokenisation) {
            knowMoreButton.visibility = View.VISIBLE
            ctaButton.visibility = View.GONE
        } else {
            knowMoreButton.visibility = View.GONE
            ctaButton.visibility = View.VISIBLE
        }
        ctaButton.setOnClickListener(PrimaryActionClickListener(this@TokenisationBottomSheet))
        knowMoreButton.setOnClickListener(SecondaryActionClickListener(this@TokenisationBottomSheet))
    }

    private fun setupRecyclerView() {
        with(binding) {
            val list: ArrayList<BulletPoint> = ArrayList()
            // Long messages come first, built with the one-argument BulletPoint, and then bullet
            // pointers with true as the second argument; for example 2 long messages and 3 bullets
            // give 5 rows, with the 3 flagged rows last.
            longMessages?.forEach {
                list.add(BulletPoint(it))
            }
            bulletPointers?.forEach {
                list.add(BulletPoint(it, true))
            }
            this.bulletPointsList.layoutManager = LinearLayoutManager(root.context)
            this.bulletPointsList.adapter = BulletPointAdapter(list)
        }
    }

    companion object {
        /**
         * Dismisses without telling the listener.
         */
        fun onCloseClick(sheet: TokenisationBottomSheet) = sheet.dismiss()

        fun onPrimaryActionClick(sheet: TokenisationBottomSheet) {
            // The listener runs before dismiss and gets the same flag that decided which button
            // was visible.
            sheet.listener?.onCtaClick(sheet.isEnforcedTokenisation)
            sheet.dismiss()
        }

        fun onSecondaryActionClick(sheet: TokenisationBottomSheet) {
            sheet.listener?.onKnowMoreClick(sheet.isEnforcedTokenisation)
            sheet.dismiss()
        }
    }

    interface OnTokenizationKnowMoreCtaClickListener {
        fun onKnowMoreClick(isEnforcedTokenisation: Boolean)
        fun onCtaClick(isEnforcedTokenisation: Boolean)
    }
}
