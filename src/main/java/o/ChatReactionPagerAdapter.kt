/*
 * Supplies the pages of a reaction-listing pager. Each added ChatReactionUserListingFlowState
 * becomes one page, and getItem builds a fresh ChatReactionListingFragment for it.
 */
package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.dream11.chat.reaction.ChatReactionListingFragment
import com.app.dream11.chat.reaction.ChatReactionUserListingFlowState

/** The view-all reactions sheet's pages: one list of who reacted per flow state, in the order added. */
class ChatReactionPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = ArrayList<ChatReactionUserListingFlowState>()

    fun addFragment(flowState: ChatReactionUserListingFlowState, index: Int) {
        // An index past the end is capped to the list size and appends, so with size 2 and index 5
        // the state is inserted at 2. A negative index is not clamped, and ArrayList.add throws.
        pages.add(index.coerceAtMost(pages.size), flowState)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment =
        ChatReactionListingFragment().apply { setFlowState(pages[position]) }

    override fun getCount(): Int = pages.size
}
