package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import shared.BasePresenter
import shared.BlockUserArgs
import shared.BlockUserPageVM
import shared.BlockUserPresenter
import shared.BlockUserPresenterFactory
import shared.BlockUserViewEvent

class BlockUserBottomSheet(private val blockUserArgs: BlockUserArgs) : NewBottomSheetFragment() {

  override fun getFragmentLayout(): Int {
    return R.layout.bottom_sheet_block_user
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getPresenter(): BasePresenter<*, *> {
    return presenter()
  }

  override fun onPageVMUpdate(pageVM: Any) {
    bind(pageVM as BlockUserPageVM)
  }

  fun presenter(): BlockUserPresenter {
    return BlockUserPresenterFactory.getInstance()
      .getBlockUserPresenter(blockUserArgs)
  }

  fun bind(pageVM: BlockUserPageVM) {
    binding?.setVariable(BR.vm, pageVM)
    adjustSheetHeight()

  }

  // Sizes the sheet's behaviour to the full screen height.
  private fun adjustSheetHeight() {
    try {
      context ?: return
      val bottomSheet = binding?.root?.parent as View

      val bottomSheetBehavior: BottomSheetBehavior<*> =
        (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>


      bottomSheetBehavior.InstrumentAction(context!!.resources.displayMetrics.heightPixels)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onViewEvent(event: Any) {
    when (event) {
      is BlockUserViewEvent -> {
        when (event.type) {
          BlockUserPresenter.Action.dismissCode() -> dismiss()
        }
      }
    }
  }

}
