/*
 * Shows the presenter's loading view; LayerViewFactory sets it as onLoading.
 */
package com.fentavio.storyly.storylypresenter

internal class ShowLoadingAction(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadingView.show()
    }
}
