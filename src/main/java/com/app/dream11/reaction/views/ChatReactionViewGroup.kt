/*
 * Builds a chat reaction picker: one background and arrow view plus one ChatReactionView per
 * configured reaction, all added as children during construction. Tapping a reaction passes it to
 * the inherited selection listener. showAt stores the touch point and alignment, then calls
 * onSizeChanged with the current size to recompute the arrow x and bubble top, then shows the view
 * and starts the enter animation. The alignment must be set before that recompute, because
 * onSizeChanged reads it.
 */
package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import com.app.dream11Pro.R
import common.ArrowAnimation
import o.ReactionEvent2 as Reaction
import common.ReactionConfig
import kotlin.math.max
import kotlin.math.roundToInt

class ChatReactionViewGroup(
  context: Context,
  config: ReactionConfig,
  private val leftMargin: Int,
  private val rightMargin: Int,
  private val topMargin: Int,
  private val minY: Int
) : ReactionViewGroup(context, config, leftMargin, topMargin, minY) {
  private val arrowView: View
  private val reactionViews: List<ChatReactionView>
  private var arrowPosition: Int = 0
  private var arrowAlignment: ChatReactionAlignment = ChatReactionAlignment.LEFT
  private val arrowHeight = resources.getDimensionPixelOffset(R.dimen.size_4)
  /**
   * When false, a bubble with little room above keeps its computed top instead of being pinned to
   * minY.
   */
  var addVerticalOffset: Boolean = true
  private val reactionPadding =
    context.resources.getDimensionPixelSize(R.dimen.margin_padding_size_small)

  init {
    val padding = resources.getDimensionPixelSize(R.dimen.margin_padding_size_small)
    setPadding(padding, 0, padding, padding)
    // With clipping off, children can draw into the padding area.
    clipToPadding = false
    setOnTouchListener(null)
    setBubbleEnabled(false)

    arrowView = View(context).apply {
      layoutParams = ViewGroup.LayoutParams(
        bubbleWidth(),
        getBubbleHeight()
      )
      setBackgroundResource(R.drawable.bg_chat_reaction)
      id = -181203708
      elevation = resources.getDimensionPixelSize(R.dimen.margin_padding_size_tiny).toFloat()
      addView(this)
    }

    reactionViews = config.reactions.map { reaction: Reaction ->
      ChatReactionView(context, reaction) {
        // The listener is looked up at tap time, so one set after construction is still used.
        reactionSelectedListener()?.invoke(it)
      }.apply {
        layoutParams = ViewGroup.LayoutParams(
          reactionSize(),
          reactionSize()
        )
        setPadding(reactionPadding, reactionPadding, reactionPadding, reactionPadding)
        // Reactions whose keys have equal hash codes get the same view id.
        id = reaction.key.hashCode()
        this@ChatReactionViewGroup.addView(this)
      }
    }.toList()
  }

  override fun getArrowPosition(): Int {
    return arrowPosition
  }

  override fun getArrowView(): View {
    return arrowView
  }

  override fun getReactionViews(): List<ChatReactionView> {
    return reactionViews
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // For example, CENTER with w = 300 and bubble width 200 gives x = 50, and a bubble wider than
    // w is clamped to 0.
    val x = when (arrowAlignment) {
      ChatReactionAlignment.LEFT -> leftMargin
      ChatReactionAlignment.CENTER -> max(0, (w - bubbleWidth()) / 2)
      ChatReactionAlignment.RIGHT -> max(0, w - bubbleWidth() - rightMargin)
    }
    setArrowPosition(x)
    // For example, anchor y = 500, topMargin 20 and bubble height 100 give 380, which is later
    // lowered by arrowHeight when there is room.
    setBubbleTop(anchorPoint.y - topMargin - getBubbleHeight())

    // If y coordinate is less than minimum required
    if (getBubbleTop() < getBubbleHeight()) {
      // Reaction should be shown below the anchor
      setBubbleTop(anchorPoint.y + arrowHeight - topMargin)
    } else {
      // If there is not enough space above to also fit the arrow
      if (addVerticalOffset && getBubbleTop() < getBubbleHeight() + arrowHeight) {
        // Reaction should be shown on top at fixed y position
        setBubbleTop(minY)
      } else {
        // Reaction should be shown on top at calculated y position with some extra margin
        setBubbleTop(getBubbleTop() - arrowHeight)
      }
    }
  }

  fun showAt(event: MotionEvent, alignment: ChatReactionAlignment) {
    bubbleOrigin = Point(event.rawX.roundToInt(), event.rawY.roundToInt())
    reactionsTop = verticalOffset()
    arrowAlignment = alignment
    // Passing the unchanged size reruns the placement even when the view has not been resized.
    onSizeChanged(width, height, width, height)
    visibility = View.VISIBLE
    // The animation translates from the bubble height to 0.
    arrowAnimation = ArrowAnimation.Enter.Translate(getBubbleHeight() to 0)
  }
}
