/*
 * Bottom sheet that turns view events into exit, exit-and-block or cancel callbacks. The presenter
 * is created lazily and copies invitorName at that moment, so invitorName must be set before the
 * presenter is first requested. Each view model update is bound to the layout as pageVm.
 */
package com.app.dream11.chat.ui

import androidx.fragment.app.DialogFragment
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import common.Presenter
import common.PresenterFactory
import common.ViewEvent

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {
  var invitorName: String = ""
  /**
   * May be null; events still dismiss the sheet but notify no one.
   */
  var actionListener: ActionListener? = null

  interface ActionListener {
    fun onExitClicked()
    fun onExitAndBlockedClicked()
    fun onCancelClicked()
  }

  private val exitOrBlockUserPresenter: ExitOrBlockUserPresenter by lazy {
    val presenter = PresenterFactory.getInstance().createExitOrBlockUserPresenter()
    presenter.groupInvitorName = invitorName
    presenter
  }

  override fun getPresenter(): Presenter<ExitOrBlockUserVM> =
    exitOrBlockUserPresenter

  override fun getFragmentLayout() = R.layout.bottom_sheet_exit_or_block_user

  override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM) {
    binding?.setVariable(BR.pageVm, pageVM)
  }

  /**
   * Left empty, so dismissing this sheet triggers nothing further.
   */
  override fun onDismissFinishActivity() {
  }

  override fun setSheetStyle() {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
  }

  /**
   * Types 0, 1 and 2 dismiss first, then call the listener; other events are ignored.
   */
  override fun onDataViewEvent(event: Any?) {
    if (event is ViewEvent) {
      when (event.type) {
        0 -> {
          dismiss()
          actionListener?.onExitClicked()
        }
        1 -> {
          dismiss()
          actionListener?.onExitAndBlockedClicked()
        }
        2 -> {
          dismiss()
          actionListener?.onCancelClicked()
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
