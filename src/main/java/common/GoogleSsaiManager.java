/*
 * Bridges the IMA server-side ad insertion SDK with an ExoPlayer-backed player view for one
 * stream. The constructor builds SDK settings, a VideoStreamPlayer adapter and its display
 * container, hooks an ExoPlayer metadata listener and creates the ads loader last. loadSource then
 * requests a live stream, and the SDK hands the stream URL back through the adapter's loadUrl to
 * the StreamCallback. Once onAdsManagerLoaded runs, ad events are mapped and dispatched on the
 * player view. Ad errors go both to the StreamCallback and out as an adsLoadError event. The
 * callbacks list is shared by the adapter, the metadata listener and the notify methods.
 */
package common;

import android.content.Context;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSsaiManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
   private final AdViewProvider adViewProvider;
   private AdsLoader adsLoader;
   /**
    * SDK callbacks registered through the adapter's addCallback; the metadata listener and
    * notifyPause/notifyResume send to every entry.
    */
   private final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
   /**
    * Set by loadSource and null before it, so loadUrl and onAdError skip it until a source is
    * loaded.
    */
   private StreamCallback callback;
   private final boolean isLive;
   /**
    * Taken once from the player view; when null, no metadata listener is added and the adapter's
    * pause, resume and seek do nothing.
    */
   private final ExoPlayer exoPlayer;
   private StreamDisplayContainer displayContainer;
   private final FCBaseExoPlayerView player;
   private final ImaSdkFactory sdkFactory;
   /**
    * Set by onAdsManagerLoaded and destroyed, then nulled, in release.
    */
   private StreamManager streamManager;
   private VideoSource videoSource;
   private Player.Listener playerListener;

   public GoogleSsaiManager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean isLive) {
      this.adViewProvider = adViewProvider;
      this.player = player;
      this.isLive = isLive;
      this.callbacks = new ArrayList<>();
      this.sdkFactory = ImaSdkFactory.getInstance();
      this.exoPlayer = this.player.getExoPlayer();
      ImaSdkSettings sdkSettings = this.sdkFactory.createImaSdkSettings();
      sdkSettings.setPlayerType("FCVideoPlayer");
      VideoStreamPlayer streamPlayer = this.createStreamPlayer();
      // The container pairs the ad view group with the adapter, so the SDK drives playback through
      // createStreamPlayer's methods.
      this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(this.adViewProvider.getAdViewGroup(), streamPlayer);
      if (this.exoPlayer != null) {
         this.playerListener = (Player.Listener)(new Player.Listener() {
            @Override
            public void onMetadata(Metadata metadata) {
               int len = metadata.length();

               for(int index = 0; index < len; ++index) {
                  Metadata.Entry entry = metadata.get(index);
                  GoogleSsaiManager.log(4, "onMetadata", entry.toString());
                  // Only frames with the TXXX id are forwarded, as their value string, to every
                  // callback; other ID3 frames are only logged.
                  if (entry instanceof TextInformationFrame) {
                     TextInformationFrame frame = (TextInformationFrame)entry;
                     if ("TXXX".equals(frame.id)) {
                        for (VideoStreamPlayer.VideoStreamPlayerCallback callback : GoogleSsaiManager.this.callbacks) {
                           callback.onUserTextReceived(frame.value);
                        }
                     }
                  } else if (entry instanceof EventMessage) {
                     // Event message payloads are decoded to text with TextCharsets.DEFAULT and
                     // forwarded the same way; any other entry type is only logged.
                     byte[] messageData = ((EventMessage)entry).messageData;
                     String text = new String(messageData, TextCharsets.DEFAULT);
                     for (VideoStreamPlayer.VideoStreamPlayerCallback callback : GoogleSsaiManager.this.callbacks) {
                        callback.onUserTextReceived(text);
                     }
                  }
               }

            }
         });
         // The listener is kept in a field so release can remove the same instance.
         this.exoPlayer.addListener(this.playerListener);
      }

      // Created after the container exists; loadSource checks it for null because release sets it
      // to null.
      this.adsLoader = this.sdkFactory.createAdsLoader(context, sdkSettings, this.displayContainer);
   }

   // static accessors used by the anonymous player callbacks
   public static final FCBaseExoPlayerView playerOf(GoogleSsaiManager manager) {
      return manager.player;
   }

   public static final ExoPlayer exoPlayerOf(GoogleSsaiManager manager) {
      return manager.exoPlayer;
   }

   public static final ArrayList callbacksOf(GoogleSsaiManager manager) {
      return manager.callbacks;
   }

   public static final StreamCallback callbackOf(GoogleSsaiManager manager) {
      return manager.callback;
   }

   /**
    * After release the loader is null, so the call only stores the source and callback and
    * requests nothing.
    */
   public final void loadSource(VideoSource vSource, StreamCallback callback) {
      this.videoSource = vSource;
      this.callback = callback;
      if (this.adsLoader != null) {
         this.adsLoader.addAdErrorListener((AdErrorEvent.AdErrorListener)this);
      }

      if (this.adsLoader != null) {
         this.adsLoader.addAdsLoadedListener((AdsLoader.AdsLoadedListener)this);
      }

      if (this.adsLoader != null) {
         this.adsLoader.requestStream(this.createStreamRequest(this.videoSource));
      }

   }

   private final StreamRequest createStreamRequest(VideoSource source) {
      // Always a live stream request keyed by the source's asset key, with a null second argument.
      StreamRequest streamRequest = this.sdkFactory.createLiveStreamRequest(source.getAssetKey(), (String)null);
      // the format is picked from the video type and set on the request
      StreamRequest.StreamFormat format = source.getVideoType() == VideoType.HLS ? StreamRequest.StreamFormat.HLS : StreamRequest.StreamFormat.DASH;
      // For example, VideoType.HLS gives HLS; any other type, null included, falls to DASH.
      streamRequest.setFormat(format);
      return streamRequest;
   }

   private final VideoStreamPlayer createStreamPlayer() {
      // The adapter through which the SDK controls playback: it pauses, resumes and seeks the
      // ExoPlayer, reads progress from the player view and passes the stream URL to the
      // StreamCallback.
      return (VideoStreamPlayer)(new VideoStreamPlayer() {
         @Override
         public void loadUrl(String url, List subtitles) {
            GoogleSsaiManager.log(4, "loadUrl", "");
            StreamCallback streamCallback = GoogleSsaiManager.callbackOf(GoogleSsaiManager.this);
            // Before loadSource there is no callback, so the URL is dropped.
            if (streamCallback != null) {
               streamCallback.onUrl(url);
            }

         }

         @Override
         public void pause() {
            ExoPlayer player = GoogleSsaiManager.exoPlayerOf(GoogleSsaiManager.this);
            if (player != null) {
               player.pause();
            }

         }

         @Override
         public void resume() {
            ExoPlayer player = GoogleSsaiManager.exoPlayerOf(GoogleSsaiManager.this);
            if (player != null) {
               player.play();
            }

         }

         @Override
         public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
            GoogleSsaiManager.callbacksOf(GoogleSsaiManager.this).add(videoStreamPlayerCallback);
         }

         @Override
         public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
            GoogleSsaiManager.callbacksOf(GoogleSsaiManager.this).remove(videoStreamPlayerCallback);
         }

         @Override
         public void onAdBreakStarted() {
            GoogleSsaiManager.log(4, "onAdBreakStarted", "");
         }

         @Override
         public void onAdBreakEnded() {
            // Only logs, and only when an ExoPlayer exists.
            if (GoogleSsaiManager.exoPlayerOf(GoogleSsaiManager.this) != null) {
               GoogleSsaiManager.log(4, "onAdBreakEnded", "");
            }

         }

         @Override
         public void onAdPeriodStarted() {
            GoogleSsaiManager.log(4, "onAdPeriodStarted", "");
         }

         @Override
         public void onAdPeriodEnded() {
            GoogleSsaiManager.log(4, "onAdPeriodEnded", "");
         }

         @Override
         public void seek(long timeMs) {
            GoogleSsaiManager.log(4, "seek", "");
            ExoPlayer player = GoogleSsaiManager.exoPlayerOf(GoogleSsaiManager.this);
            if (player != null) {
               player.seekTo(timeMs);
            }

         }

         @Override
         public VideoProgressUpdate getContentProgress() {
            VideoProgressUpdate update;
            // Progress is not ready without an ExoPlayer; otherwise position and duration come
            // from the player view, not from the ExoPlayer.
            if (GoogleSsaiManager.exoPlayerOf(GoogleSsaiManager.this) == null) {
               update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            } else {
               update = new VideoProgressUpdate(GoogleSsaiManager.playerOf(GoogleSsaiManager.this).getCurrentPosition(), GoogleSsaiManager.playerOf(GoogleSsaiManager.this).getDuration());
            }

            return update;
         }

         @Override
         public int getVolume() {
            // Reports a fixed volume of 100 whatever the player's actual volume.
            return 100;
         }
      });
   }

   @Override
   public void onAdEvent(AdEvent event) {
      log(4, "onAdEvent", "event " + event);
      // The mapper may return null; such events are only logged, not dispatched.
      MappedAdEvent mappedEvent = AdEventMapper.mapEvent(event, this.adViewProvider, this.isLive);
      if (mappedEvent != null) {
         this.player.dispatchEvent(mappedEvent.getEventName(), mappedEvent.getEventData());
      }

   }

   @Override
   public void onAdError(AdErrorEvent event) {
      StringBuilder builder = new StringBuilder();
      // The log line is the event, a separator, the error message and a trailing quote; the
      // message stays null when the event or its error is null.
      builder.append(event).append(" \\n ");
      String message = null;
      if (event != null) {
         AdError error = event.getError();
         if (error != null) {
            message = error.getMessage();
         }
      }

      log(4, "onAdError", builder.append(message).append('"').toString());
      StreamCallback streamCallback = this.callback;
      if (streamCallback != null) {
         // The stream callback hears of the error before the player view gets its adsLoadError
         // event.
         streamCallback.onError();
      }

      // Each of the three keys is always put, holding null when the event or its error is missing.
      Map<String, Object> params = new HashMap<>();
      AdError.AdErrorCode errorCode = null;
      if (event != null) {
         AdError error = event.getError();
         if (error != null) {
            errorCode = error.getErrorCode();
         }
      }

      params.put("errorCode", errorCode);
      String localizedMessage = null;
      if (event != null) {
         AdError error = event.getError();
         if (error != null) {
            localizedMessage = error.getLocalizedMessage();
         }
      }

      params.put("errorMessage", localizedMessage);
      String stackTrace = null;
      if (event != null) {
         AdError error = event.getError();
         if (error != null) {
            stackTrace = ThrowableFormatter.stackTraceToString((Throwable)error);
         }
      }

      params.put("stackTrace", stackTrace);
      this.player.dispatchEvent("adsLoadError", params);
   }

   @Override
   public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
      StreamManager loadedManager;
      if (event != null) {
         loadedManager = event.getStreamManager();
      } else {
         loadedManager = null;
      }

      this.streamManager = loadedManager;
      if (loadedManager != null) {
         // Listeners are attached before init, so events from the loaded manager reach onAdEvent
         // and onAdError; a null event or manager leaves streamManager null.
         loadedManager.addAdErrorListener((AdErrorEvent.AdErrorListener)this);
         loadedManager.addAdEventListener((AdEvent.AdEventListener)this);
         loadedManager.init();
      }

   }

   /**
    * Releases the loader, destroys the stream manager and nulls both. A second call finds both
    * null and does nothing. The callbacks stay attached; the ExoPlayer listener is removed.
    */
   public final void release() {
      if (this.adsLoader != null) {
         this.adsLoader.release();
      }

      this.adsLoader = null;
      if (this.streamManager != null) {
         this.streamManager.destroy();
      }

      this.streamManager = null;
      if (this.exoPlayer != null && this.playerListener != null) {
         this.exoPlayer.removeListener(this.playerListener);
      }

      this.playerListener = null;
   }

   /**
    * Forwards a pause of the host player to every registered SDK callback; with none registered it
    * does nothing.
    */
   public final void notifyPause() {
      for (VideoStreamPlayer.VideoStreamPlayerCallback callback : this.callbacks) {
         callback.onPause();
      }

   }

   /**
    * The resume counterpart of notifyPause, sent to the same list.
    */
   public final void notifyResume() {
      for (VideoStreamPlayer.VideoStreamPlayerCallback callback : this.callbacks) {
         callback.onResume();
      }

   }

   /**
    * Every message uses the tag GoogleSSAIV3Manager; for example log(4, "seek", "") writes "seek "
    * as the method name, a space, then the message.
    */
   public static void log(int level, String methodName, String message) {
      LogManager.getInstance().getLogger().log(level, "GoogleSSAIV3Manager", methodName + ' ' + message);
   }

   /**
    * onUrl receives the URL the SDK passes to loadUrl; onError is called for each ad error from
    * the loader or the stream manager.
    */
   public interface StreamCallback {
      void onUrl(String url);

      void onError();
   }
}
