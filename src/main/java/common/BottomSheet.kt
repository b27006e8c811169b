/*
 * Shows a layout as a Material bottom sheet dialog whose binding follows the page VM a presenter
 * posts. show subscribes to the presenter's page VM and view-event streams before it calls
 * onStart, so the VM posted at start gets bound. The subscriptions last until the dialog is
 * dismissed, when onHide clears them.
 */
package common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * A bottom sheet driven by a presenter: its layout is bound to the page model the presenter posts
 * (under the sheet's binding variable), and the presenter's view events come back through
 * onViewEvent while the sheet shows.
 */
abstract class BottomSheet<T>(
    activity: BaseActivity,
    cancelable: Boolean,
    private val flowState: FlowState,
    private val fullHeight: Boolean,
    theme: Int
) {
    private val dialog = BottomSheetDialog(activity, theme)
    /**
     * getLayout is called while the base class is being constructed, so a subclass must return the
     * layout without relying on its own fields, which are not yet set.
     */
    private val binding: ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), getLayout(), null, false)
    private val disposables = CompositeDisposable()

    val context: Context
        get() = dialog.context

    var pageVM: T? = null
        private set

    init {
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.setOnDismissListener { onHide() }
    }

    abstract fun getScreenPresenter(): Presenter<T>

    abstract fun getBindingVariableId(): Int

    abstract fun getLayout(): Int

    fun <V : View> findViewById(id: Int): V = ViewCompat.requireViewById(binding.root, id)

    fun show() {
        val presenter = getScreenPresenter()
        disposables.add(presenter.onResume({ }, { vm -> bindPageVM(vm) }, { }, { }, { }, { },
            { event -> onViewEvent(event) }))
        presenter.onStart(flowState)
        if (fullHeight) dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    private fun bindPageVM(vm: T) {
        pageVM = vm
        // The VM is set under the subclass's variable id and the binding runs at once, not on the
        // next frame.
        binding.setVariable(getBindingVariableId(), vm)
        binding.executePendingBindings()
    }

    open fun onViewEvent(event: Any?) {
    }

    open fun onHide() {
        // clear, not dispose, leaves the container usable, so a later show can subscribe again.
        disposables.clear()
    }
}
