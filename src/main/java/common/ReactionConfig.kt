package common

import o.ReactionEvent2

/**
 * The reaction tray's set-up: the reactions it offers, each icon's size and the space around it,
 * the tray's corner radius, whether the row runs right to left and whether the tray slides in.
 */
class ReactionConfig(
    val reactions: List<ReactionEvent2>,
    val itemSize: Int,
    val itemSpacing: Int,
    val radius: Int,
    val reversed: Boolean,
    val animate: Boolean,
)
