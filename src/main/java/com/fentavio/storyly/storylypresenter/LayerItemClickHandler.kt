/*
 * Handles a tap on a layer item. A local action with any non-empty item list opens layers through
 * showLayers. Every other listed action type goes to handleEvent with its own value.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.data.LayerItemDeep
import o.LayerItem
import o.LayerItemLink
import o.LayerItemLocal
import o.LayerItemNavigation
import o.LayerItemShare
import o.LayerItemSource
import o.LayerItemTap
import o.LayerItemTarget
import o.LayerItemUrl

internal class LayerItemClickHandler(private val presenter: StorylyPresenter) : (LayerItem) -> Unit {
    override fun invoke(storylyLayerItem: LayerItem) {
        val layerAction = storylyLayerItem.action

        // An action whose content lists any layers opens them
        if (layerAction is LayerItemLocal &&
            layerAction.view?.items?.values?.any { it.isNotEmpty() } == true
        ) {
            // Reached only when view and items are both non-null, because a null in the chain
            // gives null, not true, and falls through to handleEvent.
            when (layerAction) {
                is LayerItemSource -> presenter.showLayers(layerAction, layerAction.items)
                else -> {
                    // The outer check already found view non-null, and reading it into a local
                    // gives a non-null value for the call below.
                    val view = layerAction.view ?: return
                    // Opens the first non-empty list in the map's iteration order; for items {a:
                    // [], b: [x]} this picks [x].
                    presenter.showLayers(
                        layerAction,
                        view.items?.values?.firstOrNull { it.isNotEmpty() },
                    )
                }
            }
            // Returning here keeps a local action from also reaching handleEvent below.
            return
        }

        // This when has no else, so a null action or an unlisted type does nothing. A tap passes
        // null because it carries no value.
        when (layerAction) {
            is LayerItemUrl -> presenter.handleEvent(layerAction.url, storylyLayerItem)
            is LayerItemShare -> presenter.handleEvent(layerAction.id, storylyLayerItem)
            is LayerItemTap -> presenter.handleEvent(null, storylyLayerItem)
            is LayerItemTarget -> presenter.handleEvent(layerAction.target, storylyLayerItem)
            is LayerItemDeep -> presenter.handleEvent(layerAction.value, storylyLayerItem)
            is LayerItemLink -> presenter.handleEvent(layerAction.link, storylyLayerItem)
            is LayerItemNavigation -> presenter.handleEvent(layerAction.destination, storylyLayerItem)
        }
    }
}
