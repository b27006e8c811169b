package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * The chat window's message list: sections kept in key order (one per day), each holding its
 * messages in order.
 */
class SectionedMessages<K : Comparable<K>, V : Comparable<V>> {
    private val sections = ObservableArrayList<MessageSection<K, V>>()

    fun sections(): ObservableList<MessageSection<K, V>> = sections

    /** The section for the key, created in its place when there is none yet. */
    fun section(key: K): MessageSection<K, V> {
        sections.firstOrNull { it.key == key }?.let { return it }
        val section = MessageSection<K, V>(key)
        val index = sections.indexOfFirst { it.key > key }
        if (index < 0) sections.add(section) else sections.add(index, section)
        return section
    }

    /** The newest message; throws when the list is empty. */
    fun lastMessage(): V = sections.last { it.messages.isNotEmpty() }.messages.last()

    fun clear() {
        sections.clear()
    }
}
