/*
 * Builds named analytics events with the screen name and counts, and hands them to the social
 * feature's tracker.
 */
package common

import com.app.dream11.model.NewEvents

/** The chat screens' flow-start events. */
object ChatAnalytics {

    /**
     * Group creation adds the group size to the same screen-name and unread-count properties that
     * the direct-message event sends.
     */
    fun trackGroupCreationInitiated(socialFeature: SocialFeature, screenName: String, numberOfUnreadMessages: Int, groupSize: Int) {
        socialFeature.trackEvent(NewEvents("GroupCreationInitiated").apply {
            addProperty("screenName", screenName)
            addProperty("numberOfUnreadMessages", numberOfUnreadMessages)
            addProperty("groupSize", groupSize)
        })
    }

    fun trackStartDmInitiated(socialFeature: SocialFeature, screenName: String, numberOfUnreadMessages: Int) {
        socialFeature.trackEvent(NewEvents("StartDmInitiated").apply {
            addProperty("screenName", screenName)
            addProperty("numberOfUnreadMessages", numberOfUnreadMessages)
        })
    }
}
