/*
 * Animates a video player's control overlay between shown, partly slid-down and gone, using a
 * small integer state machine. The constructor builds five AnimatorSets from two shared fade
 * animators plus translationY animators on the progress view and bottom bar. show() and runnables
 * posted on playerControls start these sets. Their listeners call setState, which sets
 * playerControls to GONE on entering stateHidden and back to VISIBLE on leaving it. A show request
 * that arrives while a hiding set runs is stored in pendingShow and replayed when that set ends.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.alneren.video.controls.views.FCPlayerControls
import com.alneren.video.controls.views.R
import com.google.android.exoplayer2.ui.DefaultTimeBar

class ControlsVisibilityController(internal val playerControls: FCPlayerControls) {
    /**
     * States are plain Ints; setState and applyState only compare them, so any distinct values
     * would work.
     */
    private val stateHiddenPartially = 0
    private val stateVisible = 1
    private val stateHidden = 2
    private val stateTransitioning = 3
    private val stateIdle = 4

    /**
     * Time between the partial slide-down and the full slide-out. Unlike the first hide, this does
     * not depend on playerControls.getShowTimeoutMs().
     */
    private val hideDelayMs = 2000L
    internal val animationDurationMs = 250L

    /**
     * The starting state, which applyState treats as needing no animation and which
     * showAnimationSet and initialSetAnimation also restore on end.
     */
    private var currentState = stateHiddenPartially
    private var animationsEnabled = true
    /**
     * Set by applyState during stateTransitioning and cleared by whichever hiding set ends first,
     * which then posts applyState again.
     */
    private var pendingShow = false
    /**
     * setViewShown adds a view each time it is shown, so showing one twice stores it twice and
     * hiding it removes only one copy.
     */
    private val toggledViews = ArrayList<View>()

    internal val centerControls: ViewGroup? = playerControls.findViewById<ViewGroup>(R.id.fc_center_controls)
    internal val progressView: View? = playerControls.findViewById<View>(R.id.fc_progress)
    private val bottomBar: ViewGroup? = playerControls.findViewById<ViewGroup>(R.id.fc_bottom_bar)

    private val partialHideAnimation: AnimatorSet
    private val showAnimationSet: AnimatorSet
    private val fadeOutAnimation: AnimatorSet
    private val initialSetAnimation: AnimatorSet
    private val hideAnimationSet: AnimatorSet

    /**
     * Kept as fields so that removeCallbacks in cancelScheduled matches the same instances that
     * were posted.
     */
    private val updateRunnable = Runnable { applyState() }
    private val fadeOutEndRunnable = Runnable { startFadeOutEnd() }
    private val fadeInRunnable = Runnable { startFadeIn() }
    private val hideRunnable = Runnable { startHideAnimation() }
    private val hideImmediatelyRunnable = Runnable { hideImmediately() }
    private val layoutListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }

    init {
        // Throws if the layout has no background view, so construction needs it.
        val background: View = playerControls.findViewById<View>(R.id.fc_controls_background)!!
        playerControls.findViewById<View>(R.id.fc_time)

        // Shared by the hiding animator sets
        val fadeOutAlpha = ValueAnimator.ofFloat(1f, 0f)
        fadeOutAlpha.interpolator = LinearInterpolator()
        fadeOutAlpha.addUpdateListener { fadeOutUpdate(background, it) }
        fadeOutAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                // The scrubber shrinks over the same 250 ms as the fade.
                if (progressView is DefaultTimeBar) {
                    progressView.hideScrubber(animationDurationMs)
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                // Once alpha reaches 0 the views are also made INVISIBLE; ShowAnimationListener
                // makes them VISIBLE again.
                background.visibility = View.INVISIBLE
                centerControls?.visibility = View.INVISIBLE
            }
        })

        // Shared by the showing animator sets
        val fadeInAlpha = ValueAnimator.ofFloat(0f, 1f)
        fadeInAlpha.interpolator = LinearInterpolator()
        fadeInAlpha.addUpdateListener { fadeInUpdate(background, it) }
        fadeInAlpha.addListener(ShowAnimationListener(background, this))

        val resources = playerControls.resources
        val bottomBarHeight = resources.getDimension(R.dimen.fc_styled_bottom_bar_height)
        val progressBarHeight = resources.getDimension(R.dimen.fc_styled_progress_bar_height)
        // Offset of the partial slide; with a 60 px bottom bar and a 12 px progress bar it is 48,
        // while a full slide goes to 60.
        val hiddenPosition = bottomBarHeight - progressBarHeight

        // First hide stage: fades out and slides both bars from 0 to hiddenPosition, then sets
        // stateVisible, which scheduleHide and applyState read as the partly slid-down case.
        partialHideAnimation = AnimatorSet().apply {
            duration = animationDurationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    setState(stateTransitioning)
                }

                override fun onAnimationEnd(animator: Animator) {
                    setState(stateVisible)
                    if (pendingShow) {
                        // Posted rather than called so applyState runs after this end callback has
                        // returned and the state is settled.
                        playerControls.post(updateRunnable)
                        pendingShow = false
                    }
                }
            })
            play(fadeOutAlpha)
                .with(translationY(0f, hiddenPosition, progressView))
                .with(translationY(0f, hiddenPosition, bottomBar))
        }

        // Second hide stage: slides from hiddenPosition to the full bar height without fading,
        // then stateHidden makes playerControls GONE.
        hideAnimationSet = AnimatorSet().apply {
            duration = animationDurationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    setState(stateTransitioning)
                }

                override fun onAnimationEnd(animator: Animator) {
                    setState(stateHidden)
                    if (pendingShow) {
                        playerControls.post(updateRunnable)
                        pendingShow = false
                    }
                }
            })
            play(translationY(hiddenPosition, bottomBarHeight, progressView))
                .with(translationY(hiddenPosition, bottomBarHeight, bottomBar))
        }

        // Hides in one step: fades and slides from 0 straight to the full bar height.
        fadeOutAnimation = AnimatorSet().apply {
            duration = animationDurationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    setState(stateTransitioning)
                }

                override fun onAnimationEnd(animator: Animator) {
                    setState(stateHidden)
                    if (pendingShow) {
                        playerControls.post(updateRunnable)
                        pendingShow = false
                    }
                }
            })
            play(fadeOutAlpha)
                .with(translationY(0f, bottomBarHeight, progressView))
                .with(translationY(0f, bottomBarHeight, bottomBar))
        }

        // Brings the bars back from the partial offset; stateIdle during the run makes applyState
        // ignore new requests until the end sets stateHiddenPartially.
        showAnimationSet = AnimatorSet().apply {
            duration = animationDurationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    setState(stateIdle)
                }

                override fun onAnimationEnd(animator: Animator) {
                    setState(stateHiddenPartially)
                }
            })
            play(fadeInAlpha)
                .with(translationY(hiddenPosition, 0f, progressView))
                .with(translationY(hiddenPosition, 0f, bottomBar))
        }

        // Same as showAnimationSet but starting from the full bar height, used after the controls
        // were fully hidden.
        initialSetAnimation = AnimatorSet().apply {
            duration = animationDurationMs
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    setState(stateIdle)
                }

                override fun onAnimationEnd(animator: Animator) {
                    setState(stateHiddenPartially)
                }
            })
            play(fadeInAlpha)
                .with(translationY(bottomBarHeight, 0f, progressView))
                .with(translationY(bottomBarHeight, 0f, bottomBar))
        }
    }

    /**
     * The fade direction comes from the animator's range (1 to 0 here, 0 to 1 for fadeInUpdate),
     * so both bodies just copy the value.
     */
    private fun fadeOutUpdate(background: View, animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        background.alpha = alpha
        centerControls?.alpha = alpha
    }

    private fun fadeInUpdate(background: View, animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        background.alpha = alpha
        centerControls?.alpha = alpha
    }

    private fun translationY(startY: Float, endY: Float, view: View?): ObjectAnimator {
        // The property is found by name, so it drives View.setTranslationY on the target.
        return ObjectAnimator.ofFloat(view, "translationY", startY, endY)
    }

    private fun startFadeOutEnd() {
        fadeOutAnimation.start()
    }

    /**
     * Runs the second hide stage (hideAnimationSet), not a fade-in.
     */
    private fun startFadeIn() {
        hideAnimationSet.start()
    }

    private fun startHideAnimation() {
        partialHideAnimation.start()
        // The delay counts from the start of the 250 ms first stage, so the second stage begins
        // about 1750 ms after the first ends.
        postDelayedIfNonNegative(fadeInRunnable, hideDelayMs)
    }

    private fun hideImmediately() {
        setState(stateHidden)
    }

    fun show() {
        // Only a hidden overlay is made visible, animated and focused; applyState below runs in
        // every case.
        if (!playerControls.isControlVisible()) {
            playerControls.visibility = View.VISIBLE
            playerControls.startShowAnimation()
            playerControls.requestPlayPauseFocus()
        }
        applyState()
    }

    fun setAnimationsEnabled(enabled: Boolean) {
        animationsEnabled = enabled
    }

    /**
     * With a 5000 ms timeout, animations on and stateHiddenPartially, the first stage starts at
     * 5000 ms and the second at 7000 ms; a timeout of 0 or less posts nothing.
     */
    fun scheduleHide() {
        // A running hide set posts applyState itself when pendingShow is set, and applyState
        // reschedules from there.
        if (currentState == stateTransitioning) {
            return
        }
        // Clears earlier posts so at most one hide chain is pending.
        cancelScheduled()
        val timeout = playerControls.getShowTimeoutMs().toLong()
        if (timeout > 0) {
            if (!animationsEnabled) {
                // Without animations the controls go straight to stateHidden after the timeout.
                postDelayedIfNonNegative(hideImmediatelyRunnable, timeout)
            } else if (currentState == stateVisible) {
                // Already partly slid down, so only the 2000 ms second-stage delay applies.
                postDelayedIfNonNegative(fadeInRunnable, hideDelayMs)
            } else {
                postDelayedIfNonNegative(hideRunnable, timeout)
            }
        }
    }

    /**
     * Removes only delayed hide runnables; a posted updateRunnable and animations already running
     * are left alone.
     */
    fun cancelScheduled() {
        playerControls.removeCallbacks(hideImmediatelyRunnable)
        playerControls.removeCallbacks(fadeOutEndRunnable)
        playerControls.removeCallbacks(hideRunnable)
        playerControls.removeCallbacks(fadeInRunnable)
    }

    fun addLayoutListener() {
        playerControls.addOnLayoutChangeListener(layoutListener)
    }

    fun removeLayoutListener() {
        playerControls.removeOnLayoutChangeListener(layoutListener)
    }

    fun isFullyHidden(): Boolean = 
        currentState == stateHiddenPartially && playerControls.isControlVisible()

    fun setViewShown(view: View?, shown: Boolean) {
        if (view == null) {
            return
        }
        if (!shown) {
            // GONE rather than INVISIBLE, so the view also gives up its layout space.
            view.visibility = View.GONE
            toggledViews.remove(view)
        } else {
            view.visibility = View.VISIBLE
            toggledViews.add(view)
        }
    }

    private fun setState(state: Int) {
        val oldState = currentState
        currentState = state
        
        // Visibility changes only when entering stateHidden or leaving it; moves between other
        // states leave it untouched.
        if (state == stateHidden) {
            playerControls.visibility = View.GONE
        } else if (oldState == stateHidden) {
            playerControls.visibility = View.VISIBLE
        }
        
        // Listeners hear only real changes, so setting the same state twice notifies once.
        if (oldState != state) {
            playerControls.notifyVisibilityListeners()
        }
    }

    private fun applyState() {
        if (!animationsEnabled) {
            // Without animations the state jumps straight to stateHiddenPartially and scheduleHide
            // posts the immediate hide.
            setState(stateHiddenPartially)
            scheduleHide()
            return
        }
        // stateHiddenPartially matches no branch and only restarts the hide timer below.
        when (currentState) {
            stateHidden -> initialSetAnimation.start()
            stateVisible -> showAnimationSet.start()
            stateTransitioning -> pendingShow = true
            // Returns early so a running show animation is not given a new hide timer.
            stateIdle -> return
        }
        scheduleHide()
    }

    private fun postDelayedIfNonNegative(runnable: Runnable, delay: Long) {
        // Both callers already pass positive delays; a negative one would be dropped rather than
        // run at once.
        if (delay >= 0L) {
            playerControls.postDelayed(runnable, delay)
        }
    }
}
