/*
 * Shows a card-saving consent panel: an optional checkbox above a message that may end in a
 * tappable know-more link. Callers pass a ConsentData and a flow to setConsentData, which decides
 * whether the panel and checkbox are visible, ticks the box, builds the styled message and applies
 * colours. User taps on the checkbox and on the link reach the one CardConsentListener set through
 * setOnKnowMoreTextClickListener. The panel starts hidden, and reset hides it again between uses.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox
import core.R

/**
 * Every constructor inflates the same layout, so the child views are ready as soon as the view is
 * built.
 */
class CardConsentView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        inflateView(context)
    }

    private lateinit var parentView: View

    private lateinit var cbConsentBox: MaterialCheckBox
    private lateinit var tvConsentMessage: TextView
    private var listener: CardConsentListener? = null

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, so the lookups
     * below search this view's own children.
     */
    fun inflateView(context: Context) {
        val rootView = LayoutInflater
            .from(context)
            .inflate(R.layout.view_card_consent, this, true)

        parentView = rootView.findViewById(R.id.clConsentParent)!!

        cbConsentBox = rootView.findViewById(R.id.cbSaveCardConsent)!!
        tvConsentMessage = rootView.findViewById(R.id.tvConsentMessage)!!
        tvConsentMessage.movementMethod = LinkMovementMethod.getInstance()

        // The panel stays hidden until setConsentData makes it visible.
        visibility = View.GONE
        // Only user clicks reach the listener; setCheckBox and reset change the tick without any
        // callback.
        cbConsentBox.setOnClickListener {
            listener?.onConsentChanged(cbConsentBox.isChecked)
        }
    }

    val isConsentChecked: Boolean
        get() = cbConsentBox.isChecked

    fun setCheckBox(isSelected: Boolean) {
        cbConsentBox.isChecked = isSelected
    }

    /**
     * Example: an EXPLICIT consent in the ADD_CARD_AND_PAY flow shows the panel and the checkbox,
     * while the same consent in ADD_CARD shows only the message. A NONE consent hides everything
     * for SAVED_CARD and shows only the message for other flows.
     */
    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {

        if (consentData.consentType != ConsentType.NONE) {
            /**
             * This condition will check that what type of consent layout will be shown to user.
             */
            visibility = View.VISIBLE
            cbConsentBox.visibility =
                if (consentData.consentType == ConsentType.EXPLICIT && flow != CardConsentFlowEnum.ADD_CARD) View.VISIBLE
                else View.GONE
        } else {
            /**
             * This condition will check that what type of consent layout will be shown to user.
             */
            if (flow == CardConsentFlowEnum.SAVED_CARD) {
                visibility = View.GONE
            } else {
                cbConsentBox.visibility = View.GONE
                visibility = View.VISIBLE
            }
        }

        setCheckBox(consentData.preSelectConsent)
        // Runs after the visibility choice above, so an empty message can still hide the whole
        // panel.
        bindMessage(consentData, flow)

        // Missing colours become empty strings, and applyColors then decides whether to apply
        // them.
        val backgroundColor = consentData.backgroundColor ?: ""
        val textColor = consentData.textColor ?: ""
        applyColors(backgroundColor, textColor)
        invalidate()
    }

    /**
     * Colours are applied only when both pass the check. The background is tinted only when the
     * container's drawable is a GradientDrawable.
     */
    private fun applyColors(backgroundColor: String, textColor: String) {
        if (backgroundColor.isValidColor() && textColor.isValidColor()) {
            if (parentView.background is GradientDrawable) {
                (parentView.background as GradientDrawable).setColor(Color.parseColor(backgroundColor))
            }
            tvConsentMessage.setTextColor(Color.parseColor(textColor))
        }
    }

    /**
     * For a NONE consent, only ADD_CARD and ADD_CARD_AND_PAY produce text, so any other flow ends
     * with the panel hidden. For other consent types, the consent message is used when it is
     * present.
     */
    private fun bindMessage(consentData: ConsentData, ccfe: CardConsentFlowEnum) {
        val sb: StringBuilder = StringBuilder()
        if (consentData.consentType == ConsentType.NONE) {
            if (ccfe == CardConsentFlowEnum.ADD_CARD) {
                sb.append(consentData.disableMessage.orEmpty())
            } else if (ccfe == CardConsentFlowEnum.ADD_CARD_AND_PAY) {
                sb.append(consentData.consentMessage)
            }
        } else {
            if (!(consentData.consentMessage.isNullOrEmpty())) {
                sb.append(consentData.consentMessage)
            }
        }
        val messageText = sb.toString()
        if (messageText.isNotEmpty()) {
            var knowMoreText = ""
            // The know-more link goes on its own line and is followed by one space.
            if (consentData.tokenisationKnowMoreData != null) {
                knowMoreText = resources.getString(R.string.dpay_know_more)
                sb.append("\n").append("$knowMoreText ")
            }
            var ssb: SpannableStringBuilder
            // A NONE consent gets a note prefix, and the first five characters are bolded.
            if (consentData.consentType == ConsentType.NONE) {
                val str = StringBuilder()
                    .append(resources.getString(R.string.dpay_note_str))
                    .append(' ')
                    .append(sb.toString())
                    .toString()
                ssb = SpannableStringBuilder(str)
                ssb.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                ssb = SpannableStringBuilder(sb.toString())
            }

            if (knowMoreText.isNotEmpty()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        listener?.onKnowMoreClick()
                    }

                    // The link takes the consent text colour when that colour is valid, and keeps
                    // the theme's link colour otherwise. It is always underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        val linkColor = consentData.textColor
                        if (linkColor != null && linkColor.isValidColor()) {
                            ds.color = Color.parseColor(linkColor)
                        }
                        ds.isUnderlineText = true
                    }
                }
                // The know-more text sits at the end, followed by a single trailing space
                ssb.setSpan(
                    clickableSpan,
                    ssb.length - 1 - knowMoreText.length,
                    ssb.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    UnderlineSpan(),
                    ssb.length - 1 - knowMoreText.length,
                    ssb.length - 1,
                    0
                )
            }
            tvConsentMessage.text = ssb
        } else
            visibility = View.GONE
    }

    /**
     * Does not clear the message text or the listener.
     */
    fun reset() {
        visibility = View.GONE
        cbConsentBox.isChecked = false
        cbConsentBox.visibility = View.GONE
    }

    /**
     * One listener serves both checkbox changes and link taps, and setting a new one replaces the
     * old one.
     */
    fun setOnKnowMoreTextClickListener(listener: CardConsentListener) {
        this.listener = listener
    }

    interface CardConsentListener {
        fun onConsentChanged(consent: Boolean)
        fun onKnowMoreClick()
    }
}
