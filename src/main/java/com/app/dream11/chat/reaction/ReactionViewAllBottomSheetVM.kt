/*
 * Holds the sheet's bindable state: a total count, a label derived from it, a loading flag and a
 * cancel action that calls the handler.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

import common.ResourceProvider

class ReactionViewAllBottomSheetVM(val resourceProvider: ResourceProvider,
                                   handler: IReactionBottomSheetHandler?,
                                   val showTabs: Boolean) : BaseObservable() {
    val count = RxObservableField(0)
    /**
     * Recomputed on every count change, so the label follows the count (for example 5, then 4
     * after one removal).
     */
    val countText = RxObservableField(count.asObservable().map {
        resourceProvider.getString(R.string.view_all, arrayOf(it))
    })
    val isLoading = ObservableBoolean(false)
    val onCancelClick: () -> Unit = {
        handler?.onCancelClicked()
    }
}
