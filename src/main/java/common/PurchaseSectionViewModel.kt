package common

import androidx.databinding.BaseObservable

/** The order bar under the passes: the selected pass's title, price and description. */
class PurchaseSectionViewModel : BaseObservable() {
    interface Listener {
        fun onUpdated()
    }

    /** What the order bar shows. */
    data class UiState(val title: String = "", val price: String = "", val description: String = "")

    var listener: Listener? = null
    var uiState = UiState()
        private set

    fun updateSelection(title: String, amount: PassAmount, description: String?) {
        uiState = UiState(title, amount.currencySymbol + amount.price, description ?: "")
        listener?.onUpdated()
    }

    fun refresh() = notifyChange()
}
