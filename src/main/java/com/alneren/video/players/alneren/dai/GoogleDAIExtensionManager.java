/*
 * Connects IMA ad loading to the ExoPlayer of an FCBaseExoPlayerView, in client-side or
 * server-side form, and forwards ad callbacks to that view as named events. initClientSide or
 * initServerSide builds the loader, binds it to the player's ExoPlayer and registers it with the
 * given DefaultMediaSourceFactory. release unbinds and frees whichever loaders exist. As listener
 * for ads-manager, ad-event and ad-error callbacks, it classifies events through AdEventClassifier
 * and tracks whether an ad is playing. It can also hide the ad view group, and it sends cue
 * points, ad events and errors through dispatchEvent. Both init paths pass the ExoPlayer to
 * ParameterChecks.checkNotNull before binding it.
 */
package com.alneren.video.players.alneren.dai;

import android.content.Context;
import android.view.View;

import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.HashMap;
import java.util.Map;

import common.AdEventClassifier;
import common.AdEventStrategy;
import common.AdsManagerLoadedListener;
import common.ImaAdsLoader;
import common.ParameterChecks;
import common.SdkLog;
import common.ServerSideAdsLoader;
import o.ThrowableFormatter;

public final class GoogleDAIExtensionManager
        implements AdsManagerLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    private final Context context;
    private final AdViewProvider adViewProvider;
    private final FCBaseExoPlayerView player;

    private ImaAdsLoader imaAdsLoader;
    private ServerSideAdsLoader.Session serverSideAdsSession;
    private ServerSideAdsLoader.MediaSourceFactory serverSideFactory;
    private DefaultMediaSourceFactory mediaSourceFactory;

    /**
     * Passed only to AdEventClassifier; it does not choose which init path runs.
     */
    private final boolean serverSide;
    private final boolean keepAdViewGroupVisible;
    /**
     * Set by either init method and cleared by release.
     */
    private boolean initialized;
    private boolean adPlaying;

    public GoogleDAIExtensionManager(Context context,
                                     AdViewProvider adViewProvider,
                                     FCBaseExoPlayerView player,
                                     boolean serverSide,
                                     boolean keepAdViewGroupVisible) {
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.player = player;
        this.serverSide = serverSide;
        this.keepAdViewGroupVisible = keepAdViewGroupVisible;
    }

    /**
     * Assigned only by the server-side path, so it stays null after client-side init.
     */
    public final DefaultMediaSourceFactory getMediaSourceFactory() {
        return this.mediaSourceFactory;
    }

    public final void initServerSide(DefaultMediaSourceFactory mediaSourceFactory) {
        this.createServerSideLoader(mediaSourceFactory);
        this.initialized = true;
    }

    public final void initClientSide(DefaultMediaSourceFactory mediaSourceFactory) {
        this.createClientSideLoader(mediaSourceFactory);
        this.initialized = true;
    }

    private final void createClientSideLoader(DefaultMediaSourceFactory mediaSourceFactory) {
        ImaAdsLoader.Builder builder = new ImaAdsLoader.Builder(this.context);
        builder.setEnabled(true);
        builder.setAdsManagerLoadedListener(this);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);
        this.imaAdsLoader = builder.build();
        ImaAdsLoader adsLoader = this.imaAdsLoader;
        if (adsLoader != null) {
            ExoPlayer exoPlayer = this.player.getExoPlayer();
            ParameterChecks.checkNotNull(exoPlayer);
            adsLoader.setPlayer(exoPlayer);
        }

        // The lambda ignores the AdsConfiguration and returns the same imaAdsLoader for every
        // media item. After release that field is null.
        mediaSourceFactory.setLocalAdInsertionComponents((it) -> {
            return provideAdsLoader(GoogleDAIExtensionManager.this, it);
        }, this.adViewProvider);
    }

    private static final AdsLoader provideAdsLoader(GoogleDAIExtensionManager manager, MediaItem.AdsConfiguration it) {
        return (AdsLoader) manager.imaAdsLoader;
    }

    private final void createServerSideLoader(DefaultMediaSourceFactory mediaSourceFactory) {
        ServerSideAdsLoader.Session.Builder builder =
                new ServerSideAdsLoader.Session.Builder(this.context, this.adViewProvider);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);
        ServerSideAdsLoader.Session session = builder.build();
        this.serverSideAdsSession = session;
        ParameterChecks.checkNotNull(session);
        // Wraps the given factory so server-side ad streams go through the session. The setter's
        // return value is stored as the factory that getMediaSourceFactory hands out.
        this.serverSideFactory = new ServerSideAdsLoader.MediaSourceFactory(session, (MediaSource.Factory) mediaSourceFactory);
        this.mediaSourceFactory = mediaSourceFactory.setServerSideAdInsertionMediaSourceFactory((MediaSource.Factory) this.serverSideFactory);
        ServerSideAdsLoader.Session currentSession = this.serverSideAdsSession;
        if (currentSession != null) {
            ExoPlayer exoPlayer = this.player.getExoPlayer();
            ParameterChecks.checkNotNull(exoPlayer);
            currentSession.setPlayer(exoPlayer);
        }
    }

    /**
     * True only after server-side init. release clears neither field, so this stays true after
     * release.
     */
    public final boolean isServerSideReady() {
        return this.serverSideFactory != null && this.mediaSourceFactory != null;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final boolean isAdPlaying() {
        return this.adPlaying;
    }

    /**
     * Each loader is unbound from the player before it is released, then its field is nulled. A
     * second call only resets the flag. serverSideFactory and mediaSourceFactory are kept.
     */
    public final void release() {
        this.initialized = false;
        ServerSideAdsLoader.Session session = this.serverSideAdsSession;
        if (session != null) {
            session.setPlayer(null);
        }
        session = this.serverSideAdsSession;
        if (session != null) {
            session.release();
        }

        this.serverSideAdsSession = null;
        ImaAdsLoader adsLoader = this.imaAdsLoader;
        if (adsLoader != null) {
            adsLoader.setPlayer(null);
        }

        adsLoader = this.imaAdsLoader;
        if (adsLoader != null) {
            adsLoader.release();
        }

        this.imaAdsLoader = null;
    }

    @Override
    public void onAdsManagerLoaded(AdsManager adsManager) {
        // Cue points are sent only when a client-side loader exists; in server-side mode
        // imaAdsLoader is null and the callback does nothing.
        if (this.imaAdsLoader != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("cuePoints", adsManager.getAdCuePoints());
            this.player.dispatchEvent("onCuePointsChanged", data);
        }

    }

    @Override
    public void onAdEvent(AdEvent event) {
        logEvent(2, "onAdEvent", "event " + event);
        AdEventStrategy type = AdEventClassifier.classify(event, this.adViewProvider, this.serverSide);
        if (type != null) {
            // Start is checked before end, so a type that counts as both leaves adPlaying false.
            if (AdEventClassifier.isAdStart(type)) {
                this.adPlaying = true;
                if (!this.keepAdViewGroupVisible) {
                    View adViewGroup = this.adViewProvider.getAdViewGroup();
                    if (adViewGroup != null) {
                        // 8 is View.GONE. The group is hidden at ad start unless
                        // keepAdViewGroupVisible is set, and nothing here makes it visible again.
                        adViewGroup.setVisibility(8);
                    }
                }
            }

            if (AdEventClassifier.isAdEnd(type)) {
                this.adPlaying = false;
            }

            // Events the classifier maps to null are logged but not forwarded.
            this.player.dispatchEvent(type.getEventName(), type.getEventData());
        }

    }

    @Override
    public void onAdError(AdErrorEvent errorEvent) {
        Map<String, Object> data = new HashMap<>();
        // A null event or error still dispatches adsLoadError, with all three values null.
        AdError error = errorEvent != null ? errorEvent.getError() : null;
        data.put("errorCode", error != null ? error.getErrorCode() : null);
        data.put("errorMessage", error != null ? error.getLocalizedMessage() : null);
        data.put("stackTrace", error != null ? ThrowableFormatter.getStackTraceString(error) : null);
        this.player.dispatchEvent("adsLoadError", data);
        // The levels 2 and 6 equal Android's Log.VERBOSE and Log.ERROR values.
        logEvent(6, "onAdError", "add error event " + errorEvent);
    }

    private static void logEvent(int type, String methodName, String extraString) {
        SdkLog.getInstance().getLogger().log(type, "GoogleDAIManager ", " methodName-" + methodName + " extraString- " + extraString);
    }

    public enum AdsType {
        CLIENT_SIDE,
        SERVER_SIDE
    }
}
