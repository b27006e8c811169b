/*
 * Wraps one player for a video screen, so callers never touch the player directly. Events flow
 * from the player through a single observer, which forwards each one by its name to an optional
 * PlayerEventListener. registerPlayerListener and release must pair around the same observer.
 * attachTimeBar and detachTimeBar must pair around the same scrub listener. Other methods keep a
 * time bar in sync, swap mute and play/pause icons, cap or set the bit rate, and fill a watch-live
 * error view from a retry type.
 */
package app

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.app.dream11.leaguelisting.brightcovepip.BaseFcVideoManager
import com.app.dream11.leaguelisting.brightcovepip.IconsUtilsForPlayer
import com.garmeza.design.textview.D11TextView
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoInfo
import com.alneren.video.models.VideoTrackInfo
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import java.net.URI

class VideoPlayerManager(
    private val player: FCVideoPlayer,
    list: PlayerEventListener?,
    private var resources: IResourceProvider = DefaultResourceProvider
) : BaseFcVideoManager(player) {

    /**
     * Resolved only on first use, which in this class is the first showWatchLiveError call.
     */
    val errorTracker by lazy { ComponentHolder.getInstance().errorTracker() }

    /**
     * Kept as one instance so that detachTimeBar removes exactly the listener that attachTimeBar
     * added.
     */
    private val scrubListener =
        object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
            override fun onScrubMove(timeBar: TimeBar, position: Long) {}
            // Only a finished, uncancelled scrub reaches the player. Start and move events are
            // ignored, so dragging does not seek until release, and the Long position is narrowed
            // with toInt().
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) {
                    player.values(position.toInt())
                }
            }
        }

    /**
     * Built once and captures the listener given to the constructor. registerPlayerListener and
     * release both pass this same instance.
     */
    private val strategyListener = PlayerEventObserver { strategy -> dispatchEvent(list, strategy) }

    /**
     * A null source does nothing. Otherwise player.ICustomTabsCallback() runs before
     * player.valueOf(it), and this order is kept.
     */
    fun loadVideo(videoSource: VideoSource?) {
        videoSource?.let {
            player.ICustomTabsCallback()
            player.valueOf(it)
        }

    }

    fun registerPlayerListener() {
        player.Instrument(strategyListener)
    }

    /**
     * Removes the observer added by registerPlayerListener, after which player events no longer
     * reach the listener.
     */
    fun release() {
        player.valueOf(strategyListener)
    }

    fun attachTimeBar(seekBar: DefaultTimeBar?) {
        seekBar?.addListener(scrubListener)
    }

    fun detachTimeBar(seekBar: DefaultTimeBar?) {
        seekBar?.removeListener(scrubListener)
    }

    /**
     * The player positions and the duration from the base class are read even when seekBar is
     * null. Only the updates are skipped.
     */
    fun updateTimeBar(seekBar: DefaultTimeBar?) {
        val currentPosition = player.signupData
        val bufferedPosition = player.invoke()
        val duration = this.duration

        seekBar?.apply {
            setDuration(duration)
            setPosition(currentPosition)
            setBufferedPosition(bufferedPosition)
        }
    }

    /**
     * The position is narrowed to Int before formatting.
     */
    fun currentPositionText() = TimeFormatter.format(player.signupData.toInt())


    fun setMute(
        mute: Boolean,
        muteImage: View?,
        screenType: IconsUtilsForPlayer.ScreenType = IconsUtilsForPlayer.ScreenType.DEFAULT
    ) {
        // The volume changes even when muteImage is null, so the icon update is optional but the
        // mute is not.
        setVolume(if (mute) VolumeEnum.MUTE else VolumeEnum.UN_MUTE)
        muteImage?.let {
            muteImage.apply {
                applyDrawable(mute, this, screenType)
            }
        }
    }

    fun updateViewVisibility(visibility: Int, noDvrViews: View?) {
        // If player.onXdkEvent() is false the view keeps its current visibility. Otherwise
        // shouldShowView picks VISIBLE or GONE, never INVISIBLE.
        if (!player.onXdkEvent()) {
            return
        }

        val viewVisibility = if (shouldShowView(visibility)) View.VISIBLE else View.GONE
        noDvrViews?.apply {
            setVisibility(viewVisibility)

        }
    }

    fun setPlayPauseIcon(playPause: Boolean,
        playPauseView: View,
        screenType: IconsUtilsForPlayer.ScreenType = IconsUtilsForPlayer.ScreenType.DEFAULT
    ){
        val  drawable=playPauseDrawable(playPause,playPauseView.context,screenType)
        // Only a Button gets the icon, as its start drawable. Any other view is left unchanged.
        when(playPauseView){
            is Button->
                playPauseView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        }
    }

    fun setVideoQuality(videoQuality: Int) {
        player.setBitRate(videoQuality)
    }

    // Caps the bit rate at the third-lowest track by height, if there are at least three tracks.
    fun limitMaxBitRate(videoInfo: VideoInfo) {
        // Sorting is ascending by height. For example, heights 240, 360, 720 and 1080 make all[2]
        // the 720 track, whose bitrate becomes the cap. With two tracks nothing changes.
        val all = videoInfo.videoTrackInfo.sortedWith(HeightComparator())
        if (all.size >= 3) {
            player.setMaxBitRate(all[2].getBitrate())
        }
    }

    fun showWatchLiveError(watchLiveView: View, properties: Map<String, Any>) {
        // A missing key or any unlisted value falls through to the last branch.
        val error = properties["retryType"]
        val isCslApiError = error == "SOURCE_ERROR" || error == "PLAYER_ERROR" ||
                error == "CSL_DEFAULT_RETRY_ERROR"

        var bg = com.app.dream11Pro.R.drawable.watch_live_error_bg
        val msg: String
        val title: String

        // The three CSL retry types share one title and message. NO_INTERNET also switches the
        // background. Anything else leaves both texts empty but still tracks the error and shows
        // the retry button.
        if (isCslApiError) {
            title = resources.getString(2131886668) ?: ""
            msg = resources.getString(2131886670) ?: ""
        } else if (error == "NO_INTERNET") {
            title = resources.getString(2131886667) ?: ""
            msg = resources.getString(2131886669) ?: ""
            bg = com.app.dream11Pro.R.drawable.no_internet_bg
        } else {
            msg = ""
            title = ""
        }
        // Tracked before the views are touched, with an empty title for unknown retry types.
        errorTracker.trackError(title)
        watchLiveView.findViewById<D11TextView>(R.id.txtTitle).text = title
        watchLiveView.findViewById<D11TextView>(R.id.txtDescription).text = msg
        watchLiveView.findViewById<AppCompatImageView>(R.id.imgBackground)
            .background = ContextCompat.getDrawable(watchLiveView.context, bg)
        watchLiveView.findViewById<D11TextView>(R.id.btnRetry).visibility =
            View.VISIBLE
        // The same background is set on the player view as well as on the error view's image.
        player.background = ContextCompat.getDrawable(player.context, bg)
    }

    companion object {
        // Forwards a player event to the matching listener callback.
        private fun dispatchEvent(list: PlayerEventListener?, pathStrategy: PlayerEvent) {
            // Several names share onPlaybackEvent. Unknown names are ignored, and with a null list
            // every event is dropped.
            when (pathStrategy.eventName()) {
                "didSetVideo" -> list?.onPlaybackEvent(pathStrategy)
                "onError" -> list?.onError(pathStrategy)
                "progress" -> list?.onDelete(pathStrategy)
                "adBreakEnded" -> list?.onAdBreakEnded(pathStrategy)
                "adBreakStarted" -> list?.onAdBreakStarted(pathStrategy)
                "buffering_completed" -> list?.onBufferingCompleted(pathStrategy)
                "end" -> list?.onPlaybackEvent(pathStrategy)
                "play" -> list?.onPlaybackEvent(pathStrategy)
                "pause" -> list?.onPlaybackEvent(pathStrategy)
                "ready" -> list?.onRename(pathStrategy)
                "buffering_started" -> list?.onBufferingStarted(pathStrategy)
                "seek_completed" -> list?.onCopy(pathStrategy)
                "videoInfoKnown" -> list?.onVideoInfoKnown(pathStrategy)
                else -> Unit
            }
        }

        // Throws if the poster URL is not a valid URI.
        fun validatePosterUrl(posterImageUrl: String) {
            val mediaExtras = HashMap<String, Any>()
            // The URI constructor throws URISyntaxException for a malformed string. The parsed
            // value itself is discarded.
            URI(posterImageUrl)
        }

        private fun applyDrawable(
            mute: Boolean,
            muteImageView: View,
            type: IconsUtilsForPlayer.ScreenType
        ) {
            val drawable = drawableFor(mute, muteImageView.context, type)
            // A Button gets the icon as its start drawable and an ImageView as its image. Other
            // views keep their current look.
            when (muteImageView) {
                is Button ->
                    muteImageView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                is ImageView -> muteImageView.setImageDrawable(drawable)
                else -> {}
            }
        }

        private fun drawableFor(
            mute: Boolean,
            context: Context?,
            type: IconsUtilsForPlayer.ScreenType
        ): Drawable? {
            val drawableId =
                if (mute) {
                    IconsUtilsForPlayer.getMuteIcon(type)
                } else {
                    IconsUtilsForPlayer.getUnmuteIcon(type)
                }
            // A null context yields a null drawable, which clears the icon on the target view.
            return context?.let { ContextCompat.getDrawable(it, drawableId) }
        }

        private fun playPauseDrawable(
            playPause: Boolean,
            context: Context?,
            type: IconsUtilsForPlayer.ScreenType
        ):Drawable?{
            val drawableId=if(playPause){
                IconsUtilsForPlayer.getActivePlayPauseIcon(type)
            }else{
                IconsUtilsForPlayer.getInactivePlayPauseIcon(type)
            }
            return context?.let { ContextCompat.getDrawable(it, drawableId) }
        }

        /**
         * Hides the view unconditionally, without the player check that updateViewVisibility
         * makes.
         */
        fun hideView(noDvrViews: View) {
            noDvrViews.visibility = View.GONE
        }
    }

    class HeightComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
           // Each element is cast to VideoTrackInfo, so any other type throws ClassCastException.
           // The order is ascending by height.
           return compareValues((o1 as VideoTrackInfo).height, (o2 as VideoTrackInfo).height)
        }
    }
}
