package common

/** The group a group-preview event is about. */
data class GroupIdParams(val groupId: String)

/** What the user did on the group preview ("join"). */
data class GroupPreviewAction(val action: String)

/** Tracked when the invite preview of a group not yet joined is shown. */
class GroupPreviewOpenedEventBuilder(groupId: GroupIdParams) : ChatTrackingEvent("GroupPreviewOpened") {
    init {
        addProperty("groupId", groupId.groupId)
    }
}

/** Tracked when the user acts on the invite preview. */
class GroupPreviewActionEventBuilder(action: GroupPreviewAction, groupId: GroupIdParams) :
    ChatTrackingEvent("GroupPreviewAction") {
    init {
        addProperty("action", action.action)
        addProperty("groupId", groupId.groupId)
    }
}
