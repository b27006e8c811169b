/*
 * Property delegate that copies every assigned value to the presenter's layerView.isPaused, even
 * when the value is unchanged; the initial value is not pushed.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PresenterFlagObserver(
    initialValue: Boolean,
    private val presenter: StorylyPresenter,
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean,
    ) {
        presenter.layerView.isPaused = newValue
    }
}
