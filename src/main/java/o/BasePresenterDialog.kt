/*
 * Hosts a data-bound layout in a bottom-sheet dialog and connects it to a ScreenPresenter. The
 * constructor inflates the layout, sets it as content and configures the sheet's drag behavior and
 * peek height. onCreate then fetches the presenter. Each time the sheet is shown, the presenter
 * gets the dialog's callbacks and the returned subscription goes into compositeDisposable before
 * onStart receives the flow state. Each dismiss disposes that bag and calls onHide. View models
 * the presenter sends are pushed into the binding under bindingVariableId.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.customviews.NoDraggBehaviourBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BasePresenterDialog<T> : BaseDialog, ScreenPresenter.FlowHandler {


    /**
     * Set at construction: when true the peek height is the full display height, otherwise it is
     * automatic.
     */
    var isFullScreen = false
    /**
     * Filled from screenPresenter in onCreate and null before that, so a show before onCreate
     * neither subscribes nor starts the presenter.
     */
    protected var presenter: ScreenPresenter<T>? = null

    /**
     * When false, the content's parent gets NoDraggBehaviourBottomSheet instead of the default
     * sheet behavior.
     */
    private var isDraggingBehaviourEnabled = false
    private lateinit var context: BaseActivity
    /**
     * Created non-cancelable in initView; showHideProgressBar, showLoader and hiderLoader toggle
     * it.
     */
    private var progressbar: ProgressLoader? = null

    /**
     * Returns the stored container while it is usable, otherwise a fresh one.
     */
    var compositeDisposable: DisposableBag? = null
        get() {
            // A disposed bag is replaced, so after a dismiss disposes it the next show subscribes
            // into a new one.
            if (field == null || field!!.isDisposed) field = DisposableBag()
            return field
        }

    protected var binding: ViewDataBinding? = null

    var pageVM: T? = null

    abstract val layout: Int

    abstract val screenPresenter: ScreenPresenter<T>?

    abstract val bindingVariableId: Int

    /**
     * Passed to presenter.onStart on every show.
     */
    private lateinit var flowState: FlowState

    /**
     * initView runs inside the constructor, so subclass overrides such as layout are read before
     * the subclass's own initializers have run.
     */
    constructor(context: BaseActivity, isDraggingBehaviourEnabled: Boolean = true, flowState: FlowState, isFullScreen: Boolean = true) : super(context) {
        this.context = context
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        this.isFullScreen = isFullScreen
        initView()
    }

    /**
     * Same setup, but resId goes to the BaseDialog constructor and isFullScreen has no default.
     */
    constructor(context: BaseActivity, isDraggingBehaviourEnabled: Boolean = true, flowState: FlowState, isFullScreen: Boolean, resId: Int) : super(context, resId) {
        this.context = context
        this.isFullScreen = isFullScreen
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        initView()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter exists only from here on, not during initView.
        presenter = screenPresenter
    }

    fun initView() {
        // Inflated without a parent; after setContentView the root's parent must carry
        // CoordinatorLayout.LayoutParams, because both the cast below and BottomSheetBehavior.from
        // require them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        progressbar = ProgressLoader(context)
        progressbar!!.setCancelable(false)
        if (binding != null && binding!!.getRoot()!= null) {
            setContentView(binding!!.getRoot())
            // The behavior is swapped before it is read back below, so mBehavior is the
            // non-dragging instance.
            if (!isDraggingBehaviourEnabled) {
                val mParent: ViewParent? = if (binding != null && binding!!.getRoot() != null) {
                    binding!!.getRoot().parent
                } else {
                    null
                }

                if (mParent == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.View")
                }

                val mLayoutParams = (mParent as View).layoutParams

                if (mLayoutParams == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams")
                }
                (mLayoutParams as CoordinatorLayout.LayoutParams)
                        .behavior = NoDraggBehaviourBottomSheet<View>()
            }

            val mBehavior: BottomSheetBehavior<*> = if (!isDraggingBehaviourEnabled) {
                val mParent = (binding!!.root!!.parent
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.View"))
                NoDraggBehaviourBottomSheet.from<View>(mParent as View)
            } else {
                BottomSheetBehavior.from(binding!!.root!!.parent  as View)
            }
            if (isFullScreen) {
                // Example: a 1920 px display gives 1920 * 100 / 100 = 1920, so the sheet opens at
                // full height.
                mBehavior.peekHeight = context.windowManager.defaultDisplay.height * 100 / 100;
            } else {
                mBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
        }
        setOnShowListener { initializeBottomSheet() }
        setOnDismissListener {
            val disposable = compositeDisposable
            // Ends the subscriptions added on show; the getter supplies a fresh bag on next
            // access.
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            onHide()
        }
    }

    private fun initializeBottomSheet() {
        // The returned subscription is kept so that dismiss can cancel it; without a presenter
        // there is neither a subscription nor an onStart.
        val subscription = presenter?.onResume(this::onFlowStateChange,
                this::onPageVMUpdate,
                this::onError,
                this::onSuccessMessage,
                this::onWarningMessage,
                this::showHideProgressBar,
                this::onViewEvent)
        if (presenter != null) {
            presenter!!.onStart(flowState)
        }
        if (subscription != null) {
            compositeDisposable?.add(subscription)
        }
        // Runs after the subscription is stored.
        onShow()
    }

    protected fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    protected fun onPageVMUpdate(vm: T) {
        pageVM = vm
        // A non-positive id skips the binding, so the view model reaches subclasses only through
        // pageVM and afterPageVM.
        if (bindingVariableId > 0 && binding != null) {
            binding!!.setVariable(bindingVariableId, vm)
        }
        afterPageVM()
    }

    protected open fun afterPageVM() {

    }

    protected fun onError(errorModel: ErrorInfo) {
        if (binding != null && binding!!.root != null) {
            ErrorHandler.get().showError(
                    binding!!.root!!,
                    errorModel
            )
        }
    }

    protected fun onSuccessMessage(msg: String) {
        if (binding != null && binding!!.root != null) {
            UiUtils.showSnackbar(context, binding!!.root!!, "", msg, true)
        }
    }

    protected open fun onWarningMessage(msg: String?) {
        if (binding != null && binding!!.root != null) {
            UiUtils.showSnackbar(context, binding!!.root!!, "", msg)
        }
    }

    open fun onViewEvent(data: Any?) {
        if (data is ViewEvent) {
            // Only type 3 is handled: it uses the payload as the loader message when that is a
            // String, otherwise the network_call resource. Other types are ignored.
            when (data.type) {
                3 -> {
                    val msg = data.payload
                    var message: String? = null
                    if (msg is String) message = msg
                    if (message == null) message = context.getString(R.string.network_call)
                    setProgressbarMessage(message)
                }
            }
        }
    }

    protected fun showHideProgressBar(showProgress: Boolean) {
        // The show or hide call runs in a callable subscribed on SchedulerProvider's scheduler,
        // and its result is discarded.
        ReactiveStream.fromCallable {
            if (showProgress) {
                progressbar?.show()
            } else {
                progressbar?.hide()
            }
        }.subscribeOn(SchedulerProvider.get()).subscribe()
    }

    open fun onHide() {
    }

    protected open fun onShow() {
    }

    fun showLoader() {
        if (progressbar != null) progressbar!!.show()
    }

    /**
     * Results are not handled here.
     */
    override fun postFlowStateResult(result: FlowStateResult?) {

    }

    override fun postFlowStateForGettingResult(flowState: FlowState): ReactiveStream<FlowStateResult> {
        return context.performFlowOperationForResult(flowState)
    }

    fun hiderLoader() {
        if (progressbar != null) progressbar!!.hide()
    }

    fun setProgressbarMessage(msg: String) {
        if (progressbar != null) progressbar!!.setMessage(msg)
    }

}
