/*
 * Shows a video campaign as an overlay that switches between a full-window player and a small
 * draggable floating window inside the host activity's decor view. show() reads the campaign
 * config and inflates the player layout into a container. It builds an ExoPlayer, adds the
 * container and a bottom drop-zone layout to the decor view, and starts a background thread that
 * posts progress updates to the main thread. setMinimised sizes the floating window through
 * AspectRatio and animates width, height, x and y together via buildTransition, while onTouch
 * drags the window and closes it when it is dropped on the drop zone. Close paths funnel into
 * dismiss, which logs the dismiss event, releases the player, detaches both views and calls
 * reset(), so show must run again before anything else works.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.videoinapp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinDynamicConfig;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.InAppCampaign;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionSpec;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ControlStyle;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.AnimatorEndListener;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyler;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import runtime.ClassProvider;

/**
 * Registered as the touch listener of the container so drags reach onTouch; one instance holds the
 * state of one shown campaign at a time, since reset() wipes it between shows.
 */
public class VideoInApp implements View.OnTouchListener {

    /**
     * Log tag passed to Logger.e in show's catch blocks.
     */
    public static final String TAG = "b";
    /**
     * Byte table read by decodeText; element 31 also supplies the seeds passed to decodeText in
     * show and dismiss.
     */
    public static final byte[] ENCODED_DATA = {53, -103, 116, -52, 5, -5, 19, -11, 26, -19, -11, 4, 11, -24, 54, -44,
            -6, 7, -6, -3, -3, 7, 23, -33, -5, 51, -53, 21, -8, -3, 11, -1, -10, 7};
    /**
     * Written on the main thread by updateDuration and read by the progress thread, hence
     * volatile; reset() sets it to 0, which makes the first poll of a new progress thread request
     * a duration refresh.
     */
    public volatile long videoDuration;
    /**
     * Screen-coordinate bounds of the content view, filled by measureVisibleFrame; screenWidth and
     * screenHeight are its width and height.
     */
    private final Rect visibleFrame = new Rect();
    /**
     * Only right and bottom are ever set, from the display's real metrics in saveWindowState, so
     * it spans the whole display from the origin.
     */
    private final Rect windowRect = new Rect();
    /**
     * Scratch rectangle for the container's on-screen bounds in checkDropZone; intersect()
     * overwrites it with the overlap.
     */
    private final Rect pipRect = new Rect();
    /**
     * Scratch rectangle shared by checkDropZone (close icon bounds) and onTouch (container hit
     * rect).
     */
    private final Rect dragRect = new Rect();
    /**
     * Reused output buffer for getLocationOnScreen so computeScreenRect does not allocate on every
     * touch move.
     */
    private final int[] locationBuf = new int[2];
    /**
     * Runs when the drop-zone slide animation ends and sets its final visibility from
     * isDragCloseVisible, so a hidden zone ends INVISIBLE rather than GONE.
     */
    private final AnimatorEndListener animationListener = new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (dragCloseLayout != null) {
                dragCloseLayout.setVisibility(isDragCloseVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };
    /**
     * Recomputed by saveWindowState and at the start of every setMinimised, so it follows window
     * size changes such as rotation or reattaching to another activity.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Touch position inside the view at ACTION_DOWN; subtracting it from raw screen coordinates
     * keeps the same finger offset while dragging.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Start point of the first minimise animation, measured back from the right and bottom edges
     * or set as a percentage by dynamic config in show.
     */
    private float initialX, initialY;
    /**
     * Pixel heights read from framework dimen resources in saveWindowState; each stays 0 when the
     * resource is not found.
     */
    private int statusBarHeight;
    private int navBarHeight;
    /**
     * Weak so holding it does not keep the host window reachable; applyWindowFlags reads it and
     * reset() clears it.
     */
    private WeakReference<Window> windowRef;
    /**
     * Root of the overlay: it holds the inflated player layout and is the view resized and moved
     * in both modes.
     */
    private LinearLayout pipContainer;
    /**
     * Bottom drop zone that appears while dragging; dropping the container over its icon closes
     * the campaign.
     */
    private LinearLayout dragCloseLayout;
    private Button redirectButton;
    /**
     * True in floating mode; setMinimised, layoutForPosition, onTouch and the scrub listener
     * branch on it.
     */
    private boolean isMinimised;
    /**
     * Volatile because the progress thread polls it; reset() sets it to null, which ends that
     * thread at its next check.
     */
    private volatile SimpleExoPlayer player;
    private ImageView thumbnail;
    private ImageView closeButton;
    private ImageView playPauseButton;
    private ImageView pipPlayPauseButton;
    private ImageView audioButton;
    private ImageView muteButton;
    private ImageView minimizeButton;
    private DefaultTimeBar progressBar;
    private TextView timerText;
    /**
     * Sent as dismissType in dismiss and closeButtonName in reportEvent, so each close path
     * assigns it before reporting.
     */
    private String closeReason;
    /**
     * Set only at the end of a successful show, so reattach does nothing until then and after
     * reset().
     */
    private boolean isShown;
    /**
     * Incremented on each automatic replay; getTotalWatched multiplies the duration by it.
     */
    private int replayCount;
    private int volumeClickCount;
    private long lastPosition;
    /**
     * Mode-change counters and per-mode watched seconds, updated at the end of setMinimised and
     * reported in dismiss.
     */
    private int maximiseCount;
    private int minimiseCount;
    private int durationMinimised;
    private int durationMaximised;
    /**
     * The viewer's intended play state rather than the player's current one; it starts from the
     * autoplay setting and decides resuming in reattach, onPause and scrubbing.
     */
    private boolean wasPlaying;
    /**
     * reset() does not touch this flag, so it keeps its value between shows unless show assigns
     * it.
     */
    private boolean isMuted = false;
    private String inAppId;
    private String inAppName;
    /**
     * In dp; the outline provider converts it to pixels when the outline is computed.
     */
    private float cornerRadius;

    /**
     * Overlay control layer inside the player layout, used in floating mode and shown on tap by
     * scheduleAutoHide.
     */
    private View controlsView;
    /**
     * Video dimensions from the config that feed AspectRatio in setMinimised.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Guards showDragClose against restarting its animation and tells animationListener which
     * visibility to leave.
     */
    private boolean isDragCloseVisible;
    /**
     * Last floating position in pixels; -1 means not yet dragged, which makes setMinimised grow
     * from the start point and close() start from the snapped initialY.
     */
    private int dragX = -1, dragY = -1;
    /**
     * While true, onTouch consumes every event without moving the view.
     */
    private boolean isAnimating;
    /**
     * Target of the shrink animation in close(); local variables with the same names in
     * setMinimised shadow these, so only show and dynamic config set the fields.
     */
    private float pipX, pipY;
    /**
     * Floating-window size from AspectRatio.computeSize, recomputed on each setMinimised.
     */
    private float pipWidth, pipHeight;
    /**
     * Edge margins in pixels used by snapX, snapY and the drag-end clamping in onTouch.
     */
    private int minX, minY;
    /**
     * Passed to every ValueAnimator in buildTransition, so all four properties finish together.
     */
    private long animDuration;
    /**
     * Snapshot of the host window's flags and system UI visibility, taken by saveWindowState and
     * read when choosing the expanded bounds and restoring fullscreen.
     */
    private int savedWindowFlags;
    private int savedUiVisibility;
    /**
     * Stops scheduleAutoHide from posting a second hide while one is pending.
     */
    private boolean isHideScheduled = false;
    /**
     * Corner code for the floating window: "bl", "tl" and "tr" are handled and any other value
     * falls to bottom-right.
     */
    private String dragPosition = "br";
    /**
     * Config switches that show the mute and play buttons of the overlay layer.
     */
    private boolean showMuteButton;
    private boolean showPipPlayButton;

    /**
     * Written on the main thread by updatePosition and read by the progress thread to decide when
     * playback reached the duration.
     */
    public volatile long currentPosition;
    /**
     * Gates only the drop zone; the container can be dragged whether or not this is set.
     */
    private boolean isDraggable;
    /**
     * fullscreenStyle places the overlay layer's buttons in setupControls, while pipStyle places
     * the main player buttons in show; each also picks the progress bar position.
     */
    private ControlStyle fullscreenStyle;
    private ControlStyle pipStyle;

    /**
     * Snaps only when y is at or above the top bound or within pipHeight of the bottom bound,
     * choosing the nearer edge. With screenHeight 2000, minY 40 and pipHeight 300 the bottom bound
     * is 1960: y 1700 gives distances 260 and 1660 and returns 1660, while y 800 is returned
     * unchanged.
     */
    private float snapY(float y) {
        float bottom = screenHeight - minY;
        float top = minY;
        if (y >= bottom - pipHeight || y <= top) {
            float distBottom = Math.abs(bottom - y);
            float distTop = Math.abs(y - top);
            return distBottom < distTop ? bottom - pipHeight : minY;
        }
        return y;
    }

    /**
     * Always snaps to a side, with ties going left. With screenWidth 1080, minX 30 and pipWidth
     * 400, x 700 is 670 from the left and 350 from the right bound 1050, so the result is 650.
     */
    private float snapX(float x) {
        float right = screenWidth - minX;
        float distLeft = Math.abs(x - minX);
        float distRight = Math.abs(right - x);
        return distRight < distLeft ? right - pipWidth : minX;
    }

    private int dp(int value) {
        return ViewStyler.dpToPx(value);
    }

    /**
     * Builds four animators for width, height, x and y with the same duration and plays them
     * together; each update writes the container's layout params or position and requests layout.
     * The null checks matter because reset() can clear the container while an animation is still
     * running.
     */
    private AnimatorSet buildTransition(float fromX, float toX, float fromY, float toY,
                                        int fromW, int fromH, int toW, int toH) {
        ValueAnimator animW = ValueAnimator.ofInt(fromW, toW);
        animW.setDuration(animDuration);
        animW.addUpdateListener(animator -> {
            if (pipContainer != null) {
                pipContainer.getLayoutParams().width = (int) animator.getAnimatedValue();
                pipContainer.requestLayout();
            }
        });

        ValueAnimator animH = ValueAnimator.ofInt(fromH, toH);
        animH.addUpdateListener(animator -> {
            if (pipContainer != null) {
                pipContainer.getLayoutParams().height = (int) animator.getAnimatedValue();
                pipContainer.requestLayout();
            }
        });
        animH.setDuration(animDuration);

        ValueAnimator animX = ValueAnimator.ofFloat(fromX, toX);
        animX.addUpdateListener(animator -> {
            if (pipContainer != null) {
                pipContainer.setX((float) animator.getAnimatedValue());
                pipContainer.requestLayout();
            }
        });
        animX.setDuration(animDuration);

        ValueAnimator animY = ValueAnimator.ofFloat(fromY, toY);
        animY.addUpdateListener(animator -> {
            if (pipContainer != null) {
                pipContainer.setY((float) animator.getAnimatedValue());
                pipContainer.requestLayout();
            }
        });
        animY.setDuration(animDuration);
        AnimatorSet set = new AnimatorSet();
        // Playing all four together makes size and position reach their targets on the same frame.
        set.play(animW).with(animH).with(animX).with(animY);
        return set;
    }

    /**
     * Truncates to whole seconds and does not wrap minutes into hours: 3,725,000 ms gives 3725 s
     * and "62:05".
     */
    private String formatTime(long ms) {
        int seconds = (int) (ms / 1000);
        int minutes = seconds / 60;
        seconds %= 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Wires every button and the scrub bar after show has found the views and created the player;
     * it runs outside show's try block, so its exceptions reach show's caller.
     */
    private void setupControls(Activity activity, InAppCampaign inAppDescriptor, ActionSpec redirectAction) {
        controlsView = pipContainer.findViewById(R.id.apx_transparent_control_view);
        ImageView fsCloseButton = controlsView.findViewById(R.id.apx_tcv_close);
        fsCloseButton.setColorFilter(Color.WHITE);
        View fullscreenButton = controlsView.findViewById(R.id.apx_tcv_full_screen);
        muteButton = controlsView.findViewById(R.id.apx_tcv_mute_unmute);
        muteButton.setColorFilter(Color.WHITE);
        pipPlayPauseButton = controlsView.findViewById(R.id.apx_tcv_play_pause);
        pipPlayPauseButton.setColorFilter(Color.WHITE);
        // The overlay layer's buttons are repositioned only when the config enables the
        // full-screen style; otherwise they keep their layout positions.
        if (fullscreenStyle.isEnabled()) {
            placeViewCorner(pipPlayPauseButton, fullscreenStyle.getPlayPosition());
            placeViewCorner(fsCloseButton, fullscreenStyle.getClosePosition());
            placeViewCorner(fullscreenButton, fullscreenStyle.getResizePosition());
            placeViewCorner(muteButton, fullscreenStyle.getAudioPosition());
            placeViewCorner(pipPlayPauseButton, fullscreenStyle.getPlayPosition());
        }
        // The overlay layer's expand button switches to the full-window player.
        fullscreenButton.setOnClickListener(v -> setMinimised(false));
        // Goes through close(false), which shrinks the window towards pipX and pipY before
        // dismissing.
        fsCloseButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            close(false);
        });
        closeButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "full_screen_x_icon_clicked";
            reportEvent("apx_video_inapp_close_button_clicked");
            dismiss(true);
        });
        // Attributes are gathered before dismiss because reset() sets redirectButton and player to
        // null; the redirection runs afterwards with the captured action and activity.
        redirectButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            ActionConfig actionConfig = redirectAction.getAction();
            Attributes buttonAttributes = new Attributes();
            buttonAttributes.putAttribute("buttonName", redirectButton.getText().toString());
            buttonAttributes.putAttribute("redirection", actionConfig.isDeepLink() ? "deepLink" : "activity");
            buttonAttributes.putAttribute("replayCount", replayCount);
            buttonAttributes.putAttribute("totalDurationWatched", getTotalWatched());
            buttonAttributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
            UIManager.getInstance().logInAppEvent("apx_video_inapp_button_clicked", inAppId, inAppName, buttonAttributes);
            if (v != null) {
                closeReason = "buttonRedirection";
                dismiss(true);
                ViewStyler.handleRedirection(false, inAppId, inAppName, redirectAction.getTextStyle().getText(),
                        activity.getApplicationContext(), actionConfig, null);
            }
        });
        // Toggles isMuted, sets the player to device volume or 0, and keeps the overlay mute icon
        // in step when that button is shown; the logged action is the new state.
        audioButton.setOnClickListener(v -> {
            volumeClickCount++;
            String actionPerformed;
            if (isMuted) {
                isMuted = false;
                audioButton.setImageResource(R.drawable.apx_unmute_button);
                player.setVolume(player.getDeviceVolume());
                actionPerformed = "unmute";
            } else {
                isMuted = true;
                audioButton.setImageResource(R.drawable.apx_mute_button);
                player.setVolume(0f);
                actionPerformed = "mute";
            }
            if (showMuteButton) {
                if (!isMuted) {
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());
                } else {
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0f);
                }
            }
            Attributes actionAttributes = new Attributes();
            actionAttributes.putAttribute("actionPerformed", actionPerformed);
            actionAttributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
            actionAttributes.putAttribute("totalDurationWatched", getTotalWatched());
            UIManager.getInstance().logInAppEvent("apx_video_inapp_volume_button_clicked", inAppId, inAppName, actionAttributes);
        });
        // Toggles playback and keeps the full-size and overlay play icons in step; the event name
        // comes from wasPlaying after the toggle.
        playPauseButton.setOnClickListener(v -> {
            if (player == null) return;
            String actionPerformed;
            if (player.isPlaying()) {
                wasPlaying = false;
                player.pause();
                lastPosition = player.getCurrentPosition();
                playPauseButton.setImageResource(R.drawable.apx_play_button);
                pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
                actionPerformed = "play";
            } else {
                wasPlaying = true;
                player.play();
                playPauseButton.setImageResource(R.drawable.apx_pause_button);
                pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
                actionPerformed = "pause";
            }
            Attributes actionAttributes = new Attributes();
            actionAttributes.putAttribute("actionPerformed", actionPerformed);
            actionAttributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
            actionAttributes.putAttribute("totalDurationWatched", getTotalWatched());
            UIManager.getInstance().logInAppEvent(wasPlaying ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked", inAppId, inAppName, actionAttributes);
        });
        // Minimising is refused when the config disables floating mode.
        minimizeButton.setOnClickListener(v -> {
            if (inAppDescriptor.isPipEnabled()) setMinimised(true);
        });
        // Scrubbing is ignored in floating mode; it pauses at the start only if playback was
        // intended and resumes on stop, so a paused video stays paused after a seek.
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                if (!isMinimised && player != null && wasPlaying) {
                    player.pause();
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (!isMinimised && player != null) {
                    player.seekTo(position);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (player != null && !isMinimised) {
                    player.seekTo(position);
                    if (wasPlaying) {
                        player.play();
                    }
                }
            }
        });

        // Mute functionality
        if (showMuteButton) {
            // The overlay mute button mirrors the main audio button, updating both icons so either
            // one shows the current state.
            muteButton.setVisibility(View.VISIBLE);
            muteButton.setImageResource(isMuted ? R.drawable.apx_mute_button : R.drawable.apx_unmute_button);
            muteButton.setOnClickListener(v -> {
                if (player == null) return;
                if (isMuted) {
                    isMuted = false;
                    audioButton.setImageResource(R.drawable.apx_unmute_button);
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());
                } else {
                    isMuted = true;
                    audioButton.setImageResource(R.drawable.apx_mute_button);
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0f);
                }
                Attributes actionAttributes = new Attributes();
                actionAttributes.putAttribute("actionPerformed", isMuted ? "mute" : "unmute");
                actionAttributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
                actionAttributes.putAttribute("totalDurationWatched", getTotalWatched());
                UIManager.getInstance().logInAppEvent("apx_video_inapp_volume_button_clicked", inAppId, inAppName, actionAttributes);
            });
        }

        // PIP play/pause functionality
        if (showPipPlayButton) {
            pipPlayPauseButton.setVisibility(View.VISIBLE);
            // The initial icon follows wasPlaying, so with autoplay off it shows the play symbol.
            pipPlayPauseButton.setImageResource(!wasPlaying ? R.drawable.apx_play_button_pip : R.drawable.apx_pause_button_pip);
            pipPlayPauseButton.setOnClickListener(v -> {
                if (player == null) return;
                String actionPerformed;
                if (player.isPlaying()) {
                    wasPlaying = false;
                    player.pause();
                    lastPosition = player.getCurrentPosition();
                    pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_play_button);
                    actionPerformed = "play";
                } else {
                    wasPlaying = true;
                    player.play();
                    pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_pause_button);
                    actionPerformed = "pause";
                }
                Attributes actionAttributes = new Attributes();
                actionAttributes.putAttribute("actionPerformed", actionPerformed);
                actionAttributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
                actionAttributes.putAttribute("totalDurationWatched", getTotalWatched());
                UIManager.getInstance().logInAppEvent(wasPlaying ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked", inAppId, inAppName, actionAttributes);
            });
        }
    }

    /**
     * getHitRect gives size and position relative to the parent; moving it to the on-screen
     * location makes rectangles from different parents comparable. A 400×300 view drawn at screen
     * (650, 1500) yields (650, 1500, 1050, 1800).
     */
    private void computeScreenRect(View v, Rect out) {
        v.getHitRect(out);
        v.getLocationOnScreen(locationBuf);
        out.offsetTo(locationBuf[0], locationBuf[1]);
    }

    /**
     * Compares the container's screen bounds with the drop-zone close icon's bounds; closing
     * happens only on drag end and only while the zone is visible.
     */
    private void checkDropZone(boolean isDragEnd) {
        computeScreenRect(pipContainer, pipRect);
        // Reaches the icon as the first child of the zone's first child, so this depends on the
        // drop-zone layout keeping that nesting.
        ImageView closeIcon = (ImageView) ((LinearLayout) dragCloseLayout.getChildAt(0)).getChildAt(0);
        computeScreenRect(closeIcon, dragRect);

        boolean isInDropZone = pipRect.intersect(dragRect) && dragCloseLayout.getVisibility() == View.VISIBLE;

        if (isInDropZone && isDragEnd) {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "pip_drag_drop_removed";
            reportEvent("apx_video_inapp_pip_drag_drop_removed");
            pipContainer.animate().alpha(0f).setDuration(400).start();
            dismiss(true);
        }
    }

    /**
     * Reports true, after full cleanup, when either overlay view is missing or already detached,
     * so callers can return at once.
     */
    private boolean isInvalidState() {
        if (pipContainer == null || dragCloseLayout == null || pipContainer.getParent() == null
                || dragCloseLayout.getParent() == null) {
            handleInvalidState();
            return true;
        }
        return false;
    }

    /**
     * Buckets watched seconds for analytics: up to 10 returns the number itself ("7"), 11 to 100
     * use tens (37 → "31-40", 40 → "31-40", 100 → "91-100"), 101 to 1000 use hundreds (250 →
     * "201-300", 300 → "201-300", 1000 → "901-1000"), and 1001 or more gives "1000+". Zero and
     * negative values take the first case and come back as plain numbers.
     */
    private String durationSlot(int durationSeconds) {
        if (durationSeconds > 10) {
            if (durationSeconds != 1000 && (durationSeconds / 1000) >= 1) {
                return "1000+";
            }
            int hundreds = durationSeconds / 100;
            if (durationSeconds == 100 || hundreds < 1) {
                if (durationSeconds == 100) {
                    return 91 + "-" + 100;
                }
                int tens = durationSeconds / 10;
                boolean roundTens = durationSeconds % 10 == 0;
                int start = (roundTens ? tens - 1 : tens) * 10 + 1;
                int end = (roundTens ? tens : tens + 1) * 10;
                return start + "-" + end;
            }
            if (durationSeconds == 1000) {
                return 901 + "-" + 1000;
            }
            if (durationSeconds % 100 == 0) {
                return (durationSeconds - 100 + 1) + "-" + durationSeconds;
            }
            // The upper bound is (hundreds + 1) × 100, so 250 gives 201 to 300.
            return (hundreds * 100 + 1) + "-" + (hundreds + 1) * 10 * 10;
        } else {
            return durationSeconds + "";
        }
    }

    /**
     * Clears the showing flag and releases the player before reset(), because reset() sets the
     * player field to null and releasePlayer would then have nothing to release.
     */
    private void handleInvalidState() {
        UIManager.getInstance().setInAppShowing("IN_APP", false);
        releasePlayer();
        reset();
        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
        Logger.e("", "Invalid or corrupted Video InApp state", null);
    }

    /**
     * Also creates a fresh container, so show must call this before adding anything to
     * pipContainer. The drop zone is 150 dp tall, anchored bottom-centre, tinted red and starts
     * GONE until a drag begins.
     */
    private void createDragCloseView(Activity activity) {
        pipContainer = new LinearLayout(activity);
        dragCloseLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.apx_p_drag_drop_close_layout, null, false);
        View closeView = dragCloseLayout.findViewById(R.id.apx_drag_tcv_close);
        ImageView closeIcon = dragCloseLayout.findViewById(R.id.apx_drag_icon);
        closeView.getBackground()
                .setColorFilter(closeView.getResources().getColor(android.R.color.holo_red_light), PorterDuff.Mode.SRC_IN);
        closeIcon.setColorFilter(closeIcon.getResources().getColor(android.R.color.holo_red_light));
        dragCloseLayout.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics());
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dragCloseLayout.setGravity(Gravity.CENTER);
        dragCloseLayout.setLayoutParams(lp);
        dragCloseLayout.setTranslationY(0);
    }

    /**
     * Accepts "tl", "tr", "bl", "br" and "c"; an unknown code still reapplies the existing params,
     * and null leaves the view untouched. The cast requires the view's parent to be a FrameLayout.
     */
    private void placeViewCorner(View v, String pos) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        if (pos != null) {
            switch (pos) {
                case "tl":
                    lp.gravity = Gravity.TOP | Gravity.START;
                    lp.setMargins(dp(8), dp(8), 0, 0);
                    break;
                case "tr":
                    lp.gravity = Gravity.TOP | Gravity.END;
                    lp.setMargins(0, dp(8), dp(8), 0);
                    break;
                case "bl":
                    lp.gravity = Gravity.BOTTOM | Gravity.START;
                    lp.setMargins(dp(8), 0, 0, dp(18));
                    break;
                case "br":
                    lp.gravity = Gravity.BOTTOM | Gravity.END;
                    lp.setMargins(0, 0, dp(8), dp(18));
                    break;
                case "c":
                    lp.gravity = Gravity.CENTER;
                    lp.setMargins(0, 0, 0, 0);
                    break;
            }
            v.setLayoutParams(lp);
            pipContainer.requestLayout();
        }
    }

    /**
     * Accepts "tl", "tr1", "tr2" and "bl"; "tr1" uses a 72 dp right margin so it sits left of a
     * button at "tr2" with 16 dp. Only the margins on the anchored sides are set, so the others
     * stay as in the layout.
     */
    private void placePipCorner(View v, String pos) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        if (pos != null) {
            switch (pos) {
                case "tl":
                    lp.gravity = Gravity.TOP | Gravity.START;
                    lp.topMargin = dp(12);
                    lp.leftMargin = dp(16);
                    break;
                case "tr1":
                    lp.gravity = Gravity.TOP | Gravity.END;
                    lp.topMargin = dp(12);
                    lp.rightMargin = dp(72);
                    break;
                case "tr2":
                    lp.gravity = Gravity.TOP | Gravity.END;
                    lp.topMargin = dp(12);
                    lp.rightMargin = dp(16);
                    break;
                case "bl":
                    lp.gravity = Gravity.BOTTOM | Gravity.START;
                    lp.bottomMargin = dp(44);
                    lp.leftMargin = dp(16);
                    break;
            }
            v.setLayoutParams(lp);
        }
    }

    /**
     * Clipping both the children and the outline is what makes the rounded corners cut through the
     * video surface and controls.
     */
    private void applyRoundedOutline(ViewGroup pc, ViewOutlineProvider vop) {
        pc.setOutlineProvider(vop);
        pc.setClipChildren(true);
        pc.setClipToOutline(true);
    }

    /**
     * The plain background colour is replaced by the gradient drawable at the end;
     * Color.parseColor throws on an unparseable text colour, and in show this runs before the
     * player try block.
     */
    private void styleRedirectButton(ActionSpec redirectAction, Context applicationContext) {
        redirectButton.setBackgroundColor(redirectAction.getBackgroundColor());
        int textColor = Color.parseColor(redirectAction.getTextStyle().getColor());
        redirectButton.setTextColor(textColor);
        redirectButton.setTextSize(redirectAction.getTextStyle().getSize());
        Typeface typeface = ViewStyler.getTypeface(redirectAction.getTextStyle().getFontFamily(), applicationContext);
        redirectButton.setTypeface(typeface);
        redirectButton.setText(ViewStyler.getStyledText(redirectAction.getTextStyle().getText(), redirectAction.getTextStyle().getStyle()));
        GradientDrawable drawable = ViewStyler.createBackground(redirectAction);
        drawable.setCornerRadius(redirectAction.getBorder().getRadius());
        drawable.setStroke(redirectAction.getBorder().getWidth(), redirectAction.getBorder().getColor());
        redirectButton.setBackground(drawable);
    }

    /**
     * Reads closeReason at call time, so callers assign it first.
     */
    private void reportEvent(String eventType) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("totalDurationWatched", getTotalWatched());
        attributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
        attributes.putAttribute("closeButtonName", closeReason);
        UIManager.getInstance().logInAppEvent(eventType, inAppId, inAppName, attributes);
    }

    /**
     * Moves the existing overlay into another activity's decor view and snapshots the new window
     * before setMinimised re-lays it out for the new size. setMinimised always bumps a mode
     * counter and logs a minimised or maximised event, so each reattach adds one.
     */
    public void reattach(Activity activity) {
        if (!isShown) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        saveWindowState(activity);
        if (wasPlaying) {
            player.play();
        }
        if (pipContainer == null || dragCloseLayout == null) {
            Logger.e("", "Invalid or corrupted Video InApp state Layout is null", null);
            return;
        }
        // Views are detached from any old parent first because addView throws for a view that
        // already has a parent.
        ViewGroup parent = (ViewGroup) pipContainer.getParent();
        if (parent != null) {
            parent.removeView(pipContainer);
        }
        parent = (ViewGroup) dragCloseLayout.getParent();
        if (parent != null) {
            parent.removeView(dragCloseLayout);
        }
        decor.addView(pipContainer);
        decor.addView(dragCloseLayout);
        // Reapplying the high Z keeps the overlay above views that the new activity gives
        // elevation.
        bringToFront();
        setMinimised(isMinimised);
    }

    /**
     * Setup order matters: window snapshot, then config fields, view inflation, player creation,
     * attaching views, and finally the controls and listeners. Any exception inside the player
     * block undoes everything and clears the showing flag.
     */
    public void show(Activity activity, InAppCampaign inAppConfig) {
        if (inAppConfig == null) {
            Logger.e("", "Config is null. Can't proceed further", null);
            UIManager.getInstance().setInAppShowing("IN_APP", false);
            return;
        }
        // Clears state from any previous show before the new fields are filled.
        reset();
        ViewGroup rootContainer = (ViewGroup) activity.getWindow().getDecorView();
        // Must come before the start positions below, since it computes screenWidth and
        // screenHeight.
        saveWindowState(activity);
        UIManager mgr = UIManager.getInstance();
        SDKController sdk = SDKController.getInstance();
        inAppId = inAppConfig.getId();
        inAppName = inAppConfig.getName();
        videoWidth = inAppConfig.getVideoWidth();
        videoHeight = inAppConfig.getVideoHeight();
        dragPosition = inAppConfig.getPipPosition();
        String closeButtonColor = inAppConfig.getCloseButtonColor();
        String audioButtonColor = inAppConfig.getAudioButtonColor();
        String playButtonColor = inAppConfig.getPlayButtonColor();
        boolean canMinimize = inAppConfig.isMinimizeEnabled();
        ActionSpec actionConfig = inAppConfig.getRedirectAction();
        showMuteButton = inAppConfig.showPipMuteButton();
        showPipPlayButton = inAppConfig.showPipPlayButton();
        boolean autoplayEnabled = inAppConfig.isAutoPlay();
        boolean defaultMuted = inAppConfig.isDefaultMuted();
        fullscreenStyle = inAppConfig.getFullscreenStyle();
        pipStyle = inAppConfig.getPipStyle();
        // Config offsets are measured back from the right and bottom: with screenWidth 1080 and
        // dp(startX) equal to 300 px, initialX is 780.
        initialX = screenWidth - dp(inAppConfig.getStartX());
        initialY = screenHeight - dp(inAppConfig.getStartY());
        pipX = initialX;
        pipY = initialY;
        minX = dp(inAppConfig.getMarginX());
        minY = dp(inAppConfig.getMarginY());
        animDuration = inAppConfig.getAnimationDuration();
        isDraggable = inAppConfig.isDraggable();
        String videoUrl = inAppConfig.getThumbnailPath();
        String fallbackImageUrl = inAppConfig.getThumbnailColor();
        // Optional dynamic overrides are percentages of the screen: "25" with screenWidth 1080
        // gives 270 px.
        String fvdvdxStartImpl = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_start");
        String fvdvdyStartImpl = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_start");
        String fvdvdxEndImpl = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_end");
        String fvdvdyEndImpl = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_end");
        try {
            if (fvdvdxStartImpl != null) {
                initialX = Float.parseFloat(fvdvdxStartImpl) * screenWidth / 100;
            }
            if (fvdvdyStartImpl != null) {
                initialY = Float.parseFloat(fvdvdyStartImpl) * screenHeight / 100;
            }
            if (fvdvdxEndImpl != null) pipX = Float.parseFloat(fvdvdxEndImpl) * screenWidth / 100;
            if (fvdvdyEndImpl != null) pipY = Float.parseFloat(fvdvdyEndImpl) * screenHeight / 100;
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.getMessage(), null);
        }
        // Autoplay sets the intended play state; the player is paused further down when it is
        // false.
        wasPlaying = autoplayEnabled;
        // When defaultMuted is true, isMuted is not assigned here and keeps its current value.
        if (!defaultMuted) {
            isMuted = inAppConfig.getMuteState();
        }
        // releasePlayer reads the player field when the delay expires, so it releases whichever
        // player is current then, or nothing after reset().
        if (inAppConfig.getReleaseDelay() > 0) sdk.dispatchToMainThread(this::releasePlayer, inAppConfig.getReleaseDelay());
        RelativeLayout inAppView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.apx_video_player, null, false);
        createDragCloseView(activity);
        // Needs both views from createDragCloseView, which creates the container.
        bringToFront();
        pipContainer.addView(inAppView);
        pipContainer.setTranslationX(0);
        pipContainer.setTranslationY(0);
        PlayerView playerView = inAppView.findViewById(R.id.player_view);
        closeButton = inAppView.findViewById(R.id.apx_close);
        redirectButton = inAppView.findViewById(R.id.apx_redirect_button);
        audioButton = inAppView.findViewById(R.id.apx_audio_button);
        minimizeButton = inAppView.findViewById(R.id.apx_minimize);
        playPauseButton = inAppView.findViewById(R.id.apx_play_pause);
        progressBar = inAppView.findViewById(R.id.apx_progress_bar);
        timerText = inAppView.findViewById(R.id.apx_timer);
        thumbnail = inAppView.findViewById(R.id.apx_thumb_nail);
        // The configured colour shows behind the preview until the player becomes ready and the
        // thumbnail fades out; parseColor here throws on a bad value.
        thumbnail.setBackgroundColor(Color.parseColor(fallbackImageUrl));
        thumbnail.setVisibility(View.VISIBLE);
        try {
            // An empty preview path skips loading; any failure while opening or decoding the
            // preview is logged and the colour stays.
            if (!Objects.equals(videoUrl, "")) {
                AssetManager am = sdk.getContext().getAssets();
                InputStream is;
                try {
                    // The asset is opened through a class that is resolved at runtime.
                    Class<?> assetOpener = (Class<?>) ClassProvider.loadClass(17 - (android.os.Process.myPid() >> 22),
                            (char) (13715 - TextUtils.indexOf("", "", 0)),
                            android.os.Process.getThreadPriority(0) + 20 >> 6);
                    is = (InputStream) assetOpener.getMethod("InstrumentAction", AssetManager.class, String.class)
                            .invoke(null, am, videoUrl);
                } catch (Throwable t) {
                    // Reflection wraps the opener's error, so the underlying cause is rethrown
                    // undeclared; an Exception is then logged by the outer catch, while an Error
                    // passes through it.
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                Bitmap preview;
                try {
                    preview = BitmapFactory.decodeStream(is);
                } finally {
                    // Closing in finally releases the stream even when decoding fails.
                    if (is != null) is.close();
                }
                thumbnail.setImageBitmap(preview);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), null);
        }
        // Colours are applied only when at least seven characters long, such as "#RRGGBB"; an
        // empty string keeps the icon's default tint.
        if (canMinimize) {
            String minimizeButtonColor = inAppConfig.getMinimizeButtonColor();
            if (minimizeButtonColor.length() >= 7) {
                minimizeButton.setColorFilter(Color.parseColor(minimizeButtonColor));
            }
        }
        if (closeButtonColor.length() >= 7) {
            closeButton.setColorFilter(Color.parseColor(closeButtonColor));
        }
        if (audioButtonColor.length() >= 7) {
            audioButton.setColorFilter(Color.parseColor(audioButtonColor));
        }
        if (playButtonColor.length() >= 7) {
            playPauseButton.setColorFilter(Color.parseColor(playButtonColor));
        }
        // The redirect button is styled only when its action is enabled; updateControlVisibility
        // decides later whether it is shown.
        if (actionConfig.isEnabled()) {
            styleRedirectButton(actionConfig, activity);
        }
        // The main player buttons are repositioned only when the floating style is enabled.
        if (pipStyle.isEnabled()) {
            placePipCorner(minimizeButton, pipStyle.getResizePosition());
            placePipCorner(closeButton, pipStyle.getClosePosition());
            placePipCorner(audioButton, pipStyle.getAudioPosition());
            placePipCorner(playPauseButton, pipStyle.getPlayPosition());
        }
        try {
            player = new SimpleExoPlayer.Builder(activity).build();
            Uri uri;
            // Download-and-play reads a local file named from the campaign id appended directly to
            // the files directory path.
            if (inAppConfig.isDownloadAndPlay()) {
                File file = new File(sdk.getFilesDirPath() + "apx_via_" + inAppId + ".mp4");
                // A missing or empty file logs a failure event whose reason text comes from
                // decodeText, releases the new player and returns without adding any views.
                if (!file.exists() || file.length() <= 0) {
                    Attributes errorAttrs = new Attributes();
                    byte seed = (byte) (ENCODED_DATA[31] + 1);
                    errorAttrs.putAttribute("failureReason", decodeText(seed, seed, seed));
                    UIManager.getInstance().logInAppEvent("apx_video_inapp_failed", inAppId, inAppName, errorAttrs);
                    releasePlayer();
                    return;
                }
                uri = Uri.fromFile(file);
            } else {
                // Streaming plays the configured URL through a progressive source.
                uri = Uri.parse(inAppConfig.getVideoUrl());
            }
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, "ixtelin-video-inapp");
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            playerView.setPlayer(player);
            AnalyticsListener eventsListener = null;
            try {
                Class.forName("com.google.android.exoplayer2.ExoPlaybackException");

                // A playback error closes the campaign with the error message kept as the dismiss
                // reason.
                eventsListener = new AnalyticsListener() {
                    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
                        String errorMessage = String.format("Playback error detected. Hence closing the InApp %s", error.getMessage());
                        Logger.e("", errorMessage, null);
                        closeReason = "Playback Error " + error.getMessage();
                        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
                        dismiss(true);
                    }
                };
            } catch (Exception e) {
                // Player error reporting is skipped when the exception class is unavailable.
            }

            if (eventsListener != null) {
                player.addAnalyticsListener(eventsListener);
            }
            // Outside fill mode the player keeps the video's aspect ratio and an optional
            // background colour fills the spare space; fill mode stretches the picture to the
            // view.
            if (!inAppConfig.isFillMode()) {
                String playerBackgroundColor = inAppConfig.getPlayerBackgroundColor();
                if (!playerBackgroundColor.isEmpty()) {
                    if (playerBackgroundColor.length() >= 7) {
                        playerView.setBackgroundColor(Color.parseColor(playerBackgroundColor));
                    }
                }
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
            // The built-in controller is disabled because the layout's own buttons and time bar
            // control playback.
            playerView.setUseController(false);
            playerView.setControllerShowTimeoutMs(-1);

            player.setMediaSource(mediaSource);
            player.prepare();
            // The player starts with playWhenReady set and is paused just below when autoplay is
            // off, so the first frame can still load.
            player.setPlayWhenReady(true);
            IxtelinSDK.logAppEvent("apx_video_inapp_on_start");
            // The volume follows isMuted: muted sets it to 0, otherwise it uses the device volume.
            if (!isMuted) {
                audioButton.setImageResource(R.drawable.apx_unmute_button);
                player.setVolume(player.getDeviceVolume());
            } else {
                audioButton.setImageResource(R.drawable.apx_mute_button);
                player.setVolume(0f);
            }
            if (!wasPlaying) {
                player.pause();
                playPauseButton.setImageResource(R.drawable.apx_play_button);
            } else {
                playPauseButton.setImageResource(R.drawable.apx_pause_button);
            }

            // Impression attributes; the resolution is written height first, as "1080 X 1920".
            Attributes moreInfoAttrs = new Attributes();
            moreInfoAttrs.putAttribute("visibleScreen", activity.getClass().getSimpleName());
            moreInfoAttrs.putAttribute("inappType", "PIPInapp");
            moreInfoAttrs.putAttribute("autoReplay", inAppConfig.isAutoReplay());
            moreInfoAttrs.putAttribute("defaultSound", isMuted ? "Mute" : "UnMute");
            moreInfoAttrs.putAttribute("videoResolution", videoHeight + " X " + videoWidth);
            if (inAppConfig.isDownloadAndPlay()) {
                moreInfoAttrs.putAttribute("videoSize", inAppConfig.getVideoSize() + "MB");
            }
            String configType = inAppConfig.isDownloadAndPlay() ? "DownloadAndPlay" : "Streaming";
            moreInfoAttrs.putAttribute("videoConfiguration", configType);
            mgr.logInAppEvent("inapp_shown", inAppId, inAppName, moreInfoAttrs);
            // The show count and showing flag are updated before the views are added, and an
            // exception after this point resets the flag in the catch.
            ContextEvaluator.getInstance().updateShowCount(inAppId);
            mgr.setInAppShowing("IN_APP", true);
            // Both views get the same Z in bringToFront, so adding the drop zone second draws it
            // above the container.
            rootContainer.addView(pipContainer);
            rootContainer.addView(dragCloseLayout);
            progressBar.setPlayedColor(Color.parseColor(inAppConfig.getPlayedColor()));
            progressBar.setUnplayedColor(Color.parseColor(inAppConfig.getUnplayedColor()));
            timerText.setTextColor(Color.parseColor(inAppConfig.getTimerColor()));
            // Must run after the player is assigned, since the progress thread stops as soon as it
            // sees a null player.
            startProgressUpdates();
            // reset() left isMinimised false, so a floating-enabled campaign takes the
            // shrink-from-start-point branch, and otherwise setMinimised only records a maximised
            // event.
            setMinimised(inAppConfig.isPipEnabled());
            mgr.onInAppShown(inAppId);
            // Marks the campaign as fully shown, which enables reattach.
            isShown = true;
        } catch (Exception e) {
            releasePlayer();
            reset();
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            mgr.setInAppShowing("IN_APP", false);
            Logger.e(TAG, e.getMessage(), null);
            return;
        }
        setupControls(activity, inAppConfig, actionConfig);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // With auto-replay, reaching the end seeks to 0 and counts a replay, which
                // getTotalWatched adds as one full duration; without it the player stays ended.
                if (state == Player.STATE_ENDED) {
                    if (inAppConfig.isAutoReplay() && player != null) {
                        player.seekTo(0);
                        replayCount++;
                    }
                } else if (state == Player.STATE_READY && pipContainer != null) {
                    // On ready the thumbnail fades over 500 ms and the progress bar and timer
                    // appear; later ready states repeat this harmlessly.
                    pipContainer.findViewById(R.id.apx_thumb_nail)
                            .animate()
                            .alpha(0f)
                            .setDuration(500).start();
                    progressBar.setVisibility(View.VISIBLE);
                    timerText.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onCues(List<Cue> cues) {}
            @Override public void onMetadata(Metadata metadata) {}
        });
        // Touches reach onTouch only from here on, after the views and player exist.
        pipContainer.setOnTouchListener(this);
        cornerRadius = inAppConfig.getCornerRadius();
        // The radius is applied here and again on every transition into floating mode; expanding
        // sets it back to 0.
        applyCornerRadius(cornerRadius);
    }

    /**
     * A tap dismisses at once; otherwise the window shrinks from its current spot to zero size at
     * pipX, pipY and then dismisses. A null isTap throws on unboxing.
     */
    public void close(Boolean isTap) {
        if (isTap) {
            closeReason = "pip_x_icon_clicked";
            reportEvent("apx_video_inapp_pip_close_button_clicked");
            dismiss(true);
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        hideControls();
        controlsView.setVisibility(View.GONE);
        // If the window was never dragged vertically, the start of the shrink is the snapped
        // initialY.
        float dropY = dragY == -1 ? snapY(initialY) : dragY;
        AnimatorSet anim = buildTransition(dragX, pipX, dropY, pipY,
                lp.width, lp.height, 0, 0);
        timerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        isAnimating = true;
        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closeReason = "pip_x_icon_clicked";
                reportEvent("apx_video_inapp_pip_close_button_clicked");
                dismiss(true);
                isAnimating = false;
            }
        });
        anim.start();
    }

    public void onInAppRemoved(String id, Boolean isTap) {
        // Ignores removal requests meant for another campaign id.
        if (!Objects.equals(inAppId, id)) return;
        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
        closePip();
    }

    /**
     * Only "b" changes gravity and margins; any other code just reapplies the current params.
     * Called from setMinimised before isMinimised changes, so the test sees the mode being left:
     * going floating takes the first branch with 10 sp text, and expanding takes the second with
     * 16 sp.
     */
    public void layoutForPosition(String pos) {
        FrameLayout.LayoutParams pbLp = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        FrameLayout.LayoutParams ttLp = (FrameLayout.LayoutParams) timerText.getLayoutParams();
        if ("b".equals(pos)) {
            pbLp.gravity = Gravity.BOTTOM;
            ttLp.gravity = Gravity.BOTTOM | Gravity.END;
            float textSize = 10;
            if (!isMinimised) {
                pbLp.setMargins(dp(8), 0, dp(8), 0);
                ttLp.bottomMargin = dp(22);
            } else {
                pbLp.bottomMargin = dp(24);
                pbLp.setMargins(dp(16), 0, dp(16), dp(20));
                ttLp.setMargins(0, 0, dp(24), dp(42));
                textSize = 16;
            }
            timerText.setTextSize(textSize);
        }
        progressBar.setLayoutParams(pbLp);
    }

    /**
     * Three cases: full to floating shrinks with animation, floating to full expands with
     * animation, and floating to floating only resizes, as after a reattach or rotation. Each call
     * then updates the mode counters and logs an event, even when the mode does not change.
     */
    private void setMinimised(boolean minimize) {
        FrameLayout.LayoutParams pcLp = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        // The container may have no params before its first attach; the cast requires its parent
        // to be a FrameLayout, such as the decor view.
        if (pcLp == null) pcLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pipContainer.setLayoutParams(pcLp);
        // Remeasured on every call because the window may have changed since show.
        measureVisibleFrame(pipContainer.getRootView());
        screenWidth = visibleFrame.width();
        screenHeight = visibleFrame.height();

        // For a 1920×1080 video on a 1080-wide, 2200-tall frame this yields about 542×305 pixels
        // (see computeSize).
        int[] dims = new AspectRatio(videoWidth, videoHeight).computeSize(screenWidth, screenHeight);
        pipWidth = dims[0];
        pipHeight = dims[1];

        float screenW = screenWidth;
        float screenH = screenHeight;
        float pipW = pipWidth;
        float pipH = pipHeight;
        // The corner margin is 9% of the width, so 97.2 px on a 1080-wide frame; these corners are
        // used only when the window has already been dragged.
        float margin = 0.09f * screenW;

        float br_x = screenW - pipW - margin;
        float br_y = screenH - pipH - margin;
        float bl_x = margin;
        float bl_y = screenH - pipH - margin;
        float tl_x = margin;
        float tl_y = margin;
        float tr_x = screenW - pipW - margin;
        float tr_y = margin;

        float pipX;
        float pipY;

        switch (dragPosition) {
            case "bl":
                pipX = bl_x;
                pipY = bl_y;
                break;
            case "tl":
                pipX = tl_x;
                pipY = tl_y;
                break;
            case "tr":
                pipX = tr_x;
                pipY = tr_y;
                break;
            default:
                pipX = br_x;
                pipY = br_y;
                break;
        }

        // Full to floating: the full-size buttons are hidden and the scrubber is disabled, since a
        // small window only shows progress.
        if (minimize && !isMinimised) {
            pcLp.width = (int) pipWidth;
            pcLp.height = (int) pipHeight;
            progressBar.hideScrubber(true);
            progressBar.setEnabled(false);
            layoutForPosition(fullscreenStyle.isEnabled() ? fullscreenStyle.getProgressPosition() : "b");
            float dropY;
            float dropX;
            // Never dragged: the window grows from 0×0 at the start point to its snapped position.
            if (dragX == -1 && dragY == -1) {
                float startX = initialX;
                float startY = initialY;
                dropX = snapX(startX);
                dropY = snapY(startY);
                AnimatorSet anim = buildTransition(startX, dropX, startY, dropY,
                        0, 0, pcLp.width, pcLp.height);
                timerText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                anim.start();
                isAnimating = true;
                anim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }
                });
            } else {
                // Dragged before: the window shrinks from the visible frame to the last drag
                // position, using the config corner for any coordinate still at -1.
                float startX = visibleFrame.left;
                float startY = visibleFrame.top;
                dropX = dragX == -1 ? pipX : dragX;
                dropY = dragY == -1 ? pipY : dragY;
                AnimatorSet anim = buildTransition(startX, dropX, startY, dropY,
                        visibleFrame.right, visibleFrame.bottom, pcLp.width, pcLp.height);
                isAnimating = true;
                anim.start();
                anim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }
                });
            }
            // The fullscreen flag is restored if the host window had it, because the expanded
            // player may have changed the window state.
            hideControls();
            applyCornerRadius(cornerRadius);
            applyWindowFlags();
        } else if (!minimize && isMinimised) {
            // Floating to full: the target bounds come from the visible frame, corrected for
            // system bars according to the saved window state.
            savedUiVisibility = pipContainer.getRootView().getSystemUiVisibility();
            progressBar.setEnabled(true);
            progressBar.showScrubber();
            layoutForPosition(pipStyle.isEnabled() ? pipStyle.getProgressPosition() : "b");
            // Below API 19 both translucency flags stay true, so the navigation bar height is
            // always subtracted there.
            boolean navHidden = (savedUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) ==
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            boolean transNav = true, transStatus = true;
            if (Build.VERSION.SDK_INT >= 19) {
                transStatus = (savedWindowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) ==
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                transNav = (savedWindowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) ==
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            }
            boolean statusHidden = (savedWindowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;
            statusHidden = statusHidden || (savedUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) ==
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            // The bottom is clamped to the display and lifted by the navigation bar when it is
            // hidden or translucent; a hidden status bar moves the top up by its height.
            visibleFrame.bottom = Math.min(visibleFrame.bottom, windowRect.bottom);
            if (navHidden || transStatus || transNav)
                visibleFrame.bottom -= navBarHeight;
            if (statusHidden)
                visibleFrame.top -= statusBarHeight;

            // Target top: a frame at 0 with a visible status bar starts below the bar, and a frame
            // lower than the bar is raised to it. With a 63 px bar, tops of 0 and 100 both become
            // 63.
            int statusH = visibleFrame.top;
            int topMinimized = statusH;
            if (statusH == 0 && statusBarHeight != 0 && !statusHidden) {
                topMinimized = statusBarHeight;
            }
            if (statusBarHeight != 0 && statusH > statusBarHeight) {
                topMinimized = statusBarHeight;
            }

            int fromW = pcLp.width;
            int fromH = pcLp.height;

            // The animator rewrites these on every frame with pixel values, ending at the target
            // width and height.
            pcLp.width = -1;
            pcLp.height = -1;

            // Target height is the display height minus the navigation bar and the chosen top.
            AnimatorSet anim = buildTransition(
                    pipContainer.getX(), visibleFrame.left,
                    pipContainer.getY(), topMinimized,
                    fromW, fromH,
                    visibleFrame.right, windowRect.bottom - navBarHeight - topMinimized);

            anim.start();
            isAnimating = true;
            // The overlay layer is hidden during expansion; the end listener shows the full-size
            // buttons allowed by config and squares the corners.
            pipContainer.findViewById(R.id.apx_transparent_control_view).setVisibility(View.GONE);
            anim.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    updateControlVisibility();
                    applyCornerRadius(0f);
                    isAnimating = false;
                }
            });

        } else if (minimize) {
            // Already floating: the size is recomputed for the current frame without animation.
            pcLp.width = (int) pipWidth;
            pcLp.height = (int) pipHeight;
            pipContainer.getLayoutParams().width = (int) pipWidth;
            pipContainer.getLayoutParams().height = (int) pipHeight;
            pipContainer.requestLayout();
            hideControls();
            applyCornerRadius(cornerRadius);
            applyWindowFlags();
        }
        // Updated only after the branches because they and layoutForPosition test the old value.
        isMinimised = minimize;
        Attributes eventAttr = new Attributes();
        UIManager mgr = UIManager.getInstance();
        // The per-mode durations split the running total: floating at 30 s gives durationMaximised
        // 30, expanding at 50 s gives durationMinimised 20, and floating again at 80 s gives
        // durationMaximised 60.
        if (!minimize) {
            maximiseCount++;
            durationMinimised = getTotalWatched() - durationMaximised;
            eventAttr.putAttribute("durationMinimised", durationMinimised);
            eventAttr.putAttribute("durationMinimisedSlot", durationSlot(durationMinimised));
            eventAttr.putAttribute("maximiseCount", maximiseCount);
            eventAttr.putAttribute("replayMaximised", replayCount);
            eventAttr.putAttribute("totalDurationWatched", getTotalWatched());
            eventAttr.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
            mgr.logInAppEvent("apx_video_inapp_maximised", inAppId, inAppName, eventAttr);
        } else {
            minimiseCount++;
            durationMaximised = getTotalWatched() - durationMinimised;
            eventAttr.putAttribute("durationMaximised", durationMaximised);
            eventAttr.putAttribute("durationMaximisedSlot", durationSlot(durationMaximised));
            eventAttr.putAttribute("minimisedCount", minimiseCount);
            eventAttr.putAttribute("replayMinimised", replayCount);
            eventAttr.putAttribute("totalDurationWatched", getTotalWatched());
            eventAttr.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
            mgr.logInAppEvent("apx_video_inapp_minimised", inAppId, inAppName, eventAttr);
        }
    }

    /**
     * Whole seconds watched across replays: a 30 s video replayed twice and now at 12.8 s gives 30
     * × 2 + 12 = 72. Returns 0 once reset() has cleared the player.
     */
    private int getTotalWatched() {
        if (player == null) return 0;
        int duration = ((int) player.getDuration()) / 1000;
        int watched = ((int) player.getCurrentPosition()) / 1000;
        return (duration * replayCount) + watched;
    }

    /**
     * Fades the zone out and slides its close view down by the zone height over 400 ms;
     * animationListener then makes it INVISIBLE.
     */
    private void hideDragClose() {
        isDragCloseVisible = false;
        animationListener.setShowing(false);
        dragCloseLayout.animate().alpha(0f).setDuration(400).start();
        dragCloseLayout.findViewById(R.id.apx_drag_tcv_close).animate().translationYBy(0)
                .translationY(dragCloseLayout.getHeight()).setDuration(400)
                .setListener(animationListener).start();

    }

    /**
     * Hides only the full-size buttons; the overlay layer is controlled separately.
     */
    private void hideControls() {
        redirectButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        minimizeButton.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
    }

    /**
     * Visibility is re-read from the config held by UIManager; if that config is gone, the buttons
     * keep their current state.
     */
    private void updateControlVisibility() {
        InAppCampaign config = UIManager.getInstance().getInAppConfig(inAppId);
        if (config == null) return;
        closeButton.setVisibility(config.isCloseButtonVisible() ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(config.isAudioButtonVisible() ? View.VISIBLE : View.GONE);
        redirectButton.setVisibility(config.getRedirectAction().isEnabled() ? View.VISIBLE : View.GONE);
        minimizeButton.setVisibility(config.isMinimizeEnabled() ? View.VISIBLE : View.GONE);
        playPauseButton.setVisibility(config.isPlayButtonVisible() ? View.VISIBLE : View.GONE);
    }


    /**
     * Outlines need API 21, so older devices keep square corners. The same provider is shared by
     * the container, the player view and the overlay layer, and each computes its own size at
     * outline time.
     */
    private void applyCornerRadius(float radius) {
        if (Build.VERSION.SDK_INT >= 21) {
            ViewOutlineProvider vop = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    float actualRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics());
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), actualRadius);
                }
            };
            applyRoundedOutline(pipContainer, vop);
            applyRoundedOutline((ViewGroup) pipContainer.findViewById(R.id.player_view), vop);
            applyRoundedOutline((ViewGroup) pipContainer.findViewById(R.id.apx_transparent_control_view), vop);
        }
    }

    /**
     * Snapshots the host window before the overlay changes anything, and refreshes bar heights,
     * display size and visible frame.
     */
    private void saveWindowState(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        savedWindowFlags = activity.getWindow().getAttributes().flags;
        savedUiVisibility = decorView.getSystemUiVisibility();
        Resources res = activity.getResources();
        this.windowRef = new WeakReference<>(activity.getWindow());
        statusBarHeight = 0;
        // Bar heights are looked up by name in the framework resources and stay 0 where the name
        // is absent.
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resId);
        }
        navBarHeight = 0;
        resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            navBarHeight = res.getDimensionPixelSize(resId);
        }
        Context context = activity.getApplicationContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars; older devices fall back to the metrics without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        windowRect.right = metrics.widthPixels;
        windowRect.bottom = metrics.heightPixels;
        measureVisibleFrame(decorView);
        screenWidth = visibleFrame.width();
        screenHeight = visibleFrame.height();
    }

    /**
     * Uses the content view's bounds in screen coordinates; if it has no size yet because it is
     * not laid out, the window's visible display frame is used instead. A missing content view
     * throws.
     */
    private void measureVisibleFrame(View v) {
        View content = v.findViewById(android.R.id.content);
        int offset[] = new int[2];
        content.getHitRect(visibleFrame);
        content.getLocationOnScreen(offset);
        visibleFrame.offset(offset[0], offset[1]);
        if (visibleFrame.width() == 0 || visibleFrame.height() == 0) {
            v.getWindowVisibleDisplayFrame(visibleFrame);
        }
    }

    /**
     * The reference is captured before posting, so a reset() that nulls the field before the post
     * runs does not stop the release.
     */
    private void releasePlayer() {
        if (player != null) {
            final SimpleExoPlayer p = player;
            SDKController.getInstance().dispatchToMainThread(() -> p.release(), 0);
        }
    }

    /**
     * Restores defaults so show can run again; setting player to null also ends the progress
     * thread. isMuted, inAppId, inAppName, controlsView, progressBar and timerText are not
     * cleared.
     */
    private void reset() {
        touchDownX = touchDownY = 0;
        isAnimating = isMinimised = false;
        isHideScheduled = false;
        player = null;
        playPauseButton = audioButton = minimizeButton = pipPlayPauseButton = closeButton = null;
        redirectButton = null;
        closeReason = "";
        pipContainer = null;
        dragCloseLayout = null;
        thumbnail = null;
        isShown = false;
        replayCount = volumeClickCount = 0;
        lastPosition = 0;
        maximiseCount = minimiseCount = durationMaximised = durationMinimised = 0;
        videoDuration = 0L;
        cornerRadius = 0f;
        // -1 marks "not dragged yet" for setMinimised, close and onTouch.
        dragX = dragY = -1;
        savedWindowFlags = savedUiVisibility = 0;
        dragPosition = "br";
        showMuteButton = false;
        showPipPlayButton = false;

        fullscreenStyle = null;
        pipStyle = null;
        isDraggable = true;
        if (windowRef != null)
            windowRef.clear();
    }

    /**
     * Only adds the fullscreen flag back if the snapshot had it; it never clears flags.
     */
    private void applyWindowFlags() {
        if ((savedWindowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            windowRef.get().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void bringToFront() {
        if (Build.VERSION.SDK_INT >= 21) {
            // A very high Z keeps both overlay views above any elevated content in the decor view.
            pipContainer.setTranslationZ(999999);
            dragCloseLayout.setTranslationZ(999999);
        }
    }

    /**
     * Polls every 150 ms on a background thread and posts UI work to the main thread. While the
     * last read position is below the duration it posts a position update; once it reaches it, it
     * posts a duration refresh and starts over from 0. Because videoDuration begins at 0, the
     * first tick fetches the duration.
     */
    public void startProgressUpdates() {
        SDKController sdk = SDKController.getInstance();
        progressBar.hideScrubber(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The outer loop restarts counting after each duration refresh, such as after an
                // auto-replay seek to 0; the thread ends when the player is null or sleep is
                // interrupted.
                while (true) {
                    long shownPosition = 0L;
                    while (true) {
                        if (player == null) return;
                        try {
                            Thread.sleep(150);
                            if (shownPosition < videoDuration) {
                                sdk.dispatchToMainThread(this::updatePosition, 0);
                                // The value may lag one tick, since it is read before the posted
                                // update has run.
                                shownPosition = currentPosition;
                                continue;
                            }
                            // Refresh the duration and start counting again from the beginning.
                            sdk.dispatchToMainThread(this::updateDuration, 0);
                            break;
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
            }

            // Runs on the main thread and updates the bar and the "mm:ss" timer from the player
            // position.
            private void updatePosition() {
                if (player != null) {
                    currentPosition = player.getCurrentPosition();
                    progressBar.setPosition(currentPosition);
                    timerText.setText(formatTime(currentPosition));
                }
            }

            // Runs on the main thread and sets the bar's range to the player's current duration.
            private void updateDuration() {
                if (player != null) {
                    videoDuration = player.getDuration();
                    progressBar.setDuration(videoDuration);
                }
            }
        }).start();
    }

    /**
     * Does nothing while shown; otherwise it makes the zone visible, fades it in and slides its
     * close view back to rest over 400 ms.
     */
    private void showDragClose() {
        if (isDragCloseVisible) return;
        isDragCloseVisible = true;
        dragCloseLayout.setVisibility(View.VISIBLE);
        animationListener.setShowing(true);
        dragCloseLayout.animate().alpha(1f).setDuration(400).start();
        dragCloseLayout.findViewById(R.id.apx_drag_tcv_close).animate().translationYBy(dragCloseLayout.getHeight())
                .translationY(0).setDuration(400).setListener(animationListener).start();
    }

    /**
     * Shows the overlay layer at 90% opacity and hides it after 5 s. Because of isHideScheduled, a
     * tap while a hide is pending shows the layer again but does not push the deadline back.
     */
    private void scheduleAutoHide() {
        Handler handler = new Handler();
        Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                isHideScheduled = false;
                // The end listener hides the layer by setting alpha 0 and GONE.
                controlsView.animate().setListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controlsView.setAlpha(0);
                        controlsView.setVisibility(View.GONE);
                    }
                }).start();
            }
        };
        handler.removeCallbacks(hideRunnable);
        controlsView.clearAnimation();
        controlsView.animate().setListener(null);
        controlsView.setAlpha(0.90f);
        controlsView.setVisibility(View.VISIBLE);
        if (!isHideScheduled) {
            handler.postDelayed(hideRunnable, 5000);
            isHideScheduled = true;
        }
    }

    // Decodes a string from ENCODED_DATA.
    private static String decodeText(short offsetSeed, short valueSeed, int lengthSeed) {
        byte[] data = ENCODED_DATA;
        // The output length and the starting index and value come from the three seeds; each
        // following byte is the previous value minus the next table byte.
        int length = lengthSeed * 4 + 16;
        int index = 19 - offsetSeed * 15;
        int value = valueSeed * 14 + 102;
        byte[] result = new byte[length];
        int last = length - 1;
        int count = 0;
        if (data == null) {
            value = index + -last;
            index++;
        }
        while (true) {
            result[count] = (byte) value;
            if (count == last) {
                // The hibyte form of the String constructor turns each byte into one char.
                return new String(result, 0);
            }
            byte delta = data[index];
            count++;
            value += -delta;
            index++;
        }
    }

    /**
     * Leaves wasPlaying untouched and detaches the views without releasing anything, so reattach
     * can put them back and resume.
     */
    public void onPause() {
        if (wasPlaying) {
            player.pause();
        }
        lastPosition = player.getCurrentPosition();
        dismiss(false);
    }

    /**
     * With closeView true it logs the dismiss event, clears the showing flag, restores fullscreen,
     * releases the player and finally resets; with false it only detaches the views.
     */
    private void dismiss(boolean closeView) {
        if (isInvalidState()) return;
        if (closeView) {
            Attributes attributes = new Attributes();
            attributes.putAttribute("totalDurationWatched", getTotalWatched());
            // The replay count goes under a key produced by decodeText.
            attributes.putAttribute(decodeText((short) -(ENCODED_DATA[31]),
                (byte) -(ENCODED_DATA[31]), (byte) (-(ENCODED_DATA[31]) - 1)), replayCount);
            attributes.putAttribute("dismissType", closeReason);
            attributes.putAttribute("totalMaximiseCount", maximiseCount);
            attributes.putAttribute("totalMinimiseCount", minimiseCount);
            attributes.putAttribute("volumeClickedCount", volumeClickCount);
            attributes.putAttribute("inappType", "PIPInapp");
            // Shadows the field and holds the duration in seconds, matching getTotalWatched.
            long videoDuration = player.getDuration() / 1000;
            attributes.putAttribute("VideoDuration", videoDuration);
            // Counts as completed when the seconds watched, including replays, reach the duration.
            boolean completed = getTotalWatched() >= videoDuration;
            attributes.putAttribute("apx_completed", completed);
            attributes.putAttribute("totalDurationWatchedSlot", durationSlot(getTotalWatched()));
            UIManager.getInstance().logInAppEvent("inapp_dismissed", inAppId, inAppName, attributes);
            UIManager.getInstance().setInAppShowing("IN_APP", false);
            applyWindowFlags();
            releasePlayer();
        }
        if (dragCloseLayout == null || pipContainer == null) {
            handleInvalidState();
            return;
        }
        ViewGroup pipParent = (ViewGroup) pipContainer.getParent();
        if (pipParent != null) pipParent.removeView(pipContainer);
        ViewGroup dragParent = (ViewGroup) dragCloseLayout.getParent();
        if (dragParent != null) dragParent.removeView(dragCloseLayout);
        // If either view was already detached, full cleanup runs; with closeView true this means
        // reset() runs twice, which has no further effect.
        if (dragParent == null || pipParent == null) handleInvalidState();
        if (closeView) reset();
    }

    /**
     * Consumes every event; nothing moves unless floating and not animating. A touch without
     * movement still ends in ACTION_UP, which snaps the window and shows the overlay layer.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!isMinimised || isAnimating) return true;
        int dX, dY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                if (isDraggable) {
                    showDragClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The new top-left is the raw finger position minus the down offset.
                int rawDeltaX = (int) (event.getRawX() - touchDownX);
                int rawDeltaY = (int) (event.getRawY() - touchDownY);
                pipContainer.getHitRect(dragRect);
                int viewH = dragRect.height();
                int viewW = dragRect.width();
                dX = rawDeltaX;
                dY = rawDeltaY;
                // Clamping: a negative position becomes 0, and one that would cross the right edge
                // keeps the current left. With screenWidth 1080 and a 540-wide view, a delta of
                // 600 fails 600 + 540 < 1080, so the view stays put. Vertically the limit is the
                // full display height.
                if (rawDeltaX < 0) dX = 0;
                else if (rawDeltaX + viewW >= screenWidth) dX = dragRect.left;
                if (rawDeltaY < 0) dY = 0;
                else if (rawDeltaY + viewH >= windowRect.bottom) dY = dragRect.top;
                if (isDraggable) {
                    checkDropZone(false);
                }
                dragX = dX;
                dragY = dY;
                pipContainer.setTranslationX(dX);
                pipContainer.setTranslationY(dY);
                break;
            case MotionEvent.ACTION_UP:
                if (isDraggable) {
                    // The drop zone is hidden before the final overlap check; checkDropZone still
                    // sees it as visible, since the hide only starts a 400 ms animation.
                    hideDragClose();
                    checkDropZone(true);
                }
                // The null check matters because a drop on the zone dismisses and reset() clears
                // pipContainer.
                View pip = pipContainer;
                if (pip != null) {
                    pip.getHitRect(dragRect);
                    // Snaps to the nearer side with the minX margin and pulls the window back
                    // inside the minY margins top and bottom.
                    final int centerX = dragRect.centerX();
                    int viewCenterX = screenWidth / 2;
                    if (centerX > viewCenterX) {
                        dragX = screenWidth - dragRect.width() - minX;
                    } else {
                        dragX = minX;
                    }
                    if (dragRect.top < minY) {
                        dragY = minY;
                    } else if (dragRect.bottom > screenHeight - minY) {
                        dragY = screenHeight - dragRect.height() - minY;
                    }
                    // dragX is always set above, but dragY stays -1 if the window was never moved
                    // and sits within the margins, and then no snap animation runs.
                    if (dragX != -1 && dragY != -1) {
                        pip.animate().translationX(dragX).
                            translationY(dragY).setDuration(200).start();
                    }
                    scheduleAutoHide();
                }
                break;
        }
        return true;
    }

    /**
     * Closes immediately without animation and reports a close-button event.
     */
    public void closePip() {
        closeReason = "pip_x_icon_clicked";
        reportEvent("apx_video_inapp_pip_close_button_clicked");
        dismiss(true);
    }

    public boolean isShown() {
        return isShown;
    }

    /**
     * The cast to the type parameter is erased, so any throwable, checked or not, is rethrown
     * without being declared; the return type lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stores the video ratio reduced by its greatest common divisor, such as 1920×1080 becoming
     * 16:9. A negative height flips both signs, a zero height gives ±1:0 (infinite ratio) or 0:0,
     * and a zero width gives 0:1.
     */
    static class AspectRatio {
        private final float ratioX;
        private final float ratioY;

        AspectRatio(int w, int h) {
            if (h < 0) {
                w = -w;
                h = -h;
            }
            if (h == 0) {
                ratioX = w > 0 ? 1 : (w < 0 ? -1 : 0);
                ratioY = 0;
            } else if (w == 0) {
                ratioX = 0;
                ratioY = 1;
            } else {
                float d = gcd(w, h);
                ratioX = w / d;
                ratioY = h / d;
            }
        }

        /**
         * Euclid's algorithm: gcd(1920, 1080) steps through remainders 840, 240 and 120, then 0,
         * so it returns 120; the result is made non-negative.
         */
        private static int gcd(int num, int dom) {
            int num_var = num;
            int dom_var = dom;
            while (dom_var != 0) {
                int c = num_var % dom_var;
                num_var = dom_var;
                dom_var = c;
            }
            return Math.abs(num_var);
        }

        /**
         * Width over height, so 16:9 gives about 1.778.
         */
        public float getAspectRatio() {
            return ratioX / ratioY;
        }

        /**
         * Starts from a 16:9 box whose height is 23% of the smaller screen side (at least 100),
         * enlarges its diagonal by 23%, and finds the size at the video's ratio with that
         * diagonal, height = D / √(a² + 1). For a 1080-wide screen the height is 248, the diagonal
         * about 505.9, then 622.2, which gives 305 high and 542 wide for 16:9.
         */
        public int[] computeSize(int screenW, int screenH) {
            int smallerDim = Math.min(screenW, screenH);
            float aspect = getAspectRatio();
            float desiredDiagonal = (int) Math.max(100f, smallerDim * .23f);
            float diagonal = PointF.length(1.777778f * desiredDiagonal, desiredDiagonal);
            float desiredDiagonalMax = diagonal + diagonal * .23f;
            int cellH = (int) Math
                    .round(Math.sqrt(desiredDiagonalMax * desiredDiagonalMax / (aspect * aspect + 1)));
            return new int[]{Math.round(cellH * aspect), cellH};
        }
    }
}
