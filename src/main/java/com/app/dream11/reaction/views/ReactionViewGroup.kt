package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Outline
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import common.ArrowAnimation
import common.ReactionConfig
import o.ReactionEvent2

/**
 * A reaction tray over the screen: the tray view (the subclass's arrow view) and its reaction views
 * in one row, placed where the subclass puts the tray's left edge and top from the touch point. A
 * reaction view hands its reaction to the selection listener; hiding the tray tells the dismiss
 * listener. The subclass adds the child views. (The base of ChatReactionViewGroup: the reactions
 * library it was changed from is not served, so it is written from its callers.)
 */
abstract class ReactionViewGroup(
    context: Context,
    private val config: ReactionConfig,
    horizontalMargin: Int,
    verticalMargin: Int,
    minTop: Int,
) : ViewGroup(context) {

    private var bubbleEnabled = true
    private var selectedListener: ((ReactionEvent2?) -> Boolean)? = null
    private var dismissListener: (() -> Unit)? = null
    private var trayLeft = 0
    private var trayTop = 0

    /** The touch point, on screen. */
    var bubbleOrigin = Point()

    /** The reaction row's offset from the tray's top. */
    var reactionsTop = 0

    /** The touch point in this view's coordinates. */
    val anchorPoint: Point
        get() {
            val location = IntArray(2)
            getLocationOnScreen(location)
            return Point(bubbleOrigin.x - location[0], bubbleOrigin.y - location[1])
        }

    /** Setting an enter animation slides the tray in (or puts it in place at once when the set-up says not to animate). */
    var arrowAnimation: ArrowAnimation? = null
        set(value) {
            field = value
            if (value is ArrowAnimation.Enter.Translate) {
                val tray = getArrowView()
                tray.animate().cancel()
                if (config.animate) {
                    tray.translationY = value.values.first.toFloat()
                    tray.animate().translationY(value.values.second.toFloat()).start()
                } else {
                    tray.translationY = value.values.second.toFloat()
                }
            }
        }

    private val trayOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, config.radius.toFloat())
        }
    }

    /** The arrow's offset from the tray's left edge. */
    abstract fun getArrowPosition(): Int

    abstract fun getArrowView(): View

    abstract fun getReactionViews(): List<ReactionView>

    /** While on, a reaction view shows its reaction's name when long-pressed. */
    fun setBubbleEnabled(enabled: Boolean) {
        bubbleEnabled = enabled
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is ReactionView) {
            child.tooltipText = if (bubbleEnabled) child.reaction.name else null
        }
    }

    fun reactionSize(): Int = config.itemSize

    fun bubbleWidth(): Int = config.reactions.size * (reactionSize() + config.itemSpacing) + config.itemSpacing

    fun getBubbleHeight(): Int = reactionSize() + 2 * config.itemSpacing

    /** The reaction row's offset from the tray's top: the space above the icons. */
    fun verticalOffset(): Int = config.itemSpacing

    fun setArrowPosition(left: Int) {
        trayLeft = left
        requestLayout()
    }

    fun getBubbleTop(): Int = trayTop

    fun setBubbleTop(top: Int) {
        trayTop = top
        requestLayout()
    }

    fun reactionSelectedListener(): ((ReactionEvent2?) -> Boolean)? = selectedListener

    fun setReactionSelectedListener(listener: ((ReactionEvent2?) -> Boolean)?) {
        selectedListener = listener
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    /** Hides the tray and tells the dismiss listener. */
    fun hide() {
        getArrowView().animate().cancel()
        visibility = View.GONE
        dismissListener?.invoke()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(child.layoutParams.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(child.layoutParams.height, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val tray = getArrowView()
        if (tray.outlineProvider !== trayOutline) tray.outlineProvider = trayOutline
        val trayX = trayLeft + getArrowPosition()
        tray.layout(trayX, trayTop, trayX + bubbleWidth(), trayTop + getBubbleHeight())
        val views = if (config.reversed) getReactionViews().asReversed() else getReactionViews()
        views.forEachIndexed { i, view ->
            val x = trayX + config.itemSpacing + i * (reactionSize() + config.itemSpacing)
            val y = trayTop + reactionsTop
            view.layout(x, y, x + reactionSize(), y + reactionSize())
        }
    }
}
