/*
 * Builds an ExoPlayer MediaSource for a VideoSource and reports back through MediaSourceCallback.
 * createMediaSource chooses among a direct build, a build with ad or DAI setup through
 * GoogleDAIExtensionManager, and an asynchronous Google SSAI stream request whose returned URL is
 * then built the same way. Every build runs prepareSource first, which fills the data source
 * factory, URI, media item and media source factory that the build step reads, then stores the
 * result for getMediaSource before calling onReady. A static set of source hash codes, shared by
 * all instances, keeps ads from being initialised twice for the same source.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.HashSet;
import java.util.Objects;

public final class MediaSourceManager
{
  // Hash codes of video sources whose ads have already been set up
  private static final HashSet<Integer> processedSourceHashes = new HashSet<>();
  private final Context context;
  /**
   * mediaSourceFactory, mediaItem, dataSourceFactory and sourceUri are rewritten by every
   * prepareSource call and are null before the first one; mediaSource is set only when a build
   * finishes.
   */
  private MediaSource.Factory mediaSourceFactory;
  private MediaSource mediaSource;
  private MediaItem mediaItem;
  private DataSource.Factory dataSourceFactory;
  private Uri sourceUri;
  private final GoogleDAIExtensionManager daiExtensionManager;
  private final GoogleSSAIV3Manager ssaiManager;
  /**
   * Fixed at 3 by the constructor and handed to LoadErrorPolicies.withRetryCount for every factory
   * that createMediaSourceFactory builds.
   */
  private final int retryCount;
  
  public MediaSourceManager(Context context, GoogleDAIExtensionManager daiExtensionManager, GoogleSSAIV3Manager ssaiManager)
  {
    this.context = context;
    this.daiExtensionManager = daiExtensionManager;
    this.ssaiManager = ssaiManager;
    this.retryCount = 3;
  }
  
  /**
   * Null until a build path has called onReady; on the stream-request path it keeps any earlier
   * value until onPlayUrl arrives.
   */
  public final MediaSource getMediaSource()
  {
    return this.mediaSource;
  }
  
  /**
   * Example: SSAI on with the Google provider and IMA_DAI_CORE goes to the asynchronous
   * requestDaiUrl; SSAI on with any other provider or SDK type, or ads on alone, goes to
   * createMediaSourceWithDai; with both off the source is built directly and onReady fires before
   * this method returns.
   */
  public final void createMediaSource(VideoSource videoSource, MediaSourceCallback callback)
  {
    if ((videoSource.getSsai().isEnabled()) || (videoSource.getAds().isEnabled()))
    {
      if (videoSource.getSsai().isEnabled()) {
        if ((Objects.equals(videoSource.getSsai().getProvider(), SSAI.Companion.getGoogleProvider())) && (videoSource.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_CORE))
        {
          requestDaiUrl(videoSource, callback);
          return;
        }
      }
      createMediaSourceWithDai(videoSource, callback);
      return;
    }
    prepareSource(videoSource);
    buildMediaSource(callback);
  }
  
  /**
   * Order matters: createMediaSourceFactory reads the dataSourceFactory set first, and both the
   * item and the factory use the URI resolved second.
   */
  private final void prepareSource(VideoSource videoSource)
  {
    this.dataSourceFactory = createDataSourceFactory(videoSource);
    this.sourceUri = resolveUri(videoSource);
    this.mediaItem = buildMediaItem(this.sourceUri, videoSource);
    this.mediaSourceFactory = createMediaSourceFactory(this.sourceUri, videoSource);
  }
  
  private final void buildMediaSource(MediaSourceCallback callback)
  {
    MediaSource.Factory factory = this.mediaSourceFactory;
    MediaItem item = this.mediaItem;
    this.mediaSource = factory.createMediaSource(item);
    callback.onReady();
  }
  
  /**
   * prepareSource must run before registerDai and initDai, which take the factory it built; for a
   * Google SSAI or ads source createMediaSourceFactory returns a DefaultMediaSourceFactory, so the
   * null checks pass.
   */
  private final void createMediaSourceWithDai(VideoSource videoSource, MediaSourceCallback callback)
  {
    prepareSource(videoSource);
    registerDai(videoSource);
    if ((videoSource.getSsai().isEnabled()) && (Objects.equals(videoSource.getSsai().getProvider(), SSAI.Companion.getGoogleProvider())) && (videoSource.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_EXTENSION))
    {
      GoogleDAIExtensionManager manager = this.daiExtensionManager;
      DefaultMediaSourceFactory defaultFactory = getDefaultMediaSourceFactory();
      Objects.requireNonNull(defaultFactory);
      manager.initDai(defaultFactory);
      // The stream id is read only after initDai and is copied onto the SSAI settings of the
      // source.
      videoSource.getSsai().setStreamId(this.daiExtensionManager.getStreamId());
    }
    MediaSource newMediaSource;
    // Any enabled SSAI, of any provider, builds from the DAI manager's factory and throws
    // NullPointerException if that factory is null; otherwise the locally prepared factory is
    // used.
    if (videoSource.getSsai().isEnabled())
    {
      DefaultMediaSourceFactory daiFactory = this.daiExtensionManager.getMediaSourceFactory();
      Objects.requireNonNull(daiFactory);
      MediaItem item = this.mediaItem;
      newMediaSource = daiFactory.createMediaSource(item);
    }
    else
    {
      MediaSource.Factory factory = this.mediaSourceFactory;
      MediaItem item = this.mediaItem;
      newMediaSource = factory.createMediaSource(item);
    }
    this.mediaSource = newMediaSource;
    callback.onReady();
  }
  
  /**
   * Returns at once; ssaiManager calls back later and either rebuilds the source or reports
   * onAdFailed, in which case no source is built.
   */
  private final void requestDaiUrl(final VideoSource videoSource, final MediaSourceCallback callback)
  {
    this.ssaiManager.requestStream(videoSource, new GoogleSSAIV3Manager.Callback()
    {
      @Override
      public void onPlayUrl(String daiUrl)
      {
        MediaSourceManager.log(4, "playUrl", "player call back " + daiUrl);
        // Example: a returned URL ending in stream.m3u8 with query params a=1 becomes
        // stream.m3u8?a=1; the rebuild that follows lets resolveUri pick this SSAI URI when
        // isSsaiUriValid accepts it.
        videoSource.getSsai().setSsaiUrl(daiUrl + '?' + videoSource.getSsai().getQueryParams());
        prepareSource(videoSource);
        registerDai(videoSource);
        buildMediaSource(callback);
      }
      
      @Override
      public void onAdFailed()
      {
        MediaSourceManager.log(4, "onAdFailed", "player call back");
        callback.onAdFailed();
      }
    });
  }
  
  private final void registerDai(VideoSource videoSource)
  {
    // Ads are set up only when enabled with a non-empty tag URL, for a hashCode not seen before,
    // and when the ad settings mode is not 3. The hash is recorded before initAds and the static
    // set is never cleared here, so a source with an equal hashCode is skipped afterwards on any
    // instance.
    if ((videoSource.getAds().isEnabled()) && (!TextUtils.isEmpty(videoSource.getAds().getAdTagUrl())) && (!processedSourceHashes.contains(videoSource.hashCode()))) {
      if (PlayerSdk.getInstance().getConfig().getAdSettings().getMode() != 3)
      {
        processedSourceHashes.add(videoSource.hashCode());
        GoogleDAIExtensionManager manager = this.daiExtensionManager;
        DefaultMediaSourceFactory defaultFactory = getDefaultMediaSourceFactory();
        Objects.requireNonNull(defaultFactory);
        manager.initAds(defaultFactory);
      }
    }
  }
  
  private static Uri resolveUri(VideoSource videoSource)
  {
    Uri uri;
    // The SSAI URI is used only when SSAI is enabled and isSsaiUriValid holds; otherwise the plain
    // URL of the source is parsed.
    if ((videoSource.getSsai().isEnabled()) && (videoSource.getSsai().isSsaiUriValid())) {
      uri = videoSource.getSsai().getSsaiUri();
    } else {
      uri = Uri.parse(videoSource.getUrl());
    }
    return uri;
  }
  
  /**
   * Returns null when prepareSource has not run, or when it built a DASH, SmoothStreaming, HLS or
   * progressive factory instead of a DefaultMediaSourceFactory.
   */
  private final DefaultMediaSourceFactory getDefaultMediaSourceFactory()
  {
    DefaultMediaSourceFactory defaultFactory = null;
    MediaSource.Factory factory;
    if (this.mediaSourceFactory != null)
    {
      factory = this.mediaSourceFactory;
      if ((factory instanceof DefaultMediaSourceFactory))
      {
        factory = this.mediaSourceFactory;
        defaultFactory = (DefaultMediaSourceFactory)factory;
      }
    }
    return defaultFactory;
  }
  
  private final DataSource.Factory createDataSourceFactory(VideoSource videoSource)
  {
    DataSource.Factory factory = PlayerSdk.getInstance().getDataSourceProvider().createFactory(this.context, videoSource.getUserAgent(), videoSource.getRequestHeaders());
    return factory;
  }
  
  private static MediaItem buildMediaItem(Uri uri, VideoSource videoSource)
  {
    MediaItem.Builder builder = new MediaItem.Builder().setUri(uri);
    if (videoSource.getAds().isEnabled())
    {
      // A failure while building the ads configuration is printed and swallowed, so the item is
      // built without ads rather than failing.
      try
      {
        builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(videoSource.getAds().getAdTagUrl())).build());
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    // Any DRM details switch the item to Widevine with the given license URL and multi-session,
    // and force the DASH MIME type whatever the URI suffix.
    if (videoSource.getDrmDetails() != null)
    {
      DRMDetails drmDetails = videoSource.getDrmDetails();
      MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(drmDetails != null ? drmDetails.getLicenseUrl() : null).setMultiSession(true);
      builder.setDrmConfiguration(drmBuilder.build()).setMimeType("application/dash+xml");
    }
    MediaItem item = builder.build();
    return item;
  }
  
  private final MediaSource.Factory createMediaSourceFactory(Uri uri, VideoSource videoSource)
  {
    // The format hint is the last path segment, or the format query parameter when the path has
    // none.
    String str = uri.getLastPathSegment();
    if (str == null) {
      str = uri.getQueryParameter("format");
    }
    // Google SSAI streams and streams with ads go through the default factory
    if (((videoSource.getSsai().isEnabled()) && (Objects.equals(videoSource.getSsai().getProvider(), SSAI.Companion.getGoogleProvider()))) || (videoSource.getAds().isEnabled()))
    {
      // This branch ignores the format hint; the default factory gets the same retry policy as the
      // format-specific ones below.
      DefaultMediaSourceFactory defaultFactory = new DefaultMediaSourceFactory(this.dataSourceFactory);
      defaultFactory.setLoadErrorHandlingPolicy(LoadErrorPolicies.Companion.withRetryCount(this.retryCount));
      return (MediaSource.Factory)defaultFactory;
    }
    int i;
    // Example: a hint ending in .mpd infers 0 and gets a DASH factory, and one ending in .m3u8
    // infers 2 and gets HLS; an empty hint becomes 5, which matches no case, so the method throws.
    if (!TextUtils.isEmpty(str)) {
      i = Util.inferContentType(str);
    } else {
      i = 5;
    }
    switch (i)
    {
    case 0: 
      DataSource.Factory factory = this.dataSourceFactory;
      return (MediaSource.Factory)new DashMediaSource.Factory((DashChunkSource.Factory)new DefaultDashChunkSource.Factory(factory), this.dataSourceFactory).setLoadErrorHandlingPolicy(LoadErrorPolicies.Companion.withRetryCount(this.retryCount));
    case 1: 
      factory = this.dataSourceFactory;
      return (MediaSource.Factory)new SsMediaSource.Factory((SsChunkSource.Factory)new DefaultSsChunkSource.Factory(factory), this.dataSourceFactory).setLoadErrorHandlingPolicy(LoadErrorPolicies.Companion.withRetryCount(this.retryCount));
    case 2: 
      factory = this.dataSourceFactory;
      // Chunkless preparation lets HLS prepare from the master playlist without first loading
      // media chunks.
      return (MediaSource.Factory)new HlsMediaSource.Factory(factory).setAllowChunklessPreparation(true).setLoadErrorHandlingPolicy(LoadErrorPolicies.Companion.withRetryCount(this.retryCount));
    case 4: 
      factory = this.dataSourceFactory;
      return (MediaSource.Factory)new ProgressiveMediaSource.Factory(factory).setLoadErrorHandlingPolicy(LoadErrorPolicies.Companion.withRetryCount(this.retryCount));
    }
    throw new IllegalStateException("Unsupported type: " + i);
  }
  
  public static void log(int priority, String methodName, String extraString)
  {
    // Every message goes out under the tag SSAI as method name, slash, text; for example log(4,
    // "onAdFailed", "player call back") logs "onAdFailed / player call back".
    PlayerSdk.getInstance().getLogger().log(priority, "SSAI", methodName + " / " + extraString);
  }
  
  /**
   * onReady follows assignment of mediaSource; onAdFailed is raised only when the stream request
   * of the IMA_DAI_CORE path fails.
   */
  public static abstract interface MediaSourceCallback
  {
    public abstract void onReady();
    
    public abstract void onAdFailed();
  }
}
