package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import o.PagerAnimation

/** The chat list's empty state: the feature pager and the create-group / start-DM buttons. */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    pageChangeListener: PagerAnimation.PageChangeListener?,
) : BaseObservable() {

    val pagerAnimationVM = PagerAnimation(pageChangeListener)

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()
        fun onStartDMClicked()
    }
}
