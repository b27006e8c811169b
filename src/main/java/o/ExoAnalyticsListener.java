/*
 * Listens to ExoPlayer load, format and bandwidth callbacks and writes load activity to the
 * injected PlayerLogger. It also forwards "httpLoadError" and "bandwidthReport" events to a player
 * view held only weakly. Failed URLs and their status codes are kept in requestInfo so that a
 * repeated failure with the same status is reported once, and every completed load clears that
 * memory. Peak bitrates per track type build up in fields that start at -1, and a total is
 * reported once both audio and video are known. Calling release() drops the view, after which
 * events are no longer sent, though logging goes on.
 */
package o;

import com.alneren.video.base.PlayerView;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import app.PlayerLogger;
import common.StringChecks;
import kotlin.ExceptionsKt;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExoAnalyticsListener implements AnalyticsListener, BandwidthMeter.EventListener {
    private final PlayerLogger logger;

    /**
     * Held weakly so this listener does not keep the view alive; once it is cleared or collected,
     * events are silently dropped.
     */
    private final WeakReference<FCBaseExoPlayerView> playerViewRef;

    /**
     * A value of -1 means not yet known; because of integer division, getActualBitrate and the
     * report turn -1 into 0 (-1 / 1000 == 0).
     */
    private int totalBitrate;
    private int videoBitrate;
    private int audioBitrate;
    /**
     * Keyed by URL; each value holds "responseHeaders" and "httpStatusCode", with the status
     * stored as a String, and serves only to suppress duplicate error reports. getRequestInfo
     * hands out this live map rather than a copy.
     */
    private HashMap<String, Map<String, String>> requestInfo;

    public ExoAnalyticsListener(
            WeakReference<FCBaseExoPlayerView> exoPlayerView, PlayerLogger logger) {
        ExpressionChecks.InstrumentAction(exoPlayerView, "exoPlayerView");
        ExpressionChecks.InstrumentAction(logger, "logger");

        playerViewRef = exoPlayerView;
        this.logger = logger;
        totalBitrate = -1;
        videoBitrate = -1;
        audioBitrate = -1;
        requestInfo = new HashMap<>();
    }

    public final HashMap<String, Map<String, String>> getRequestInfo() {
        return requestInfo;
    }

    @Override
    public void onLoadCompleted(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {

        ExpressionChecks.InstrumentAction(eventTime, "eventTime");
        ExpressionChecks.InstrumentAction(loadEventInfo, "loadEventInfo");
        ExpressionChecks.InstrumentAction(mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        // Clearing here means a URL that fails again after any load completes is reported afresh,
        // even with the same status.
        requestInfo.clear();
        String url = "" + loadEventInfo.uri.toString() + "";
        Map<String, List<String>> responseHeaders = loadEventInfo.responseHeaders;
        ExpressionChecks.$values(responseHeaders, "loadEventInfo.responseHeaders");
        log(2, "FCExoAnalyticsListener", "onLoadCompleted " + url + " Response Headers " + responseHeaders);
        // Only the first completed load that carries a peak bitrate seeds the totals; after that,
        // bitrate changes come through onDownstreamFormatChanged.
        if (mediaLoadData.trackFormat != null && -1 == totalBitrate) {
            ExpressionChecks.InstrumentAction(mediaLoadData.trackFormat);
            if (mediaLoadData.trackFormat.peakBitrate >= 0) {
                recordBitrate(mediaLoadData);
            }
        }
    }

    @Override
    public void onLoadStarted(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {

        ExpressionChecks.InstrumentAction(eventTime, "eventTime");
        ExpressionChecks.InstrumentAction(loadEventInfo, "loadEventInfo");
        ExpressionChecks.InstrumentAction(mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        String url = "" + loadEventInfo.uri.toString() + "";
        log(2, "onLoadStarted", " " + url + " ");
    }

    @Override
    public void onLoadCanceled(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {

        ExpressionChecks.InstrumentAction(eventTime, "eventTime");
        ExpressionChecks.InstrumentAction(loadEventInfo, "loadEventInfo");
        ExpressionChecks.InstrumentAction(mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        String url = "" + loadEventInfo.uri.toString() + "";
        log(2, "onLoadCanceled", " " + url);
    }

    @Override
    public void onLoadError(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {

        ExpressionChecks.InstrumentAction(eventTime, "eventTime");
        ExpressionChecks.InstrumentAction(loadEventInfo, "loadEventInfo");
        ExpressionChecks.InstrumentAction(mediaLoadData, "mediaLoadData");
        ExpressionChecks.InstrumentAction(error, "error");
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        // Exceptions raised while building or sending the report are logged instead of escaping
        // into the player's callback.
        try {
            String url = "" + loadEventInfo.uri.toString() + "";
            IntentCompat.ResponseMetaData requestMetaData = IntentCompat.Companion.getResponseMetaData(url);
            HashMap requestMap = new HashMap();
            requestMap.put("responseHeaders", requestMetaData.getResponseHeaders());
            requestMap.put("httpStatusCode", String.valueOf(requestMetaData.getHttpStatusCode()));
            // Skip reporting when the same url already failed with the same status code.
            boolean isSameStatusCode = false;
            // Example: a URL fails with 404 and is stored and reported; it fails with 404 again
            // and is skipped; it fails with 503 and the entry is overwritten and reported.
            if (requestInfo.containsKey(url)) {
                Object obj = requestInfo.get(url);
                ExpressionChecks.InstrumentAction(obj);
                if (((Map) obj).containsKey("httpStatusCode")) {
                    int statusCode = requestMetaData.getHttpStatusCode();
                    Map<String, String> storedInfo = requestInfo.get(url);
                    ExpressionChecks.InstrumentAction(storedInfo);
                    isSameStatusCode =
                            String.valueOf(statusCode)
                                    .equals(storedInfo.get("httpStatusCode"));
                }
            }
            if (!isSameStatusCode) {
                requestInfo.put(url, requestMap);
                // Unlike requestMap, the status code here stays an int, and the full error detail
                // goes only to the view event.
                Map<String, Object> metaData = (Map) new HashMap();
                metaData.put("url", url);
                metaData.put("errorMessage", error.getMessage());
                metaData.put("responseHeaders", requestMetaData.getResponseHeaders());
                metaData.put("httpStatusCode", requestMetaData.getHttpStatusCode());
                metaData.put("cdnErrorType", requestMetaData.getCdnErrorType());
                metaData.put("stackTrace", ExceptionsKt.stackTraceToString((Throwable) error));
                // If the view is gone, no event is sent, but the failure is still logged below.
                PlayerView playerView = this.playerViewRef.get();
                if (playerView != null) {
                    playerView.sendEvent("httpLoadError", metaData);
                }
                log(2, "onLoadError", " " + url + " " + error.getMessage()
                        + " responseHeaders " + requestMetaData.getResponseHeaders()
                        + " httpStatusCode " + requestMetaData.getHttpStatusCode());
            }
        } catch (Exception e) {
            log(2, "onLoadError", ExceptionsKt.stackTraceToString((Throwable) e));
        }
    }

    @Override
    public void onDownstreamFormatChanged(
            EventTime eventTime, MediaLoadData mediaLoadData) {

        ExpressionChecks.InstrumentAction(eventTime, "eventTime");
        ExpressionChecks.InstrumentAction(mediaLoadData, "mediaLoadData");
        recordBitrate(mediaLoadData);
    }

    private final void recordBitrate(MediaLoadData mediaLoadData) {
        // A missing format or a NO_VALUE peak bitrate leaves all three bitrates untouched.
        if ((mediaLoadData != null ? mediaLoadData.trackFormat : null) != null
                && mediaLoadData.trackFormat.peakBitrate != Format.NO_VALUE) {
            // Track types: 0 default (muxed), 1 audio, 2 video.
            if (mediaLoadData.trackType == 0) {
                ExpressionChecks.InstrumentAction(mediaLoadData.trackFormat);
                videoBitrate = mediaLoadData.trackFormat.peakBitrate;
                // Muxed media carries both streams in one peak, so audio is set to 0 and the total
                // equals that peak.
                audioBitrate = 0;
            } else if (mediaLoadData.trackType == 1) {
                ExpressionChecks.InstrumentAction(mediaLoadData.trackFormat);
                audioBitrate = mediaLoadData.trackFormat.peakBitrate;
            } else if (mediaLoadData.trackType == 2) {
                ExpressionChecks.InstrumentAction(mediaLoadData.trackFormat);
                videoBitrate = mediaLoadData.trackFormat.peakBitrate;
            }
            // Example: audio 128000 arrives first while video is still -1, so nothing is reported;
            // then video 2000000 makes the total 2128000 and reports 2128. Other track types
            // change nothing but can still trigger a report if both values are already known.
            if (audioBitrate >= 0 && videoBitrate >= 0) {
                totalBitrate = audioBitrate + videoBitrate;
                reportBandwidth();
            }
        }
    }

    /**
     * Once cleared, reportBandwidth and onLoadError can no longer reach the view.
     */
    public final void release() {
        playerViewRef.clear();
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        reportBandwidth();
    }

    /**
     * Dimensions and track id come from the player's current video format. Width and height fall
     * back to 0, and the track id to "-1", when the view, player or format is missing or the id is
     * empty. The bitrate is sent divided by 1000.
     */
    private final void reportBandwidth() {
        FCBaseExoPlayerView exoPlayerView = this.playerViewRef.get();
        ExoPlayer player =
                exoPlayerView != null ? exoPlayerView.getPlayer() : null;
        Format videoFormat = player != null ? player.getVideoFormat() : null;
        Map requestMap = (Map) new HashMap();
        requestMap.put("width", videoFormat != null ? videoFormat.width : 0);
        requestMap.put("height", videoFormat != null ? videoFormat.height : 0);
        String trackId = "-1";
        if (videoFormat != null && !StringChecks.Companion.isNullOrEmpty(videoFormat.id)) {
            trackId = videoFormat.id;
            ExpressionChecks.InstrumentAction((Object) trackId);
        }
        requestMap.put("trackId", trackId);
        requestMap.put("actualBitrate", totalBitrate / 1000);
        PlayerView playExoView = this.playerViewRef.get();
        if (playExoView != null) {
            playExoView.sendEvent("bandwidthReport", requestMap);
        }
    }

    /**
     * Every line goes out under the fixed tag "FCExoAnalyticsListener" with methodName prefixed to
     * the message.
     */
    public final void log(int level, String methodName, String message) {
        ExpressionChecks.InstrumentAction((Object) methodName, "methodName");

        logger.log(level, "FCExoAnalyticsListener",  methodName + ' ' + message);
    }
    /**
     * Uses the same truncating division as the report, so it returns 0 until a total has been
     * computed.
     */
    public final int getActualBitrate() {
        return totalBitrate / 1000;
    }
}
