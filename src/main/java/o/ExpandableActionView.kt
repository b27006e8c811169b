package o

/** What the chat list hands its suggested-people component: the view that shows the component's follow status messages. */
class ExpandableActionView(val callback: Callback)
