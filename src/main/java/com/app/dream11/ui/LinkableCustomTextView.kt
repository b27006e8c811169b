/*
 * A text view whose links are styled by LinkTransformationMethod and whose touches go to
 * LinkTouchMovementMethod. Link callbacks from DreamUrlSpan.UrlClickListener are passed on to an
 * optional OnLinkClickListener. Only the constructor that takes attributes reads the underline
 * flag and calls setupTextView.
 */
package com.app.dream11.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import app.LinkTouchMovementMethod
import app.LinkTransformationMethod
import app.R

class LinkableCustomTextView : CustomTextView, DreamUrlSpan.UrlClickListener {

    private var underlineLinks: Boolean = true
    private var onLinkClickListener: OnLinkClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkableCustomTextView)
        try {
            // Index 0 is the first attribute in the LinkableCustomTextView styleable, and it
            // defaults to true when not set.
            underlineLinks = array.getBoolean(0, true)
        } finally {
            // Done in finally so the typed array is returned even if reading it throws.
            array.recycle()
        }

        setupTextView()
    }

    fun setOnLinkClickListener(onLinkClickListener: OnLinkClickListener?) {
        this.onLinkClickListener = onLinkClickListener
    }

    fun setUnderlineLinks(underlineLinks: Boolean) {
        this.underlineLinks = underlineLinks
        // The transformation is replaced only when a link transformation is already set; otherwise
        // just the flag changes, and it is picked up by the next setupTextView call.
        if (transformationMethod is LinkTransformationMethod) {
            transformationMethod = LinkTransformationMethod(this, underlineLinks)
        }
    }

    /**
     * Sets various properties and default methods of the TextView.
     */
    fun setupTextView() {
        isFocusableInTouchMode = true
        setTextIsSelectable(true)
        transformationMethod = LinkTransformationMethod(this, underlineLinks)
        movementMethod = LinkTouchMovementMethod.getInstance()
    }

    /**
     * Override this method to provide logic to detect touches on the text if its a Spannable object
     *
     * @param event the touch event
     * @return whether the movement method handled the event
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches on non-Spannable text return false without reaching the base TextView handling.
        val res = if (text is Spannable) {
            movementMethod.onTouchEvent(
                this,
                text as Spannable,
                event
            )
        } else false
        return res
    }

    override fun onUrlClicked(url: String) {
        onLinkClickListener?.onUrlLinkClicked(url)
    }

    override fun onUrlDispatched(url: String) {
        // A dispatched URL is reported as a long click.
        onLinkClickListener?.onUrlLinkLongClicked(url)
    }

    /**
     * Interface for link clicks.
     */
    interface OnLinkClickListener {

        fun onUrlLinkClicked(url: String)

        fun onUrlLinkLongClicked(url: String)
    }
}
