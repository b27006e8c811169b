/*
 * Shows an ExoPlayer's StyledPlayerView inside an AspectRatioFrameLayout that is centered and
 * fills this layout. The constructor builds the frame and places a new player view at its index 0.
 * setPlayer unhooks the previous player, then attaches the new one with a listener whose
 * video-size callback feeds the video's aspect ratio into the frame. Resize-mode changes and the
 * first known ratio post a runnable that re-measures and re-lays out this view at its current
 * bounds. playerDetached records whether the player and listener are wired up, so attachPlayer
 * runs only while it is true.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;

public final class ExoPlayerLayout extends FrameLayout {

    private final AspectRatioFrameLayout aspectRatioFrame;
    private StyledPlayerView playerView;
    private final ViewGroup.LayoutParams layoutParams;
    private ExoPlayer player;
    private final PlayerListener listener;
    private final Context context;
    /**
     * Starts true so the first attachPlayer call can wire up the player.
     */
    private boolean playerDetached = true;

    public ExoPlayerLayout(Context context) {
        this(context, null);
    }

    public ExoPlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listener = new PlayerListener();
        LayoutParams aspectRatioFrameLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        aspectRatioFrameLayoutParams.gravity = Gravity.CENTER;
        aspectRatioFrame = new AspectRatioFrameLayout(context);
        aspectRatioFrame.setLayoutParams(aspectRatioFrameLayoutParams);
        attachPlayerView();
        // addViewInLayout adds the frame without requesting a new layout pass.
        addViewInLayout(aspectRatioFrame, 0, aspectRatioFrameLayoutParams);
    }

    /**
     * Builds a new StyledPlayerView with its controller turned off and puts it at index 0 of the
     * frame, replacing any view already there.
     */
    public void attachPlayerView() {
        playerView = new StyledPlayerView(context);
        playerView.setUseController(false);
        playerView.setLayoutParams(layoutParams);
        if (aspectRatioFrame.getChildAt(0) != null) {
            aspectRatioFrame.removeViewAt(0);
        }
        aspectRatioFrame.addView(playerView, 0, layoutParams);
    }

    /**
     * Removes the listener and video surface and unbinds the view, but keeps the player field. A
     * later attachPlayer can therefore reconnect the same player.
     */
    public void releasePlayer() {
        if (player != null) {
            player.removeListener(listener);
            player.setVideoSurface(null);
            player.clearVideoSurface();
            playerView.setPlayer(null);
            playerDetached = true;
        }
    }

    public void detachPlayerView() {
        if (aspectRatioFrame.getChildAt(0) != null) {
            aspectRatioFrame.removeViewAt(0);
        }
        // The playerView field stays set after it is removed from the frame.
        playerView.removeAllViews();
    }

    public void attachPlayer() {
        if (player != null && playerDetached) {
            playerView.setPlayer(player);
            player.addListener(listener);
            playerDetached = false;
        }

    }

    /**
     * The old player is released before the field is replaced, so its listener is removed from the
     * right instance. With null, attachPlayer does nothing.
     */
    public void setPlayer(ExoPlayer player) {
        releasePlayer();
        this.player = player;
        attachPlayer();
    }

    public void setResizeMode(int resizeMode) {
        if (aspectRatioFrame.getResizeMode() != resizeMode) {
            aspectRatioFrame.setResizeMode(resizeMode);
            // Posting runs the forced re-layout later on this view's message queue.
            post(layoutRunnable);
        }
    }

    public void resetAspectRatio() {
        aspectRatioFrame.resetAspectRatio();
    }

    public AdViewProvider getAdViewProvider() {
        return playerView;
    }

    /**
     * Measures with the current width and height as exact specs, so the frame applies its new mode
     * or ratio without waiting for the parent.
     */
    private final Runnable layoutRunnable = () -> {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    };

    final class PlayerListener implements Player.Listener {

        @Override
        public void onCues(CueGroup cueGroup) {

        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            boolean initialTextureValues = aspectRatioFrame.getAspectRatio() == 0;
            // Scales the width by the pixel aspect. For example, 1440x1080 with a pixel ratio of
            // 1.333 gives 1920 / 1080 = 1.778. A height of 0 falls back to 1.
            float videoAspectRatio = (videoSize.height == 0 ? 1 : (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height);
            aspectRatioFrame.setAspectRatio(videoAspectRatio);
            // Only the first ratio after a reset forces a layout here. Later changes rely on the
            // requestLayout inside setAspectRatio.
            if (initialTextureValues) {
                post(layoutRunnable);
            }
        }
    }

}
