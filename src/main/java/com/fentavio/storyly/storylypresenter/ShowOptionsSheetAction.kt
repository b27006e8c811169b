/*
 * Pauses the story first, then shows the options list, fires the sheet's present callback, and
 * makes the sheet root visible over a transparent background.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import android.view.View

internal class ShowOptionsSheetAction(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.pauseStory()

        with(presenter.optionsSheet) {
            optionsList.show()
            onOptionsSheetPresent.invoke()

            root.setBackgroundColor(Color.TRANSPARENT)
            root.visibility = View.VISIBLE
        }
    }
}
