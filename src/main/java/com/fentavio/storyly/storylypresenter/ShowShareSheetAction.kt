/*
 * Shows a newly built share sheet each time it is invoked. It passes the current story item's
 * share and story types, both null without a current item, plus the listener's thumbnail URLs.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import o.ShareSheet

internal class ShowShareSheetAction(
    private val presenter: StorylyPresenter,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        ShareSheet(
            presenter.currentStoryItem?.shareType,
            presenter.currentStoryItem?.storyType,
            context,
            presenter.storyListener.thumbnailUrls,
        ).apply {
            // Dismissing the sheet is reported back to the presenter through this handler.
            onDismiss = ShareSheetDismissHandler(presenter)
        }.show()
    }
}
