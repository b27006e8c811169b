/*
 * A full-screen FrameLayout that hosts a reaction tray for chat messages and is driven by data
 * binding. Setting availableReactions builds one ChatReactionViewGroup, from the first non-empty
 * list. showReactions then places the tray at a touch point, and hideReaction removes it;
 * isShowing makes repeated calls to either do nothing. A picked reaction, a tap on the overlay, or
 * the tray's own dismiss all hide the overlay, but only the first two report to
 * IChatReactionOverlayListener.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.reaction.views.ChatReactionViewGroup
import com.app.dream11Pro.R
import reactions.ReactionConfigFactory
import o.ReactionEvent2 as ReactionEvent

class ChatReactionOverlayView : FrameLayout {
    @JvmOverloads
    constructor(context: Context) : super(context)

    /**
     * True between a showReactions call that found a tray and the next hide; it is what makes show
     * and hide idempotent.
     */
    internal var isShowing: Boolean = false
    private var viewDataBinding: ViewDataBinding? = null

    var  overlayListener : IChatReactionOverlayListener? = null
    private var view:ChatReactionViewGroup?= null

    var availableReactions: List<ReactionEvent>? = null
        get() = field
        set(value) {
            field = value
            setReactionsPopup()
        }

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // Only this constructor inflates the overlay layout; the single-argument constructor adds
        // no child, so the tray is its only content.
        viewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.chat_reaction_overlay_layout,
                null,
                false
            )

        addView(viewDataBinding?.root)
    }

    private fun setReactionsPopup(){
        val reactions = availableReactions
        // A null or empty list leaves the overlay without a tray, so showReactions will find
        // nothing to place.
        if(reactions.isNullOrEmpty()){
            return
        }
         if(view != null){
            return
        }

        val context = this.context

        // Sizes are read through the config builder's own context
        val reactionConfig = ReactionConfigFactory.create(context, reactions!!) {
            setItemSize(this.context.resources.getDimensionPixelSize(R.dimen.reaction_item_padding_small))
            setItemSpacing(this.context.resources.getDimensionPixelSize(R.dimen.reaction_item_padding_small))
            setRadius(this.context.resources.getDimensionPixelSize(R.dimen.reaction_overlay_reaction_radius))
            setReversed(false)
            setAnimate(true)

        }

        val mainRect = Rect()
        // The visible frame's top inset is added to the message height passed below: with a 72 px
        // status bar, a 200 px message height becomes 272.
        this.getWindowVisibleDisplayFrame(mainRect);

        val reactionPadding =
            context.resources.getDimensionPixelSize(R.dimen.reaction_overlay_reaction_default_item_padding)
        val reactionItemSize =
            context.resources.getDimensionPixelSize(R.dimen.reaction_overlay_reaction_default_item_size)
        val messageHeight = resources.getDimensionPixelSize(R.dimen.reaction_overlay_message_height)

        this.view = ChatReactionViewGroup(
            context,
            reactionConfig,
            reactionPadding,
            reactionItemSize,
            messageHeight + mainRect.top,
            resources.getDimensionPixelSize(R.dimen.reaction_overlay_message_bottom_margin)
        )

        this.view?.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        this.view?.setReactionSelectedListener(reactionSelectedListener)
        addView(this.view)

        this.view?.setDismissListener(viewDismissListener)
        // A tap on the overlay itself, outside the tray, hides it as a user dismissal with
        // allowTouch true.
        this.setOnClickListener {
            hideReaction(dismissByUser = true, allowTouch = true)
        }
    }

    /**
     * A null argument means no reaction was picked: nothing is reported, and the dismissal allows
     * the touch. A picked reaction is reported first, and then the overlay hides with allowTouch
     * false. The listener always returns true.
     */
    val reactionSelectedListener: (ReactionEvent?) -> Boolean = { reaction ->
        if(reaction != null) {
            overlayListener?.userReacted(reaction)
        }
        hideReaction(dismissByUser = true, allowTouch = reaction == null)
        true
    }

    /**
     * Runs when the tray dismisses itself; it only hides the overlay and, unlike hideReaction,
     * never calls overlayListener.
     */
    val viewDismissListener:()->Unit =  {
        if(isShowing){
            isShowing = false
            setVisibility(GONE)
        }
    }

    public fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment){
        // A second call while showing is ignored, so the tray cannot move to a new touch point
        // until it is hidden.
        if(isShowing){
            return
        }
        setVisibility(VISIBLE)
        val view = this.view
       // isShowing is set only when a tray exists to place, so showing before the reactions arrive
       // just makes the overlay visible.
       if(view != null) {
           isShowing = true
           view.showAt(event, alignment)
       }
    }

    public fun setAddVerticalOffset(addVerticalOffset: Boolean){
        // Has no effect before the tray is built, because the value is stored on the tray.
        this.view?.addVerticalOffset = addVerticalOffset
    }

    // The listener is told only when dismissByUser is set; allowTouch is passed on to it
    public fun hideReaction(dismissByUser:Boolean, allowTouch: Boolean = false){
            if(!isShowing){
                return
            }
            this.view?.hide()
            isShowing = false
            setVisibility(GONE)
            if(dismissByUser){
                overlayListener?.onOverlayDismissed(allowTouch)
            }
    }
}

/** The window's reactions: the overlay builds its tray from the first non-empty list. */
@BindingAdapter("availableReactions")
fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<ReactionEvent>?) {
    view.availableReactions = reactions
}

/** Whether a band sits above the message list (the tray then keeps clear of it). */
@BindingAdapter("addVerticalOffset")
fun setAvailableReaction(view: ChatReactionOverlayView, addVerticalOffset: Boolean?) {
    view.setAddVerticalOffset(addVerticalOffset ?: false)
}

@BindingAdapter("reactionOverlayListener")
fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
    view.overlayListener = listener
}

/**
 * A long press shows the tray at the touch point, on the right of the user's own messages and on
 * the left of others'; when the window stops showing reactions the overlay hides.
 */
@BindingAdapter("longPressOption", "showReaction")
fun showReactionView(view: ChatReactionOverlayView, position: ReactionViewPositionData?, show: Boolean) {
    if (!show || position == null) {
        // Uses dismissByUser false, so the overlay listener is not told about hides driven by the
        // binding.
        view.hideReaction(dismissByUser = false)
        return
    }
    // A synthetic ACTION_DOWN carries the stored raw coordinates as its x and y; it is recycled as
    // soon as showReactions returns.
    val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, position.rawX, position.rawY, 0)
    view.showReactions(
        event,
        if (position.messageVM.isSentBySelf) ChatReactionAlignment.RIGHT else ChatReactionAlignment.LEFT
    )
    event.recycle()
}
