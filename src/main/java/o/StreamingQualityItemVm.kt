package o

import androidx.databinding.ObservableBoolean

/**
 * One row of the streaming quality sheet: the track's bitrate and height, the label shown and
 * whether it is the chosen one. The row hands a tap to callback.
 */
class StreamingQualityItemVm(val callback: ItemCallback) {
    var bitrate: String = ""
    var height: String = ""
    var label: String = ""
    val selected = ObservableBoolean(false)
}
