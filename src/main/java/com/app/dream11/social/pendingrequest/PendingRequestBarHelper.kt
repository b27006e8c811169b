package com.app.dream11.social.pendingrequest

import com.app.dream11.chat.ComponentHelper
import o.RequestCenterPresenter

class PendingRequestBarHelper(private val component: PendingRequestBarComponent) : ComponentHelper<Any>(component) {

    // Layout resource id of the pending request bar
    override fun getLayout(): Int {
        return 2131558557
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
        return (getComponent() as PendingRequestBarComponent).pendingRequestPresenter
    }
}
