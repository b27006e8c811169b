package com.app.dream11.social.pendingrequest

import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import o.ConfirmDialog

class PendingRequestCarousalDialogListener(private val component: PendingRequestCarousalComponent, private val vm: RequestCenterItemVM) : ConfirmDialog.ConfirmDialogListener {
    override fun onPositiveButtonClicked() {
        component.pendingRequestPresenter.accept(vm)
    }

    override fun onNegativeButtonClicked() {
        // Declining sends the action "cancel", keyed only by the group's channel URL.
        component.pendingRequestPresenter.respond(vm.group.channelUrl, "cancel")
    }

    /**
     * Sends nothing to the presenter.
     */
    override fun onCrossButtonClicked() {
    }

}
