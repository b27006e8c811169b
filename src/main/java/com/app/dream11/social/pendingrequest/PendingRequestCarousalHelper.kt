package com.app.dream11.social.pendingrequest

import android.app.Activity
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import common.ChoiceDialog
import o.RequestCenterPresenter
import o.RequestRejectViewEvent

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

    /** A reject tapped on a request card asks for confirmation first; the answer goes to the presenter. */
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
        }
    }
}
