package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

/**
 * The recommended-profiles section: its cards, whether it is shown, whether "view all" is offered
 * and whether the cards offer a message button (the chat is ready).
 */
class RecommendedProfileVM(
    val handler: Handler,
    val itemCallback: ProfileItemCallback,
    val isMessageEnabled: Boolean,
) {
    private val profiles = ObservableArrayList<RecommendedProfileItem>()
    private val sectionVisible = ObservableBoolean(false)
    private val showMore = ObservableBoolean(false)

    fun getProfiles(): List<RecommendedProfileItem>? = profiles

    fun setProfiles(items: List<RecommendedProfileItem>) {
        profiles.clear()
        profiles.addAll(items)
    }

    fun getSectionVisible(): ObservableBoolean = sectionVisible

    fun setSectionVisible(visible: Boolean) = sectionVisible.set(visible)

    fun getShowMore(): ObservableBoolean = showMore

    interface Handler {
        fun onViewAllClick()

        fun onHeaderClick()
    }
}
