package o

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** A reaction's icon: its drawable resource (none for 0), shown while and where its image url does not load. */
object ReactionDrawableLoader {
    @JvmStatic
    fun load(reaction: ReactionEvent2, context: Context): Drawable? =
        if (reaction.resId == 0) null else ContextCompat.getDrawable(context, reaction.resId)
}
