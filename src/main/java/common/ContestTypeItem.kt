package common

/**
 * One option of the group admin's contest-type popup (single or automatic contest): its id, label,
 * icon, whether it is preselected, and the listener the popup hands on.
 */
data class ContestTypeItem(
   val id: Int,
   val title: String,
   val icon: Int,
   val isSelected: Boolean,
   val onStartedListener: OnStartedListener? = null,
)
