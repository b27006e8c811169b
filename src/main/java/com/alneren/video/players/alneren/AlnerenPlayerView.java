/*
 * Plays a video session on the device with one ExoPlayer, created in the constructor and shown in
 * an ExoPlayerLayout. The view registers itself as the player's listener, and
 * onPlaybackStateChanged and onIsPlayingChanged turn player callbacks into named events through
 * dispatchEvent. Three flags shared by these methods control the events: loaded makes the load
 * events fire once per source, buffering pairs each buffering_completed with an earlier
 * buffering_started, and the main-thread progressTick sends one progress event per second while
 * playing. setVideoSource must come before play, since it loads and prepares the media. release
 * frees the player for good.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alneren.video.base.VideoSource;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The on-device player of a video session: an ExoPlayer shown in an ExoPlayerLayout. Besides the
 * events of FCBaseExoPlayerView it reports "didSetVideo", "video_loaded" (first time ready),
 * "ready", "buffering_started"/"buffering_completed", "play", "pause" (also when it stops at the
 * end), "progress" (each second while playing), "change_duration" and "end".
 */
public final class AlnerenPlayerView extends FCBaseExoPlayerView {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final ExoPlayer player;
    private final ExoPlayerLayout layout;
    /**
     * The handler runs on the main looper, so progress ticks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoSource videoSource;
    /**
     * Stays false from setVideoSource or reset until the first READY state, which switches it on.
     */
    private boolean loaded;
    private boolean buffering;
    /**
     * The last value passed to setBitRate, reported by playbackInfo; it is 0 until setBitRate is
     * called.
     */
    private int bitRate;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> params = positions();
            dispatchEvent("progress", params);
            // The tick posts itself again. The chain stops only when removeCallbacks runs in stop,
            // release, the ended state or onIsPlayingChanged.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public AlnerenPlayerView(@NonNull Context context) {
        super(context);
        player = new ExoPlayer.Builder(context).build();
        // Registering this view is what routes playback-state and is-playing changes to the
        // overrides below.
        player.addListener(this);
        // its load errors and bitrate reach this view's listeners (httpLoadError, bandwidthReport)
        player.addAnalyticsListener(getRetryManager().getLoadListener());
        layout = new ExoPlayerLayout(context);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setPlayer(player);
    }

    @Override
    public ExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
        loaded = false;
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(videoSource.getRequestHeaders());
        DefaultMediaSourceFactory factory =
                new DefaultMediaSourceFactory(new DefaultDataSource.Factory(getContext(), http));
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(videoSource.getUrlString()));
        DRMDetails drm = videoSource.getDrmDetails();
        // DRM is set up only when the source has DRM details with a licence URL, and then always
        // as Widevine.
        if (drm != null && drm.getLicenceUrl() != null) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(drm.getLicenceUrl())
                    .build());
        }
        player.setMediaSource(factory.createMediaSource(item.build()));
        // prepare starts loading; playback waits for play().
        player.prepare();
        Map<String, Object> params = new HashMap<>();
        params.put("videoSource", videoSource);
        dispatchEvent("didSetVideo", params);
    }

    @Override
    public void play() {
        // a clip stopped at its end starts over
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekToDefaultPosition();
        }
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        // Stops the ticks first, so no progress event reports a stopped player.
        handler.removeCallbacks(progressTick);
        player.stop();
    }

    @Override
    public void reset() {
        stop();
        player.clearMediaItems();
        // Clearing the source and loaded means a later READY cannot fire the load events for the
        // old source.
        videoSource = null;
        loaded = false;
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }

    @Override
    public void seekToLiveEdge() {
        // Does nothing for a stream that is not live.
        if (player.isCurrentMediaItemLive()) {
            player.seekToDefaultPosition();
        }
    }

    @Override
    public void onResume() {
        onStart();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /** A fixed bit rate: the track selection is held at it as both floor and ceiling. */
    @Override
    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
        // A value of 0 or below is stored for playbackInfo but leaves the limits alone. For
        // example, 2000000 sets both the minimum and the maximum to 2000000.
        if (bitRate > 0) {
            setMinBitRate(bitRate);
            setMaxBitRate(bitRate);
        }
    }

    @Override
    public void setResizeMode(int resizeMode) {
        layout.setResizeMode(resizeMode);
    }

    @Override
    public void setScalingMode(int scalingMode) {
        player.setVideoScalingMode(scalingMode);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isLive() {
        // Counts as live if either the player or the source says so, which lets the source's flag
        // decide before the player knows the stream.
        return player.isCurrentMediaItemLive() || (videoSource != null && videoSource.isLive());
    }

    @Override
    public long getLiveEdgePosition() {
        // For a live item the duration stands for the live edge.
        return player.isCurrentMediaItemLive() ? duration() : currentPosition();
    }

    @Override
    public boolean isBuffering() {
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    @Override
    public int playbackState() {
        return player.getPlaybackState();
    }

    @Override
    public long currentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long bufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public long duration() {
        long duration = player.getDuration();
        // An unknown duration (C.TIME_UNSET) is reported as 0 here, and as null by durationOrNull.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public Long durationOrNull() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? null : duration;
    }

    @Override
    public Map<String, Object> playbackInfo() {
        Map<String, Object> info = positions();
        info.put("isLive", isLive());
        info.put("bitRate", bitRate);
        return info;
    }

    @Override
    public void refreshState() {
        // Only pauses; resumePending then calls play no matter what state the player was in
        // before.
        player.pause();
    }

    @Override
    public void resumePending() {
        player.play();
    }

    @Override
    public void release() {
        super.release();
        // Removing the ticks here means none runs after the player is released.
        handler.removeCallbacks(progressTick);
        layout.releasePlayer();
        player.release();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            buffering = true;
            dispatchEvent("buffering_started", new HashMap<>());
        } else if (playbackState == Player.STATE_READY) {
            // Runs on the first READY only. It calls onVideoLoaded and then reports the duration
            // in milliseconds, cast to int.
            if (!loaded && videoSource != null) {
                loaded = true;
                onVideoLoaded(videoSource);
                Map<String, Object> params = new HashMap<>();
                params.put("duration", (int) duration());
                dispatchEvent("change_duration", params);
            }
            if (buffering) {
                buffering = false;
                dispatchEvent("buffering_completed", new HashMap<>());
            }
            // Sent on every READY state, after any one-time or buffering events.
            dispatchEvent("ready", new HashMap<>());
        } else if (playbackState == Player.STATE_ENDED) {
            // Stopping at the end also makes isPlaying turn false, so a "pause" follows through
            // onIsPlayingChanged.
            handler.removeCallbacks(progressTick);
            dispatchEvent("end", positions());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Removing any earlier tick before posting keeps a single tick chain. The first progress
        // event comes one second after "play".
        handler.removeCallbacks(progressTick);
        if (isPlaying) {
            dispatchEvent("play", positions());
            handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        } else {
            dispatchEvent("pause", positions());
        }
    }

    private Map<String, Object> positions() {
        Map<String, Object> params = new HashMap<>();
        // Milliseconds cast to int; for example, 90000 stays 90000. Values past Integer.MAX_VALUE
        // ms, about 24.8 days, wrap around.
        params.put("playheadPosition", (int) player.getCurrentPosition());
        params.put("duration", (int) duration());
        return params;
    }
}
