/*
 * Builds the text and click actions for a dialog that offers exit or exit-and-block; each click
 * goes to an optional handler and does nothing when that handler is null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import common.ResourceProvider

class ExitOrBlockUserVM constructor(handler: ExitOrBlockUserHandler?,
                                    resourceProvider: ResourceProvider, invitorName: String,
                                    status: Boolean) : BaseObservable() {
  /**
   * A true status picks the block description and false picks the delete description, both
   * formatted with invitorName.
   */
  val description = if (status) {
    resourceProvider.getString(R.string.exit_and_block_description, arrayOf(invitorName))
  } else {
    resourceProvider.getString(R.string.exit_and_delete_description, arrayOf(invitorName))
  }

  val exitClicked = {
    handler?.onExitClicked()
  }

  val exitAndBlockClicked = {
    handler?.onExitBlockClicked()
  }

  val cancelClicked = {
    handler?.onCancelClicked()
  }

  interface ExitOrBlockUserHandler {
    fun onExitClicked()
    fun onExitBlockClicked()
    fun onCancelClicked()
  }

}
