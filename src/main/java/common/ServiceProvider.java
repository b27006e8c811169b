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
}
