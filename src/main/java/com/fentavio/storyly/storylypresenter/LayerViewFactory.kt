/*
 * Builds a new LayerView on every call, bound to the presenter's layer view, story listener and
 * event sink, and sets every callback to a handler that holds the presenter.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import o.LayerView

internal class LayerViewFactory(
    private val context: Context,
    private val presenter: StorylyPresenter,
) : () -> LayerView {
    override fun invoke(): LayerView {
        return LayerView(
            context,
            presenter.binding.stStorylyLayerView,
            presenter.storyListener,
            presenter.layerEventSink,
        ).apply {
            // Handlers keep the presenter itself, so values such as currentStoryItem are read when
            // an event fires, not when the view is built.
            onLayerItemClick = LayerItemClickHandler(presenter)
            onAnalyticsEvent = AnalyticsEventHandler(presenter)
            onBackClick = BackClickHandler(presenter)
            onShareClick = ShareClickHandler(presenter)
            onOptionsClick = OptionsClickHandler(presenter)
            onTitleText = TitleTextHandler(presenter)
            onProgressUpdate = ProgressUpdateHandler(presenter)
            onCloseClick = CloseClickHandler(presenter)
            onLoaded = LoadedHandler(presenter)
            onNextClick = NextClickHandler(presenter)
            onSessionTimeUpdate = SessionTimeUpdateHandler(presenter)
            onItemCompleted = ItemCompletedHandler(presenter)
            onLoading = ShowLoadingAction(presenter)
        }
    }
}
