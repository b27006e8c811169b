/*
 * A FrameLayout that hosts a data-bound pager animation and drives a PagerAnimationController.
 * setPagerAnimationVM binds a view model once, builds the controller from the binding's views,
 * loads the animation file and subscribes to isActive, so true plays and false pauses. The
 * controller reports page selections back through this view to the view model's pageListener.
 * disposeSubscription and bindToViewModel drop and restore that subscription without rebinding.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable
import common.PagerAnimationBinding
import common.PagerAnimationController
import common.PagerAnimationViewModel

class Dream11PagerAnimationView : FrameLayout, PagerAnimationController.Listener {

  var vm: PagerAnimationViewModel? = null
  var pagerAnimationController: PagerAnimationController? = null
  var binding: PagerAnimationBinding? = null
  private var disposable: Disposable? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Only this constructor inflates the binding; with the other constructors binding stays null, so
   * no controller is ever created.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val layoutInflator =
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    this.binding = PagerAnimationBinding.inflate(layoutInflator, this, true)
  }


  fun setPagerAnimationVM(pagerAnimationViewModel: PagerAnimationViewModel?) {
    // The first non-null view model is kept and later calls are ignored, so the controller and
    // animation are set up at most once per view.
    if (vm != null) return
    pagerAnimationViewModel?.let {
      vm = it
      binding?.run {
        // data binding variable id of the view model
        setVariable(71, it)
        if (pagerAnimationController == null) {
          pagerAnimationController = PagerAnimationController(
            animationView,
            loginPageSelector,
            indicatorLayout,
            this@Dream11PagerAnimationView,
            it.pagerAnimationConfig
          )
          animationView.setAnimation(it.animationFile)
        }
      }

      // Disposing first keeps a single isActive subscription, so play or pause runs only once per
      // change.
      disposable?.dispose()
      disposable = it.isActive.asObservable().subscribe { active ->
        if (active) play() else pause()
      }
    }
  }

  fun play() {
    pagerAnimationController?.apply { start() }
  }

  fun pause() {
    pagerAnimationController?.apply { stop() }
  }

  fun show() {
    visibility = VISIBLE
  }

  fun hide() {
    visibility = GONE
  }

  fun disposeSubscription() {
    disposable?.dispose()
  }

  /**
   * This resubscribes to the current view model's isActive after disposeSubscription, and does
   * nothing before a view model is set.
   */
  fun bindToViewModel() {
    vm?.let {
      disposable?.dispose()
      disposable = it.isActive.asObservable().subscribe { active ->
        if (active) play() else pause()
      }
    }
  }

  /**
   * The controller calls this back, and the position goes on to the view model's listener.
   */
  override fun onPageSelected(position: Int) {
    vm?.pageListener?.onPageSelected(position)
  }
}
