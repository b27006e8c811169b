/*
 * A React Native view manager that creates pager animation views and gives each one a view model
 * with a Lottie file chosen by the splash variant. The same page listener is passed to every view
 * model, so each page selection is reported to analytics through a task run by TaskRunner. The
 * "animate" prop sets the view model's isActive flag, and the view observes that flag to start or
 * stop its controller.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import common.AnalyticsManager
import common.PagerAnimationController
import common.PagerAnimationViewModel
import common.EventAction
import common.EventSource
import common.TrackedEvent
import common.SplashVariant
import common.TaskRunner

class Dream11PagerAnimationManager(
    val context: ReactApplicationContext
) : ViewGroupManager<Dream11PagerAnimationView>() {

  /**
   * One listener is shared by every view this manager creates; the view's onPageSelected forwards
   * the controller's page positions here.
   */
  private val pagerAnimationHandler = object : PagerAnimationViewModel.OnPageSelectedListener {
      override fun onPageSelected(position: Int) {
        sendCaraousalEvent(position)
      }
    }

    companion object {
        const val REACT_CLASS = "Dream11PagerAnimation"
        /**
         * This matches the positions mapped in sendCaraousalEvent (0 to 3); any other position is
         * tracked as "na".
         */
        const val ANIMATION_PAGE_COUNT = 4
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): Dream11PagerAnimationView {
       // The two-argument constructor is used because only it inflates the binding; without it
       // setPagerAnimationVM would build no controller.
       val view = Dream11PagerAnimationView(reactContext,null)
      val pagerAnimationConfig = PagerAnimationController.Config(
        hideInDp = 17f,
        showInDp = 28f,
        pageCount = ANIMATION_PAGE_COUNT)

      // For example, a variant whose name is "x" gives "splash_to_mobile_x.json".
      val address = getLottieFileName()

      view.setPagerAnimationVM(
        PagerAnimationViewModel(
          indicatorRes = R.drawable.login_selection_players,
          pageListener = pagerAnimationHandler,
          animationFile = address,
          pagerAnimationConfig = pagerAnimationConfig
        )
      )
       return  view
    }

    @ReactProp(name = "animate", defaultBoolean = false)
    fun setAnimationEnabled(view: Dream11PagerAnimationView, isAnimating: Boolean) {
      // This skips a set that would not change the value. If no view model is set yet, the check
      // fails and the set below does nothing through the safe calls.
      if (view.vm?.isActive?.get() == isAnimating) return
      view.vm?.isActive?.set(isAnimating)
    }

    private fun getLottieFileName(): String {

        val animVariant: SplashVariant = SplashVariant.getInstance()
        val animPostfix: String = animVariant.getName()
        return "splash_to_mobile_${animPostfix}.json"
    }

    private fun sendCaraousalEvent(position: Int) {
      // Tracking is handed to TaskRunner rather than done inside the page callback itself.
      TaskRunner.execute {
        val tracker = AnalyticsManager.getInstance().getTracker()
        val category = EventSource("login_selection")
        val action = when (position) {
          0 -> "welcomeScreen"
          1 -> "selectAMatch"
          2 -> "createTeams"
          3 -> "joinContests"
          else -> "na"
        }
        tracker.track(TrackedEvent(EventAction(action), category))
      }
    }
}
