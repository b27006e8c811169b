/*
 * Runs the same presenter-driven, data-bound bottom-sheet lifecycle with a progress indicator and
 * snackbar messages. onCreate gets the presenter, sets the style and restores the flow state.
 * onCreateView inflates the binding, wires the seven presenter callbacks, starts the presenter and
 * creates a fresh ProgressIndicator. Errors, successes and warnings all appear as snackbars on the
 * binding's root, using the host's base context when the host is a BaseActivity, and progress
 * changes are posted to the main thread. onDestroyView disposes the subscription, destroys the
 * presenter and drops the binding, and onDismiss adds nothing to the default dismissal.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

import io.reactivex.Completable as CompletableTask
import io.reactivex.disposables.Disposable
import common.ErrorHandler as ErrorDisplay
import com.app.dream11.model.ErrorModel as ErrorEvent
import common.Presenter
import common.ProgressController as ProgressIndicator
import common.SnackBarHelper as SnackbarUtils
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers

abstract class NewBottomSheetFragment<T>(val isFullScreen: Boolean = false):
    BottomSheetDialogFragment() {

    private val FLOW_STATE = "flowState"

    private var flowState: FlowState? = null

    protected var binding: ViewDataBinding? = null

    lateinit var mPresenter: Presenter<T>
    lateinit var disposable: Disposable

    private var progressbar: ProgressIndicator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        setSheetStyle()
        updateFlowStateIfNull(savedInstanceState)
    }

    open fun setSheetStyle() {
        // style resource id
        setStyle(DialogFragment.STYLE_NORMAL, 2131951936)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is null on every new view since onDestroyView clears it, so each view is
        // inflated again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
            binding?.run {
                lifecycleOwner = viewLifecycleOwner
            }
        }

        // The Disposable ties these callbacks to the current view and is disposed in onDestroyView
        // before the presenter's onDestroy.
        disposable = mPresenter.onResume(
            this::onFlowStateChange,
            this::onPageVMUpdate,
            this::onError,
            this::onSuccessMessage,
            this::onWarningMessage,
            this::showHideProgressBar,
            this::onViewEvent
        )
        updateFlowStateIfNull(savedInstanceState)
        mPresenter.onStart(flowState)
        // The indicator is recreated with each view. Until onCreateView first runs it is null, and
        // progress calls do nothing.
        progressbar = ProgressIndicator(context)

        return binding?.run { root }
    }

    abstract fun getFragmentLayout(): Int
    abstract fun getPresenter(): Presenter<T>
    abstract fun onPageVMUpdate(viewModel: T)

    override fun onDestroyView() {
        disposable.dispose()
        mPresenter.onDestroy()
        super.onDestroyView()
        binding = null
    }

    /**
     * Expects errorModel.content to be an ErrorMessage, and any other content fails the cast. The
     * message shows as a snackbar whose last argument is false, whereas the success path passes
     * true.
     */
    open fun onError(errorModel: ErrorEvent) {
        binding?.run {
            root?.run {
                SnackbarUtils.show(
                    getContextForToast(),
                    this,
                    "",
                    (errorModel.content as ErrorMessage).message,
                    false
                )
            }
        }
    }

    open fun onSuccessMessage(msg: String) {
        binding?.run {
            root?.run {
                SnackbarUtils.show(
                    getContextForToast(),
                    this,
                    "",
                    msg,
                    true
                )
            }
        }
    }

    open fun onViewEvent(data: Any?) {}

    open fun onWarningMessage(message: String?) {
        binding?.run {
            root?.run {
                SnackbarUtils.show(getContextForToast(), this, "", message)
            }
        }
    }

    protected open fun afterPageVM() {

    }

    /**
     * A BaseActivity host is unwrapped to its baseContext for snackbars. Any other context, or
     * null when detached, is passed through as it is.
     */
    fun getContextForToast(): Context? {
        return if (context is BaseActivity) {
            (context as BaseActivity).baseContext
        } else {
            context
        }
    }

    fun setFlowState(flowState: FlowState) {
        this.flowState = flowState
    }

    fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    /**
     * Sets flowState only when it is still null and the Bundle holds a FlowState, so a value given
     * through setFlowState wins over the saved one.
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

    /** The view with this id in the sheet's layout (the sheets look their views up through it). */
    fun `_$_findCachedViewById`(id: Int): View? = binding?.root?.findViewById(id)

    open fun showHideProgressBar(show: Boolean) {
        // Through subscribeOn the main-thread scheduler, the show or hide runs on the main thread
        // whichever thread the presenter calls from. The work is posted, so it may run after this
        // method returns.
        CompletableTask.fromCallable {
            if (show) {
                progressbar?.show()
            } else {
                progressbar?.hide()
            }
        }.subscribeOn(UiSchedulers.mainThread()).subscribe()
    }

    /**
     * The same main-thread posting applies here, and the call has an effect only once the
     * indicator exists.
     */
    protected open fun setCancelableProgressBar(isCancelable: Boolean) {
        CompletableTask.fromCallable {
            progressbar?.setCancelable(isCancelable)
        }.subscribeOn(UiSchedulers.mainThread()).subscribe()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Delegates to the shared ErrorHandler instance with the given view and animation flag.
     * onError does not use it and shows a snackbar instead.
     */
    open fun showError(view: View?, errorModel: ErrorModel?, animate: Boolean) {
        ErrorDisplay.getInstance().showError(view, errorModel, animate)
    }
}
