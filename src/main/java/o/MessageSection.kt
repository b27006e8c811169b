package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * One day's block of the chat window's message list: its key (the day) and its messages, oldest
 * first. Setting messages adds them below the ones already there; prependMessages adds them above.
 */
class MessageSection<K : Comparable<K>, V : Comparable<V>>(val key: K) {
    private val items = ObservableArrayList<V>()

    var messages: List<V>
        get() = items
        set(value) {
            items.addAll(value.sorted())
        }

    fun prependMessages(messages: List<V>) {
        items.addAll(0, messages.sorted())
    }

    fun observableMessages(): ObservableList<V> = items
}
