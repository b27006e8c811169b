/*
 * Turns choice dialog buttons into actions on one request: confirming rejects vm's request,
 * declining only tracks a cancel for its channel, and the cross button does nothing.
 */
package com.app.dream11.social.pendingrequest

import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import common.ChoiceDialog

class PendingRequestCarousalDialogListener(private val component: PendingRequestCarousalComponent, private val vm: RequestCenterItemVM) : ChoiceDialog.Listener {
    override fun onPositiveButtonClicked() {
        component.pendingRequestPresenter.rejectRequest(vm)
    }

    override fun onNegativeButtonClicked() {
        component.pendingRequestPresenter.trackReject(vm.group.channelUrl, "cancel")
    }

    override fun onCrossButtonClicked() {
    }

}
