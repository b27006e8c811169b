/*
 * Adapts an admin template message for data binding by copying its title, subtitle, icon and
 * call-to-action into fields the layout reads. It derives show flags, top margins and backgrounds
 * from those fields. The call-to-action text becomes spanned text once, when the object is built,
 * and a tap on it passes the template's path to the supplied listener.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable

import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11Pro.R

import common.ResourceProvider
import o.TextSpanFactory
import o.TextSpanParams

class AdminMessageTemplateVM(
    private val resourceProvider: ResourceProvider,
    val isAutomaticContestAdminMessage: Boolean = false,
    val adminMessageTemplate: AdminMessageTemplate,
    private val onClickListener: (path: String) -> Unit
): BaseObservable() {
    var title: String? = adminMessageTemplate.title
    var subtitle: String? = adminMessageTemplate.subtitle
    var iconUrl: String? = adminMessageTemplate.icon
    /**
     * A null template cta leaves this null, so shouldShowCta is false; otherwise one span covers
     * the whole text, from 0 to its length.
     */
    var cta: CharSequence? = adminMessageTemplate.cta?.let {
        val text = it.text
        resourceProvider.getSpannedText(text, TextSpanFactory.create(TextSpanParams(text, 0, text.length, null, null, null, true)))
    }

    /**
     * Reads the template's cta at tap time, not the spanned field, and calls the listener only
     * when both cta and its path are non-null.
     */
    val onCtaClicked: (() -> Unit) = {
        adminMessageTemplate.cta?.path?.let(onClickListener)
    }

    fun getTitleTopMargin(): Float =
        if(shouldShowIcon) resourceProvider.getDimension(2131165382) else resourceProvider.getDimension(2131165378)

    /**
     * The subtitle takes the icon-dependent margin only when it sits directly under the icon, for
     * example with an icon set and a blank title.
     */
    fun getSubtitleTopMargin(): Float = if(shouldShowIcon && !shouldShowTitle) resourceProvider.getDimension(2131165382) else resourceProvider.getDimension(2131165378)

    /**
     * A null, empty or whitespace-only URL all count as no icon.
     */
    val shouldShowIcon: Boolean
        get() = !iconUrl.isNullOrBlank()

    fun getBackground() =
        if(isAutomaticContestAdminMessage) resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest) else resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)

    fun getInfoIconBackground() =
        if(isAutomaticContestAdminMessage) resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle) else resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)

    val shouldShowTitle: Boolean
        get() = !title.isNullOrBlank()

    val shouldShowSubtitle: Boolean
        get() = !subtitle.isNullOrBlank()

    val shouldShowCta: Boolean
        get() = !cta.isNullOrBlank()
}
