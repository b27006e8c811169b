package o

import androidx.databinding.ObservableArrayList
import com.app.dream11.BR
import com.app.dream11.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The streaming quality sheet's page model: its rows, how each row is laid out and bound, and the
 * listener the sheet's close action goes to.
 */
class StreamingQualityItems(val listener: Listener) {
    val items = ObservableArrayList<StreamingQualityItemVm>()
    val options: ItemBinding<StreamingQualityItemVm> =
        ItemBinding.of(BR.itemVm, R.layout.adapter_item_streaming_quality)

    interface Listener {
        fun onDismiss()
    }
}
