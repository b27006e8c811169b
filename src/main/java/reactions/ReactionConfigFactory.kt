package reactions

import android.content.Context
import common.ReactionConfig
import o.ReactionEvent2

/** Builds a reaction tray's set-up from the reactions and the sizes its block sets. */
object ReactionConfigFactory {

    fun create(context: Context, reactions: List<ReactionEvent2>, setUp: Builder.() -> Unit): ReactionConfig {
        val builder = Builder(context).apply(setUp)
        return ReactionConfig(reactions, builder.size, builder.spacing, builder.cornerRadius, builder.rightToLeft, builder.slideIn)
    }

    /** The block's receiver: its context (for the sizes' resources) and the set-up values. */
    class Builder(val context: Context) {
        internal var size = 0
        internal var spacing = 0
        internal var cornerRadius = 0
        internal var rightToLeft = false
        internal var slideIn = true

        fun setItemSize(itemSize: Int) {
            size = itemSize
        }

        fun setItemSpacing(itemSpacing: Int) {
            spacing = itemSpacing
        }

        fun setRadius(radius: Int) {
            cornerRadius = radius
        }

        fun setReversed(reversed: Boolean) {
            rightToLeft = reversed
        }

        fun setAnimate(animate: Boolean) {
            slideIn = animate
        }
    }
}
