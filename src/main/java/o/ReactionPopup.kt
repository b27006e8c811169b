package o

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

import com.app.dream11.reaction.views.ReactionViewGroup

class ReactionPopup(
  context: Context,
  val canShowReactions: ShowReactionsCondition
) : PopupWindow(), View.OnTouchListener {

  /**
   * Container that holds the reaction view and is set as the content view of this popup.
   */
  private val container = FrameLayout(context)

  /**
   * Created on first access rather than in the constructor. With NONE there is no locking, so the
   * first access must not race across threads.
   */
  private val reactionView: ReactionViewGroup by lazy(LazyThreadSafetyMode.NONE) {
    ReactionViewGroup(
      context,
      canShowReactions,
      UiUtils.dpToPx(context, 12f).toInt(),
      UiUtils.dpToPx(context, 32f).toInt(),
      UiUtils.dpToPx(context, 44f).toInt()
    ).apply {
      layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER
      )
      // reactionSelectedListener is declared further down, but it is already assigned by the time
      // this lazy block first runs.
      setReactionSelectedListener(this@ReactionPopup.reactionSelectedListener)
      // The reaction view joins the popup's content only when it is first created.
      this@ReactionPopup.container.addView(this)
      setDismissListener(this@ReactionPopup::dismiss)
    }
  }

  // Misc
  private var anchorView: View? = null
  var isGestureDetectorEnabled = false
    private set
  var touchDelegate: ((MotionEvent, View) -> Boolean)? = null
    private set
  private lateinit var gestureDetector: GestureDetector

  /**
   * Plays haptic feedback when a reaction is selected and always lets the selection proceed.
   */
  val reactionSelectedListener: (ReactionEvent?) -> Boolean = { reactionEvent ->
    if (reactionEvent != null) {
      performHapticIfAllowed()
      if (touchDelegate != null) {
        isGestureDetectorEnabled
      }
    }
    true
  }

  init {
    // A transparent, full-screen window, so only the reaction view is visible on top of the
    // screen.
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    width = FrameLayout.LayoutParams.MATCH_PARENT
    height = FrameLayout.LayoutParams.MATCH_PARENT
    isOutsideTouchable = true
    contentView = container
  }

  /**
   * Marks the touched view as pressed on [MotionEvent.ACTION_DOWN] and keeps the parent from
   * intercepting down and move events.
   *
   * While showing, the events go to [reactionView]; when the gesture detector is enabled they
   * go to it; otherwise the reaction view is shown at [anchorView].
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    // Pressed only during ACTION_DOWN; every later event clears it.
    view.isPressed = event.action == MotionEvent.ACTION_DOWN

    // Stops the parent from intercepting while the finger is down or moving, so a scrolling
    // container cannot take over the drag. Up and cancel release it.
    view.parent.requestDisallowInterceptTouchEvent(
      (MotionEvent.ACTION_MOVE == event.action) || (event.action == MotionEvent.ACTION_DOWN)
    )

    return when {
      // Once shown, every event goes to the reaction view, so one continuous drag can pick a
      // reaction.
      isShowing -> {
        reactionView.onTouchEvent(event)
      }
      isGestureDetectorEnabled -> {
        gestureDetector.onTouchEvent(event)
        true
      }
      else -> {
        // The touched view becomes the anchor the popup opens on; the event is consumed.
        anchorView = view
        showReactionView(event)
        true
      }
    }
  }

  /**
   * Shows this popup centered on [anchorView] and shows the [reactionView] with the given
   * [motionEvent], using [anchorView] as pivot.
   */
  private fun showReactionView(motionEvent: MotionEvent) {
    val view = anchorView
    // Guards against a second showAtLocation on an already showing popup.
    if (view != null && !isShowing) {
      showAtLocation(view, Gravity.CENTER, 0, 0)
      reactionView.show(motionEvent, view)
    }
  }

  /**
   * Hides the reaction view before dismissing the [PopupWindow].
   */
  override fun dismiss() {
    // Hidden while the window still exists. Calling this also creates reactionView if it was never
    // accessed.
    reactionView.hide()
    super.dismiss()
  }

  @Suppress("TooGenericExceptionCaught")
  private fun performHapticIfAllowed() {
    try {
      // An exception from the condition or from the haptic call is printed and swallowed, so
      // selection still returns true.
      if (canShowReactions.invoke()) {
        anchorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
