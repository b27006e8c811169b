/*
 * Holds the title and two click actions for a prompt about a deleted group, forwarding exit and
 * continue clicks to an optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.ui.databinding.RxObservableField
import common.ResourceProvider

class ExitOrContinueGroupVM constructor(val handler: ExitOrContinueGroupHandler?,
                                        val resourceProvider: ResourceProvider, val invitorId: Int,
                                        val invitorName: String, val status: Boolean) : BaseObservable() {
  /**
   * Formatted once at construction, with invitorName as its only format argument.
   */
  val title = RxObservableField(resourceProvider.getString(R.string.group_has_been_deleted, arrayOf(invitorName)))
  val exitClick = {
    handler?.onGroupExitClicked()
  }
  val continueClick = {
    handler?.onContinueClicked()
  }
}
