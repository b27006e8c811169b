/*
 * Receives layer analytics events, forwards each one to the layer event sink with the presenter's
 * analytics client and current story item, then may re-render the layer and refresh the footer.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.a as AnalyticsEvent
import o.LayerItem
import o.LayerItemView
import o.Story

internal class AnalyticsEventHandler(private val presenter: StorylyPresenter) :
    (AnalyticsEvent, LayerItem?, LayerItemView?, Story?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        layerView: LayerItemView?,
        story: Story?,
        callback: ((Any?) -> Unit)?,
    ) {
        presenter.layerEventSink.send(
            analyticsEvent,
            presenter.analyticsClient,
            presenter.currentStoryItem,
            layerItem,
            layerView,
            story,
            callback,
        )

        val container = presenter.analyticsClient?.container
        // createDrawable runs whenever a current item exists, even if the check below then skips
        // rendering.
        val drawable = presenter.currentStoryItem?.createDrawable()

        // Rendering needs all three values; if any is null the event is still sent, but the layer
        // and footer stay as they were.
        if (container != null && drawable != null && layerView != null) {
            presenter.layerRenderer.invoke(container, drawable, layerView)
            presenter.updateFooter()
        }
    }
}
