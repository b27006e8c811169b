/*
 * Base for ExoPlayer-backed video views that turns player callbacks and local actions into named
 * events. Each constructor wires a visibility tracker, a track selection manager, a retry manager
 * and a lifecycle observer, then registers the view through a weak reference in a registry shared
 * by all instances. Player errors, metadata and track changes become an event name plus a
 * parameter map, which dispatchEvent sends first to the optional session listener and then to each
 * registered listener. Subclasses supply the player through getPlayer, which may be null, and the
 * player-dependent methods skip their work in that case. onStart makes this view the tracker's
 * listener and onStop unregisters it, so visibility handling runs only between those calls.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.TrackGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import internal.CollectionUtils;
import internal.EventPayload;
import internal.LifecycleObserver;
import common.VideoEventListener;
import internal.PlayerSettings;
import internal.RetryManager;
import internal.RetryTypes;
import kotlin.ExceptionsKt;
import app.TrackSelectionManager;
import internal.ViewRegistry;
import internal.VisibilityTracker;

public abstract class FCBaseExoPlayerView extends PlayerView
    implements VisibilityTracker.Listener, Player.Listener {

  private final LifecycleObserver lifecycleObserver;
  private TrackSelectionManager trackSelectionManager;
  /**
   * Listeners added through addEventListener; the list also serves as the lock for dispatch, add
   * and remove.
   */
  private final List<VideoEventListener> listeners = new ArrayList<>();
  /**
   * Single listener replaced by setEventListener; it is kept apart from the list and is notified
   * before it on every dispatch.
   */
  private VideoEventListener sessionListener;
  private final RetryManager retryManager;
  private final VisibilityTracker visibilityTracker;
  /**
   * Set when the view is hidden while playing, and cleared after resumePending runs on the next
   * visible callback.
   */
  private boolean pendingResume;
  /**
   * Static, so one registry is shared by every instance: each constructor adds the new view
   * weakly, and release prunes it.
   */
  private static ViewRegistry viewRegistry = new ViewRegistry();

  @Nullable
  public abstract ExoPlayer getPlayer();

  /**
   * All four constructors repeat the same setup after super, so any change to it must be made in
   * each of them.
   */
  public FCBaseExoPlayerView(@NonNull Context context) {
    super(context);
    visibilityTracker = new VisibilityTracker(getContext());
    trackSelectionManager = new TrackSelectionManager(getContext(), viewRegistry,
        PlayerSettings.getInstance().getExoPlayerConfig(), createPlayerId());
    // The retry manager holds this view only weakly, so it does not keep the view alive on its
    // own.
    retryManager = new RetryManager(new WeakReference<>(this), createPlayerId());
    lifecycleObserver = new LifecycleObserver(getContext());
    viewRegistry.register(new WeakReference<>(this));
  }

  public FCBaseExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    visibilityTracker = new VisibilityTracker(getContext());
    trackSelectionManager = new TrackSelectionManager(getContext(), viewRegistry,
        PlayerSettings.getInstance().getExoPlayerConfig(), createPlayerId());
    retryManager = new RetryManager(new WeakReference<>(this), createPlayerId());
    lifecycleObserver = new LifecycleObserver(getContext());
    viewRegistry.register(new WeakReference<>(this));
  }

  public FCBaseExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    // Passes 0 as defStyleRes so that this constructor shares the four-argument super call.
    super(context, attrs, defStyleAttr, 0);
    visibilityTracker = new VisibilityTracker(getContext());
    trackSelectionManager = new TrackSelectionManager(getContext(), viewRegistry,
        PlayerSettings.getInstance().getExoPlayerConfig(), createPlayerId());
    retryManager = new RetryManager(new WeakReference<>(this), createPlayerId());
    lifecycleObserver = new LifecycleObserver(getContext());
    viewRegistry.register(new WeakReference<>(this));
  }

  public FCBaseExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    visibilityTracker = new VisibilityTracker(getContext());
    trackSelectionManager = new TrackSelectionManager(getContext(), viewRegistry,
        PlayerSettings.getInstance().getExoPlayerConfig(), createPlayerId());
    retryManager = new RetryManager(new WeakReference<>(this), createPlayerId());
    lifecycleObserver = new LifecycleObserver(getContext());
    viewRegistry.register(new WeakReference<>(this));
  }

  protected final @NonNull VisibilityTracker getVisibilityTracker() {
    return visibilityTracker;
  }

  protected final @NonNull TrackSelectionManager getTrackSelectionManager() {
    return trackSelectionManager;
  }

  protected final @NonNull RetryManager getRetryManager() {
    return retryManager;
  }

  protected final @NonNull LifecycleObserver getLifecycleObserver() {
    return lifecycleObserver;
  }

  /**
   * Interrupts playback when the view becomes hidden while playing and remembers
   * to resume it once the view is visible again.
   */
  @Override
  public void onVisibilityChanged(boolean isVisible) {
    // The two checks are independent. Hiding a playing view refreshes state and sets the flag. A
    // later visible callback with the flag set resumes and clears it. Hiding a view that is not
    // playing leaves the flag unset, so becoming visible again resumes nothing.
    if (!isVisible && isPlaying()) {
      refreshState();
      pendingResume = true;
    }
    if (isVisible && pendingResume) {
      resumePending();
      pendingResume = false;
    }
  }

  @Override
  public void refresh() {
    refreshState();
  }

  @Override
  public void onStart() {
    lifecycleObserver.onStart();
    visibilityTracker.register(this);
  }

  @Override
  public void onStop() {
    lifecycleObserver.onStop();
    visibilityTracker.unregister();
  }

  @Override
  public void release() {
    // Prunes the shared registry, resets retry state and notifies the observer of destroy;
    // listeners and the visibility registration are left as they are.
    viewRegistry.prune();
    retryManager.reset();
    lifecycleObserver.onDestroy();
  }

  /**
   * Subclasses call this once a source has loaded: track settings are reapplied first, then
   * listeners receive "video_loaded" with the source under "videoSource".
   */
  protected final void onVideoLoaded(@NonNull VideoSource videoSource) {
    trackSelectionManager.reapplySettings();
    Map<String, Object> params = new HashMap<>();
    params.put("videoSource", videoSource);
    dispatchEvent("video_loaded", params);
  }

  public void resetVisibility() {
    visibilityTracker.reset();
  }

  /**
   * Delivers the event to every registered listener, iterating over a copy of the list.
   */
  @Override
  public void dispatchEvent(@NonNull final String eventName, @NonNull final Map<String, Object> eventData) {
    // Every callback runs while the list's lock is held. Java monitors are reentrant, so a
    // listener that calls add or remove on the same thread gets back in. Because the loop walks a
    // copy, that change does not disturb the current pass. Listeners on other threads wait until
    // the dispatch ends. Each listener gets its own EventPayload built from the same eventData.
    synchronized (listeners) {
      if (sessionListener != null) {
        sessionListener.onEvent(new EventPayload(eventName).build(eventData));
      }
      for (VideoEventListener listener : CollectionUtils.copyOf(listeners)) {
        listener.onEvent(new EventPayload(eventName).build(eventData));
      }
    }

  }

  @Override
  public void addEventListener(@NonNull final VideoEventListener eventListener) {
    synchronized (listeners) {
      // Listeners are matched by equals, so adding one that is already present changes nothing and
      // is only logged at INFO level.
      if (!listeners.contains(eventListener)) {
        listeners.add(eventListener);
      } else {
        log(Log.INFO, "addEventListener", "id :" + eventListener);
      }
    }
  }

  @Override
  public void setEventListener(@Nullable final VideoEventListener eventListener) {
    sessionListener = eventListener;
  }

  @Override
  public void removeEventListener(@NonNull final VideoEventListener eventListener) {
    synchronized (listeners) {
      // Removing a listener that was never added leaves the list unchanged.
      listeners.remove(eventListener);
    }
  }

  @Override
  public void setMaxBitRate(int bitRate) {
    trackSelectionManager.setMaxBitrate(bitRate);
  }

  @Override
  public void setMinBitRate(int bitRate) {
    // The value given as the minimum is passed on as the manager's preferred bitrate.
    trackSelectionManager.setPreferredBitrate(bitRate);
  }

  @Override
  public void setSelectedVideoTrack(@NonNull String type, @NonNull Object value) {
    trackSelectionManager.selectVideoTrack(type, value);
  }

  @Override
  public void setSelectedAudioTrack(@NonNull String type, @NonNull Object value) {
    trackSelectionManager.selectAudioTrack(type, value);
  }

  @Override
  public void setSelectedTextTrack(@NonNull String type, @NonNull Object value) {
    trackSelectionManager.selectTextTrack(type, value);
  }

  @Override
  public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
      @NonNull Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
    log(Log.INFO, "onPositionDiscontinuity",
        "oldPosition:" + oldPosition + " newPosition: " + newPosition + " reason " + reason);
  }

  @Override
  public void onTimelineChanged(@NonNull Timeline timeline, @Player.TimelineChangeReason int reason) {
    log(Log.INFO, "onTimelineChanged",
        "oldPosition:" + timeline + " reason " + reason);
  }

  @Override
  public void onIsLoadingChanged(boolean isLoading) {
    log(Log.INFO, "onIsLoadingChanged", "isLoading:" + isLoading);
  }

  @Override
  public void onRenderedFirstFrame() {
    log(Log.INFO, "onRenderedFirstFrame");
  }

  @Override
  public void onPlayerError(@NonNull PlaybackException error) {
    // The "onError" event carries the error code name, the localized message and the full stack
    // trace as a string. It also carries the retry manager's failed URLs and a retry type resolved
    // from the numeric error code. Listeners get it before the error is logged.
    Map<String, Object> params = new HashMap<>();
    params.put("errorCode", error.getErrorCodeName());
    params.put("errorMessage", error.getLocalizedMessage());
    params.put("stackTrace", ExceptionsKt.stackTraceToString(error));
    params.put("failedUrls", retryManager.getFailedUrls());
    params.put("retryType", RetryTypes.Resolver.valueOf(error.errorCode));
    dispatchEvent("onError", params);
    log(Log.ERROR,"ExoPlayer:onPlayerError", error.getMessage());
  }

  /**
   * Collects ID3 frames and event messages into a list of identifier/value pairs.
   */
  @Override
  public void onMetadata(@NonNull Metadata metadata) {
    // Any ID3 frame yields its frame id, and its value only if it is a text information frame;
    // other ID3 frames get an empty string. Event messages yield their scheme URI and value, and
    // all other entry types are skipped. For example, one text frame plus one event message gives
    // a list of two maps. Metadata with no matching entries still dispatches "timedMetadata" with
    // an empty list.
    final ArrayList<Map<String, Object>> timedMetadataArrayList = new ArrayList<>();
    for (int i = 0; i < metadata.length(); i++) {
      final Metadata.Entry metadataEntry = metadata.get(i);
      if (metadataEntry instanceof Id3Frame) {
        String value = "";
        if (metadataEntry instanceof TextInformationFrame) {
          value = ((TextInformationFrame) metadataEntry).value;
        }
        final Id3Frame id3Frame = (Id3Frame) metadataEntry;
        final Map<String, Object> timedMetadata = new HashMap<>();
        timedMetadata.put("identifier", id3Frame.id);
        timedMetadata.put("value", value);
        timedMetadataArrayList.add(timedMetadata);
      } else if (metadataEntry instanceof EventMessage) {
        final Map<String, Object> timedMetadata = new HashMap<>();
        timedMetadata.put("identifier", ((EventMessage) metadataEntry).schemeIdUri);
        timedMetadata.put("value", ((EventMessage) metadataEntry).value);
        timedMetadataArrayList.add(timedMetadata);
      }
    }
    final Map<String, Object> params = new HashMap<>();
    params.put("timedMetadataList", timedMetadataArrayList);
    dispatchEvent("timedMetadata", params);
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
    log(Log.INFO, "ExoPlayer:onLoadingChanged", String.valueOf(isLoading));
  }

  @Override
  public void setTextTracks(@NonNull ArrayList<Map<String, Object>> tracks) {
    // The list goes through a raw cast to the manager's static handler and is not stored on this
    // view.
    TrackSelectionManager.handleTracks((ArrayList) tracks);
  }

  @Override
  public void setPlayBackRate(float playBackRate) {
    // A rate of zero is ignored, and nothing happens while getPlayer returns null. Pitch stays at
    // 1, so only the speed changes.
    if (playBackRate == 0) {
      return;
    }
    ExoPlayer player = getPlayer();
    if (player != null) {
      player.setPlaybackParameters(new PlaybackParameters(playBackRate, 1f));
    }
  }

  /**
   * Public and final so that collaborators can report a selection, but nothing is dispatched
   * without a player. The map starts with the actual and maximum bitrates, then putSelectedTrack
   * adds the chosen track's fields to it. Level 4 is the same as Log.INFO.
   */
  public final void onTrackSelected(@NonNull Format trackFormat, @NonNull TrackGroup trackGroup) {
    if (getPlayer() != null) {
      final Map<String, Object> params = new HashMap<>();
      params.put("actualBitrate", retryManager.getActualBitrate());
      params.put("maxBitrate", trackSelectionManager.getMaxBitrate());
      TrackSelectionManager.putSelectedTrack(trackGroup, trackFormat, params);
      dispatchEvent("onTrackSelected", params);
      log(4, "onTrackSelected  ", trackFormat.toString());
    }
  }

  @Override
  public void onTracksChanged(@NonNull Tracks tracks) {
    // The default interface method runs first. The event's track lists come from the selection
    // manager, not from the Tracks argument, which is only logged.
    Player.Listener.super.onTracksChanged(tracks);
    if (getPlayer() != null) {
      final Map<String, Object> params = new HashMap<>();
      params.put("audioTrackInfo", trackSelectionManager.getAudioTracks());
      params.put("videoTrackInfo", trackSelectionManager.getVideoTracks());
      params.put("textTrackInfo", trackSelectionManager.getTextTracks());
      params.put("actualBitrate", retryManager.getActualBitrate());
      params.put("maxBitrate", trackSelectionManager.getMaxBitrate());
      dispatchEvent("videoInfoKnown", params);
      log(4, "onTracksChanged  ", tracks.toString());
    }
  }

  /**
   * Returns false at this level; subclasses can override it to report their own release state.
   */
  public boolean isReleased() {
    return false;
  }

}
