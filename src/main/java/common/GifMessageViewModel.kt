/*
 * Holds the play/pause state of a GIF chat message and routes its touches. Long-press and
 * double-tap go to the supplied callbacks. A single click flips the state when auto-play is on,
 * then reports the new state as "on" or "off" to the toggle listener.
 */
package common

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.databinding.RxObservableField

class GifMessageViewModel(
    gifPublicUrl: String,
    val gifId: String?,
    val maxCount: Int,
    private val autoPlay: Boolean,
    val title: String?,
    val toggleListener: GifToggleListener?,
    val gifMediaListener: IGifMediaListener?,
    val onCardLongClicked: (MotionEvent) -> Unit,
    val onCardDoubleTapped: (MotionEvent) -> Unit
) {
    /**
     * Starts true, meaning playing; togglePlayPause flips it and autoPlayState follows it.
     */
    val playPauseState = RxObservableField(true)

    // True while playback is paused and auto-play is enabled.
    val autoPlayState: RxObservableField<Boolean> = RxObservableField(
        playPauseState.asObservable().map { !it && autoPlay }
    )

    val touchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onCardLongClicked.invoke(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onCardDoubleTapped.invoke(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            togglePlayPause()
        }
    }

    /**
     * Does nothing when autoPlay is false, so clicks then neither change the state nor notify
     * anyone.
     */
    val togglePlayPause: () -> Unit = {
        if (autoPlay) {
            // A null value counts as false, so flipping from null yields true.
            playPauseState.set(!(playPauseState.get() ?: false))
            toggleListener?.onGifPlayPauseToggle(
                if (playPauseState.get() == true) "on" else "off",
                gifId,
                title
            )
        }
    }

    interface GifToggleListener {
        fun onGifPlayPauseToggle(state: String, gifId: String?, source: String?)
    }
}
