/*
 * Builds NewEvents for the action taken on a message request and hands them to the given
 * SocialFeature's trackEvent, returning whatever that call returns.
 */
package o

import com.app.dream11.model.NewEvents
import common.SocialFeature

/** The action taken on a message request (accept, reject), tracked through the social feature. */
object ActionEvent {
    /**
     * The property names are fixed strings, and isRequestPending is added as a Boolean while the
     * others are strings.
     */
    @JvmStatic
    fun track(
        tracker: SocialFeature,
        requestTitle: String,
        selectedValue: String,
        pageNumber: String,
        isRequestPending: Boolean,
        channelUrl: String,
    ) = tracker.trackEvent(
        NewEvents("RequestActionTaken")
            .addProperty("requestTitle", requestTitle)
            .addProperty("selectedValue", selectedValue)
            .addProperty("pageNumber", pageNumber)
            .addProperty("isRequestPending", isRequestPending)
            .addProperty("channelUrl", channelUrl)
    )

    /**
     * The parameter order differs from track: selectedValue comes before requestTitle, and
     * flowName takes the place of pageNumber and isRequestPending.
     */
    @JvmStatic
    fun trackReject(
        tracker: SocialFeature,
        selectedValue: String,
        requestTitle: String,
        channelUrl: String,
        flowName: String,
    ) = tracker.trackEvent(
        NewEvents("RequestRejected")
            .addProperty("selectedValue", selectedValue)
            .addProperty("requestTitle", requestTitle)
            .addProperty("channelUrl", channelUrl)
            .addProperty("flowName", flowName)
    )
}
