// Stand-in for the stories SDK's animation listener (the SDK is not served): dismisses the story
// view once its swipe-down animation ends.
package common

import android.view.animation.Animation
import com.fentavio.storyly.storylypresenter.StorylyPresenterView

class AnimationEndListener(private val view: StorylyPresenterView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        view.dismiss()
    }
}
