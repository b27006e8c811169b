package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import o.DependencyGraph
import o.PendingRequestData
import o.PendingRequestPresenter
import o.PendingRequestVM

class PendingRequestCarousalComponent : FrameLayout {

    /**
     * Kept above helper, which is built with this during construction; the graph is read on first
     * access only.
     */
    internal val pendingRequestPresenter: PendingRequestPresenter by lazy {
        DependencyGraph.get().initSettings
    }
    private val helper: ComponentHelper<PendingRequestVM> = PendingRequestCarousalHelper(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    fun setData(data: PendingRequestData){
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).bind(data)
        }
    }

    /**
     * Like setData, this does nothing unless the presenter is a PendingRequestPresenter.
     */
    fun refresh(){
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).refresh()
        }
    }

    /**
     * Null is passed on as false.
     */
    fun setChatListFilled(b: Boolean?) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).setChatListFilled(b?:false)
        }
    }
}
