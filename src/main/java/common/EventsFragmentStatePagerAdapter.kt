package common

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** A pager adapter whose pages are tracked: each has a title for the events, and the pager its data. */
abstract class EventsFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun getEventTitle(position: Int): String

    /** The properties sent with every page selection of this pager. */
    abstract fun getTrackingData(): Map<String, Any>?
}
