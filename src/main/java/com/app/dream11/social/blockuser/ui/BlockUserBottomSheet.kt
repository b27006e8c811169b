/*
 * A bottom sheet that shows the block-user layout and gets its presenter from a factory, passing
 * the optional arguments given to its constructor. Each page VM update is bound into the layout's
 * vm variable, and the sheet's height is then adjusted. The sheet dismisses itself on a view event
 * whose type matches the presenter's default id.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.BasePresenter
import app.BlockUserCallback as BlockUserArgs
import app.BlockUserBottomSheetVM as BlockUserPageVM
import app.BlockUserBottomSheetPresenter as BlockUserPresenter
import o.PresenterProvider as BlockUserPresenterFactory
import common.ViewEvent as BlockUserViewEvent

class BlockUserBottomSheet(private val blockUserArgs: BlockUserArgs? = null) : NewBottomSheetFragment<BlockUserPageVM>() {

  override fun getFragmentLayout(): Int {
    return R.layout.bottomsheet_block_user
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getPresenter(): BasePresenter<BlockUserPageVM> {
    return presenter()
  }

  override fun onPageVMUpdate(pageVM: BlockUserPageVM) {
    bind(pageVM as BlockUserPageVM)
  }

  /**
   * Each call asks the factory again, passing blockUserArgs, which is null when the sheet was
   * built with no arguments.
   */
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
    // Any failure here is caught and printed, and the sheet keeps its default height: a null
    // parent, a parent not under a CoordinatorLayout, or a behaviour that is not a
    // BottomSheetBehavior.
    try {
      context ?: return
      val bottomSheet = binding?.root?.parent as View

      val bottomSheetBehavior: BottomSheetBehavior<*> =
        (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>


      // The peek height is the display height in pixels, for example 2400 on a 2400-pixel-tall
      // screen, so the collapsed sheet is as tall as the screen.
      bottomSheetBehavior.setPeekHeight(context!!.resources.displayMetrics.heightPixels)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onViewEvent(event: Any?) {
    when (event) {
      is BlockUserViewEvent -> {
        when (event.type) {
          // Only an event type equal to the presenter's default id closes the sheet; other types
          // are ignored.
          BlockUserPresenter.getDefaultId() -> dismiss()
        }
      }
    }
  }

}
