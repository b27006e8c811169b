/*
 * Shows the pending request icon; its helper takes the layout and this view's lazily fetched
 * presenter, and setData passes menu data on only when the helper's presenter is a
 * RequestCenterPresenter.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import o.DependencyGraph
import o.MenuData
import o.RequestCenterPresenter

class PendingRequestIconComponent : FrameLayout {

    internal val pendingRequestPresenter: RequestCenterPresenter by lazy {
        DependencyGraph.get().initSettings
    }
    private val helper: ComponentHelper<Any> = PendingRequestIconHelper(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    fun setData(data: MenuData) {
        if (helper.presenter is RequestCenterPresenter) {
            (helper.presenter as RequestCenterPresenter).setMenuData(data)
        }
    }
}
