package com.app.dream11.social.pendingrequest

import com.app.dream11.chat.ComponentHelper
import o.RequestCenterPresenter

class PendingRequestIconHelper(private val component: PendingRequestIconComponent) : ComponentHelper<Any>(component) {

    // Layout resource id of the pending request icon
    override fun getLayout(): Int {
        return 2131558558
    }

    // Data binding variable id of the view model
    override fun getBindingVariableId(): Int {
        return 12
    }

    /**
     * The first call creates the component's lazy presenter, and every later call returns that
     * same instance.
     */
    override fun getScreenPresenter(): RequestCenterPresenter {
        // Called from ComponentHelper's constructor, before this class's component property is set.
        return (getComponent() as PendingRequestIconComponent).pendingRequestPresenter
    }
}
