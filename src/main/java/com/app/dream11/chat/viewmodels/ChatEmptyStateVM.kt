package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11Pro.R
import common.PagerAnimationController
import common.PagerAnimationViewModel
import common.SplashVariant

/**
 * The chat list's empty state: the feature pager and the create-group / start-DM buttons. The pager
 * plays the app's pager animation (the login pager's Lottie file, four pages).
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    pageChangeListener: PagerAnimationViewModel.OnPageSelectedListener?,
) : BaseObservable() {

    val pagerAnimationVM = PagerAnimationViewModel(
        indicatorRes = R.drawable.login_selection_players,
        pageListener = pageChangeListener,
        animationFile = "splash_to_mobile_${SplashVariant.getInstance().getName()}.json",
        pagerAnimationConfig = PagerAnimationController.Config(hideInDp = 17f, showInDp = 28f, pageCount = 4),
    )

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()
        fun onStartDMClicked()
    }
}
