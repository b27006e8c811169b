/*
 * Decides whether a chat channel qualifies for the automatic contest feature, builds the contest
 * type choices, and decides whether a notification should be shown for a group. The channel checks
 * read nullable flags, so a null channel or flag never enables the feature.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import common.ContestTypeItem
import common.OnStartedListener
import common.ResourceProvider

/*handle automatic contest related functionality*/
class AutomaticContestHelper {

    /**
     * Yields null when no channel is given, so callers compare the result with true.
     */
    fun isGroupChannel(activeChannel: IChatChannel?): Boolean? {
        return activeChannel?.isGroupChannel
    }

    fun isGroupAdmin(activeChannel: IChatChannel?): Boolean? {
        return activeChannel?.isUserOperator
    }

    private fun getMemberCount(activeChannel: IChatChannel?): Int {
        // A missing channel falls back to 1, which fails the more-than-one-member check.
        return activeChannel?.memberCount ?: 1
    }

    //Multiple member should be in group; Check is admin
    fun shouldStartAutomaticContestFeature(activeChannel: IChatChannel?): Boolean {
        // Admin here means the user is an operator of the channel.
        return isGroupChannel(activeChannel) == true && isGroupAdmin(activeChannel) == true && getMemberCount(
            activeChannel
        ) > 1
    }

    fun showContestTypePopup(
        resourceProvider: ResourceProvider,
        onStartedListener: OnStartedListener? = null,
    ): ArrayList<ContestTypeItem> {
        // The single contest option comes first, and the automatic contest option is the one
        // preselected.
        val playerListItems = ArrayList<ContestTypeItem>()
        playerListItems.add(
            ContestTypeItem(
                36,
                resourceProvider.getString(R.string.single_contest),
                R.drawable.ic_private_contest, isSelected = false, onStartedListener = onStartedListener
            )
        )
        playerListItems.add(
            ContestTypeItem(
                35,
                resourceProvider.getString(R.string.automatic_contest),
                R.drawable.ic_automatic_contest, isSelected = true, onStartedListener = onStartedListener
            )
        )

        return playerListItems
    }

    fun shouldShowNotification(groupId: String, activeChannel: IChatChannel?): Boolean {
        // With no open channel, no notification is shown.
        val channelUrl = activeChannel?.channelUrl ?: return false
        // Shows a notification only when it is for a group other than the open channel.
        return groupId != channelUrl
    }
}
