package common;

/**
 * The services, each built on first use.
 */
public interface ServiceProvider {
    ChatService homeDescription();

    HttpClient focusRequest();

    EventServicesManager eventServicesManager();

    AppService appService();

    EventServices eventServices();

    PlatformService customView();

    UrlPreviewService urlPreviewService();

    GameConfigService gameConfigService();

    ExperimentService experimentServices();

    /** The services under the names the features (o.BaseFeature) call them by. */
    default GameConfigService getGameConfigService() {
        return gameConfigService();
    }

    default o.EventService getEventService() {
        return new o.EventService(eventServices());
    }

    /** The feature flags: the settings the app's config is kept in. */
    default Settings getFeatureFlags() {
        return appService().getConfig();
    }

    default RemoteConfigManager getRemoteConfig() {
        return appService().getRemoteConfig();
    }

    default AppService getAppService() {
        return appService();
    }
}
