/*
 * Shows a bottom sheet for unblocking a user and closes it when the presenter reports its result.
 * The presenter comes lazily from PresenterProvider with the optional callback given to the
 * constructor. Each page VM update is bound into the layout, and then the sheet is stretched to
 * the full screen height.
 */
package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import o.PresenterProvider
import app.R
import common.ViewEvent as SocialEventArgs
import app.BlockUserCallback as UnBlockUserCallback
import o.UnBlockUserBottomSheetViewModel as UnblockUserPresenter
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UnBlockUserBottomSheet(val callback: UnBlockUserCallback? = null) :
    NewBottomSheetFragment<Any?>() {

    override fun getFragmentLayout(): Int {
        return R.layout.bottomsheet_unblock_user
    }

    override fun getPresenter(): UnblockUserPresenter {
        return unblockUserPresenter
    }

    override fun onPageVMUpdate(pageVM: Any?) {
        // 113 is the data-binding variable id the layout uses for the page VM
        binding?.setVariable(113, pageVM)
        resizeSheet()
    }

    /**
     * Built on first access, so each fragment instance keeps a single presenter, tied to the
     * callback it was constructed with.
     */
    private val unblockUserPresenter: UnblockUserPresenter by lazy {
        PresenterProvider.getInstance().provideUnblockUserPresenter(callback)
    }

    private fun resizeSheet() {
        try {
            getContext()?.let { context ->
                val coordinatorLayout =
                    binding?.root?.parent as View
                val layoutParams =
                    coordinatorLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = (layoutParams.behavior as BottomSheetBehavior<*>)
                // A peek height equal to the screen height in pixels makes the collapsed state
                // show the whole sheet.
                behavior.setPeekHeight(context.resources.displayMetrics.heightPixels)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(arg1: Any?) {
        if (arg1 is SocialEventArgs) {
            // View events of any other type leave the sheet open.
            if (arg1.type == UnblockUserPresenter.RESULT_CODE) {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
