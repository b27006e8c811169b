/*
 * Holds direct references to every view of a match card, from the video player and its controls to
 * the text rows, together with four data-binding variables that feed them. The constructor passes
 * the binding component, root and local field count to ViewDataBinding unchanged, and subclasses
 * are left to apply the variables to the views.
 */
package app

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.alneren.livestream.MatchResponseQuery
import com.alneren.video.FCVideoPlayer
import com.alneren.video.controls.views.FCPlayerControls

abstract class MatchCardBinding(bindingComponent: Any?,
    root: View, localFieldCount: Int, @JvmField val cardView: CardView, @JvmField val player: FCVideoPlayer,
    @JvmField val layout: FrameLayout, @JvmField val image: ImageView, @JvmField val icon: ImageView,
    @JvmField val actionIcon: ImageView, @JvmField val badge: AppCompatImageView, @JvmField val controls: FCPlayerControls,
    @JvmField val progressBar: ProgressBar, @JvmField val container: ConstraintLayout,
    @JvmField val titleText: TextView, @JvmField val subtitleText: TextView,
    @JvmField val detailText: TextView, @JvmField val timeText: TextView,
    @JvmField val statusText: TextView, @JvmField val divider: View,
    @JvmField val footerSpacer: View
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @field:Bindable
    @JvmField
    protected var match: MatchResponseQuery.Match? = null

    @field:Bindable
    @JvmField
    protected var importance: MatchCardState? = null

    /**
     * Both Boolean flags start as null, so each has a third state until a value is assigned.
     */
    @field:Bindable
    @JvmField
    protected var showControls: Boolean? = null

    @field:Bindable
    @JvmField
    protected var showThumbnail: Boolean? = null
}
