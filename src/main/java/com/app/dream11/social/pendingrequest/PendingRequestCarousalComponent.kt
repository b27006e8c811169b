/*
 * Shows a carousel of pending requests. setData, refresh and setChatListFilled each forward to the
 * helper's presenter only when it is a RequestCenterPresenter; otherwise they do nothing. The
 * dialog listener calls pendingRequestPresenter directly, without that check.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import o.DependencyGraph
import o.MenuData
import o.RequestCenterPresenter

class PendingRequestCarousalComponent : FrameLayout {

    internal val pendingRequestPresenter: RequestCenterPresenter by lazy {
        DependencyGraph.get().initSettings
    }
    /**
     * Declared after the lazy presenter, so its delegate already exists while the helper is being
     * built.
     */
    private val helper: ComponentHelper<Any> = PendingRequestCarousalHelper(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    fun setData(data: MenuData){
        if (helper.presenter is RequestCenterPresenter) {
            (helper.presenter as RequestCenterPresenter).setMenuData(data)
        }
    }

    /**
     * Like setData, this does nothing unless the presenter is a RequestCenterPresenter.
     */
    fun refresh(){
        if (helper.presenter is RequestCenterPresenter) {
            (helper.presenter as RequestCenterPresenter).refreshChannels()
        }
    }

    /**
     * A null flag is passed on as false, so unknown state counts as no pending request.
     */
    fun setChatListFilled(b: Boolean?) {
        if (helper.presenter is RequestCenterPresenter) {
            (helper.presenter as RequestCenterPresenter).setRequestPending(b?:false)
        }
    }
}
