package com.app.dream11.social.pendingrequest

import android.app.Activity
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.ChoiceDialog
import o.RequestCenterPresenter
import o.RequestCenterViewEvent
import o.RequestRejectViewEvent
import shared.ArgumentConverter

class PendingRequestCarousalHelper(private val component: PendingRequestCarousalComponent) : ComponentHelper<Any>(component) {

    override fun getLayout(): Int {
        return R.layout.adapter_pending_request_carousal
    }

    // Data binding variable id of the view model
    override fun getBindingVariableId(): Int {
        return 12
    }

    override fun getScreenPresenter(): RequestCenterPresenter {
        // Called from ComponentHelper's constructor, before this class's component property is set.
        return (getComponent() as PendingRequestCarousalComponent).pendingRequestPresenter
    }

    /**
     * A reject tapped on a request card asks for confirmation first; the answer goes to the presenter.
     * A chat the presenter opens (an accepted request's) opens as the chat list opens a DM window.
     */
    override fun onViewEvent(obj: Any?) {
        val activity = component.context as? Activity ?: return
        if (obj is RequestRejectViewEvent) {
            ChoiceDialog(
                activity,
                PendingRequestCarousalDialogListener(component, obj.item),
                activity.getString(R.string.pending_request_reject_title),
                activity.getString(R.string.pending_request_reject_message),
                activity.getString(R.string.pending_request_reject),
                activity.getString(R.string.pending_request_cancel),
                null,
                0,
                true,
            ).show()
        } else if (obj is RequestCenterViewEvent && obj.id == 2) {
            (obj.payload as? FlowState)?.let {
                (activity as? ReactHomeActivity)?.navigate(ArgumentConverter.bundleToMap(it.extras), ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
            }
        }
    }
}
