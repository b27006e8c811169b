/*
 * Hosts a presenter-driven screen in a data-bound bottom sheet. onCreate takes the presenter from
 * the subclass, applies the sheet style, restores the flow state and, when the subclass opts in,
 * hands performance parameters to the presenter. onCreateView inflates the layout, subscribes the
 * fragment's callbacks through the presenter's onResume and starts the presenter with the flow
 * state. The Disposable and the binding last for one view only, and onDestroyView releases both.
 * The flow state survives recreation through the saved-instance Bundle, and dismissing the sheet
 * can finish the host activity.
 */
package com.app.dream11.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

import com.app.dream11.model.ErrorModel
import common.ErrorHandler
import io.reactivex.disposables.Disposable
import common.PerformanceCommonParams
import common.PerformanceHelper
import common.Presenter
import common.SnackBarHelper

abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {

  private val FLOW_STATE = "flowState"

  private var flowState: FlowState? = null

  protected var binding: ViewDataBinding? = null

  lateinit var mPresenter: Presenter<T>
  lateinit var disposable: Disposable

  /**
   * The flow state is restored before the performance parameters are built, because buildSource
   * reads it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mPresenter = getPresenter()
    setSheetStyle()
    updateFlowStateIfNull(savedInstanceState)
    setPerformanceCommonParamsToPresenter()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // binding is null for every new view because onDestroyView clears it, so each view inflates
    // afresh.
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
      binding!!.lifecycleOwner = viewLifecycleOwner
    }
    // The presenter drives flow changes, view-model updates, messages, progress and view events
    // through these seven methods, and the Disposable it returns is kept for onDestroyView.
    disposable =
      mPresenter.onResume(
        this::onFlowStateChange,
        this::onPageVMUpdate,
        this::onError,
        this::onSuccessMessage,
        this::onWarningMessage,
        this::showHideProgressBar,
        this::onDataViewEvent
      )
    updateFlowStateIfNull(savedInstanceState)
    mPresenter.onStart(flowState)
    return binding!!.root
  }

  open fun setSheetStyle() {
    // style resource id
    setStyle(STYLE_NORMAL, 2131951936)
  }

  abstract fun getFragmentLayout(): Int
  abstract fun getPresenter(): Presenter<T>
  abstract fun onPageVMUpdate(viewModel: T)

  /**
   * Disposing first stops callbacks from reaching the fragment while the presenter is destroyed
   * and the binding cleared.
   */
  override fun onDestroyView() {
    disposable.dispose()
    mPresenter.onDestroy()
    super.onDestroyView()
    binding = null
  }

  open fun showHideProgressBar(show: Boolean) {
  }

  open fun onError(errorModel: ErrorModel) {
    binding?.run {
      root?.run {
        ErrorHandler.getInstance().showError(this, errorModel)
      }
    }
  }

  open fun onSuccessMessage(msg: String) {
    binding?.run {
      root?.run {
        SnackBarHelper.show(this@BaseBottomSheetFragment.context, this, "", msg, true)
      }
    }
  }

  open fun onWarningMessage(message: String?) {
    binding?.run {
      root?.run {
        SnackBarHelper.show(this@BaseBottomSheetFragment.context, this, "", message)
      }
    }
  }

  protected open fun afterPageVM() {}

  open fun onDataViewEvent(data: Any?) {}

  fun setFlowState(flowState: FlowState) {
    this.flowState = flowState
  }

  fun onFlowStateChange(flowState: FlowState) {
    if (context is BaseActivity) {
      (context as BaseActivity).performFlowOperation(flowState)
    }
  }

  /**
   * Fills flowState only when it is still null and the Bundle holds a FlowState under "flowState",
   * so a state given through setFlowState is never overwritten by the saved one.
   */
  open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
    if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState && flowState == null) {
      setFlowState(savedInstanceState.getSerializable(FLOW_STATE) as FlowState)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    flowState?.let { outState.putSerializable(FLOW_STATE, it as Serializable) }
    super.onSaveInstanceState(outState)
  }

  fun getFlowState(): FlowState? {
    return flowState
  }

  /**
   * Throws when called before onCreateView or after onDestroyView, when binding is null.
   */
  fun getRootBinding(): ViewDataBinding {
    return binding!!
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissFinishActivity()
  }

  open fun onDismissFinishActivity() {
    activity?.run {
      // Finishes the host only when its fragment back stack is empty, and never when this sheet is
      // a GifBottomSheet.
      if (supportFragmentManager.backStackEntryCount == 0 && this@BaseBottomSheetFragment !is GifBottomSheet) {
        finish()
      }
    }
  }

  open fun getLoadInstanceIdComponentName(): String = ""

  open fun getDefaultSource(): String = ""

  open fun shouldTrackPerformanceEvents(): Boolean = false

  /**
   * Without opting in through shouldTrackPerformanceEvents, the presenter receives no performance
   * parameters.
   */
  open fun setPerformanceCommonParamsToPresenter() {
    if (shouldTrackPerformanceEvents()) {
      val performanceCommonParams = PerformanceCommonParams(
        PerformanceHelper.sourceName(getLoadInstanceIdComponentName()),
        PerformanceHelper.buildSource(flowState, arguments, getDefaultSource()),
        getActiveScreenNme()
      )
      mPresenter.setPerformanceCommonParams(performanceCommonParams)
    }
  }

  /**
   * Uses the activeScreenName of the current activity when that activity is a BaseActivity and the
   * name is not null. Otherwise it uses the concrete sheet's simple class name, so a subclass
   * named FooSheet yields "FooSheet".
   */
  fun getActiveScreenNme(): String {
    val screenName = (DreamApplication.getInstance().getCurrentActivity() as? BaseActivity)?.run { activeScreenName }
      ?: javaClass.simpleName
    return screenName
  }
}
