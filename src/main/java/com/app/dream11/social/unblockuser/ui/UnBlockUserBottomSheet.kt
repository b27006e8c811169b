package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.PresenterProvider
import app.R
import app.SocialEventArgs
import app.UnBlockUserCallback
import app.UnblockUserPageVM
import app.UnblockUserPresenter
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The callback is handed to the presenter when that presenter is first created.
 */
class UnBlockUserBottomSheet(val callback: UnBlockUserCallback) :
    NewBottomSheetFragment<UnblockUserPageVM>() {

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_unblock_user_bottomsheet
    }

    override fun getPresenter(): UnblockUserPresenter {
        return unblockUserPresenter
    }

    override fun onPageVMUpdate(pageVM: UnblockUserPageVM) {
        // 113 is the data-binding variable id the layout uses for the page VM
        binding?.setVariable(113, pageVM)
        // The sheet is resized again on every page VM update.
        resizeSheet()
    }

    /**
     * Created on first access, so the presenter is built once per sheet instance.
     */
    private val unblockUserPresenter: UnblockUserPresenter by lazy {
        PresenterProvider.getInstance().provideUnblockUserPresenter(callback)
    }

    private fun resizeSheet() {
        // Either cast below throws if the sheet has no parent view or uses a different behavior;
        // that failure is only printed.
        try {
            getContext()?.let { context ->
                val coordinatorLayout =
                    binding?.root?.parent as View
                val layoutParams =
                    coordinatorLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = (layoutParams.behavior as BottomSheetBehavior<*>)
                // Receives the full screen height in pixels.
                behavior.InstrumentAction(context.resources.displayMetrics.heightPixels)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(arg1: Any?) {
        if (arg1 is SocialEventArgs) {
            // Only a successful unblock dismisses the sheet; other result codes leave it open.
            if (arg1.resultCode == UnblockUserPresenter.UNBLOCK_USER_SUCCESS) {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
