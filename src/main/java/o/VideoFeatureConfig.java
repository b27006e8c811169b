/*
 * Exposes video and ad feature flags and playback state, using the EventService and AppService
 * taken from the ServiceProvider. The constructor subscribes the instance to LOG_OUT messages on
 * the MessagePool. onMessage turns each such message into a Brightcove log-out VideoEvent and
 * posts it as a feature update. Playback state is stored in EventService, and each change is also
 * sent to AnalyticsTracker. The four SSAI and ad-UI flags each need both their own AppService
 * boolean and the remote-config show_ads_in_watch_live flag.
 */
package o;

import com.app.dream11.core.event.EventType;
import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.leaguelisting.brightcovepip.VideoEventType;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.IAppDataProvider;

public final class VideoFeatureConfig extends BaseFeatureConfig implements MessagePool.MessageListener<Message> {
    private final AppService appService;
    private final EventService eventService;

    public VideoFeatureConfig(ServiceProvider serviceProvider, IAppDataProvider iAppDataProvider, MessagePool<Message> messagePool) {
        super(iAppDataProvider, serviceProvider);
        NullChecks.checkParameter(serviceProvider, "serviceProvider");
        NullChecks.checkParameter(iAppDataProvider, "dataProvider");
        NullChecks.checkParameter(messagePool, "messagePool");
        messagePool.subscribe(NotifyType.LOG_OUT, this);
        EventService eventService2 = serviceProvider.getEventService();
        NullChecks.checkExpression(eventService2, "serviceProvider.eventService");
        this.eventService = eventService2;
        AppService appService2 = serviceProvider.getAppService();
        NullChecks.checkExpression(appService2, "serviceProvider.appService");
        this.appService = appService2;
    }

    public final int getPlaybackState() {
        return this.eventService.getPlaybackState();
    }

    public final void setPlaybackState(int i) {
        this.eventService.setPlaybackState(i);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsTracker.trackPlaybackState(i);
    }

    public final boolean isPlaybackActive() {
        // A state of 0 means no playback, and any other value counts as active.
        return getPlaybackState() != 0;
    }

    public final void postVideoEvent(VideoEvent videoEvent) {
        NullChecks.checkParameter(videoEvent, "videoEvent");
        postFeatureUpdate((FeatureUpdate) videoEvent);
    }

    /**
     * All three checks must pass: the player is ready, the custom view supports
     * picture-in-picture, and the should_show_pip_video flag is on.
     */
    public final boolean canShowPipVideo() {
        return this.serviceProvider.customView().isPlayerReady() && this.serviceProvider.customView().isPipSupported() && shouldShowPipVideo();
    }

    public final boolean shouldShowPipVideo() {
        return this.appService.getBoolean("should_show_pip_video");
    }

    @Override
    public void onMessage(Message message) {
        NullChecks.checkParameter(message, "message");
        NotifyType type = message.getType();
        // A null type maps to -1. The switch table gives LOG_OUT the value 1 and leaves every
        // other type at 0, so only log-out messages post an event.
        int i = type == null ? -1 : VideoFeatureConfig.WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
        if (i == 1) {
            postFeatureUpdate((FeatureUpdate) new VideoEvent(VideoEventType.ON_LOG_OUT, EventType.BRIGHTCOVE_VIDEO_EVENT));
        }
    }

    public final String getFcDaiSdkType() {
        String string = this.appService.getString("fc_dai_sdk_type");
        // This throws if the config lookup returned null, so callers always get a non-null string.
        NullChecks.checkExpression(string, "appService.fetchRemoteCo…onstants.FC_DAI_SDK_TYPE)");
        return string;
    }

    public final boolean showAdsInWatchLive() {
        // This flag is read from remote config through the ConfigService, under the key
        // show_ads_in_watch_live and the field value, not from AppService.
        return this.serviceProvider.getConfigService().getRemoteConfig().getBoolean("show_ads_in_watch_live", "value");
    }

    public final boolean isSsaiContestFreeEnabled() {
        return this.appService.getBoolean("fc_enable_ssai_contest_free") && showAdsInWatchLive();
    }

    public final boolean isSsaiContestPaidEnabled() {
        return this.appService.getBoolean("fc_enable_ssai_contest_paid") && showAdsInWatchLive();
    }

    public final boolean isAdUiContestFreeEnabled() {
        return this.appService.getBoolean("fc_enable_ad_ui_contest_free") && showAdsInWatchLive();
    }

    public final boolean isAdUiContestPaidEnabled() {
        return this.appService.getBoolean("fc_enable_ad_ui_contest_paid") && showAdsInWatchLive();
    }

    /**
     * Unlike the SSAI and ad-UI flags, CSAI is not gated by show_ads_in_watch_live.
     */
    public final boolean isCsaiEnabled() {
        return this.appService.getBoolean("fc_enable_csai");
    }

    public final boolean shouldUseAlnerenSdk() {
        return this.appService.getBoolean("should_use_alneren_sdk");
    }

    // Switch table for the NotifyType values handled in onMessage.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to the enum, so every NotifyType except LOG_OUT keeps the value 0
            // and matches no case in onMessage.
            int[] iArr = new int[NotifyType.values().length];
            $EnumSwitchMapping$0 = iArr;
            iArr[NotifyType.LOG_OUT.ordinal()] = 1;
        }
    }
}
