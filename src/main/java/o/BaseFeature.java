/*
 * Base class for feature objects. The constructor takes preferences, platform helpers, game
 * configuration and event tracking from the data and service providers, and the class exposes
 * session, feature-flag and game lookups to subclasses. Error handling runs through mapError: a
 * Throwable becomes an ErrorModel, and the policies for its endpoint plus the ALL bucket are
 * matched first by message code, then by HTTP status range. getErrorFeatureResponse then builds
 * the ErrorResponse with its action, retry flag and message. Error policies are read once from
 * errorpolicy.json into static fields, so every instance shares them after the first load.
 * Analytics calls forward to the event service tagged with the active game.
 */
package o;

import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.AppPreferences;
import app.SessionStore;
import common.GameConfigService;
import common.Logger;
import common.ServiceProvider;

public class BaseFeature {

    public static final String ALL = "ALL";
    /**
     * Policy lists keyed by apiUrl and shared by all instances. prepareApiPolicyMap appends to
     * them, and after that they are only read.
     */
    private static Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap<String, List<ApiErrorPolicy>>();
    /**
     * Loaded lazily by getErrorPolicies. While the read yields null, each later call tries the
     * load again.
     */
    private static ErrorPolicies errorPolicies;

    public static String PREF_IS_SYNCED = "pref_is_synced";
    public IAppDataProvider dataProvider;
    public ServiceProvider serviceProvider;
    public PlatformServices platformServices;
    protected final AppPreferences database;
    private final GameConfigService gameConfigService;
    private final EventService eventService;
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    protected Logger logger = new Logger(this);
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject = PublishSubject.create();
    /**
     * Per-endpoint texts used for 500–599 responses in getErrorFeatureResponse, where they
     * override any message chosen from policies or the model.
     */
    private HashMap<String, String> errorMessages = ErrorMessageMap.DEFAULT.getDefaultErrorMessageMap();
    /**
     * Static, so the login-selection flag is shared by every feature instance for the life of the
     * process, not kept per instance.
     */
    private static boolean isUserFromLoginSelection = false;

    public BaseFeature(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        database = dataProvider.getDevice().getPreferences();
        platformServices = serviceProvider.customView();
        gameConfigService = serviceProvider.getGameConfigService();
        eventService = serviceProvider.getEventService();
    }

    /**
     * Builds a new OkHttpClient on each call, with 120 s read, write and connect timeouts, and
     * runs a blocking PUT of the content behind fileUri, so it must not run on the main thread. It
     * returns true only for a successful response, and any exception, including a network failure,
     * yields false. Try-with-resources closes the response.
     */
    public Boolean uploadFileViaUri(Uri fileUri, String url) {
        RequestBody put = Validator.createRequestBody(DreamApplication.getInstance(), fileUri);
        Request request = new Request.Builder().url(url).put(put).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same blocking PUT and timeouts as uploadFileViaUri, but the body is built from the file's
     * path.
     */
    public Boolean uploadFile(File file, String url) {
        RequestBody put = Validator.createFileBody(file.getPath());
        Request request = new Request.Builder().url(url).put(put).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the subject itself as an Observable. A PublishSubject has no replay, so subscribers
     * see only states emitted after they subscribe.
     */
    public Observable<FlowState> subcribeFlowStateChange() {
        return flowStatePublishSubject;
    }

    /**
     * The login-selection check runs second, so it wins: with both flags true the result is
     * "LaunchScreen", and with neither it is an empty string.
     */
    public String getUserFlowValue() {
        String userFlowValue = "";
        if (isOnBoarding()) {
            userFlowValue = "RafOnb";
        }
        if (isUserFromLoginSelection()) {
            userFlowValue = "LaunchScreen";
        }
        return userFlowValue;
    }

    /**
     * The disable_onboarding flag overrides the stored value. Otherwise a key that was never
     * written reads as false.
     */
    public boolean isOnBoarding() {
        if (serviceProvider.getFeatureFlags().isEnabled("disable_onboarding"))
            return false;
        return database.getSession().getBoolean("shouldShowOnboarding", false);
    }

    public void setIsOnBoarding(boolean isOnBoarding) {
        database.getSession().putBoolean("shouldShowOnboarding", isOnBoarding);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    public void setIsUserFromLoginSelection(boolean userFromLoginSelection) {
        isUserFromLoginSelection = userFromLoginSelection;
    }

    public GameConfig getActiveGameConfig() {
        return gameConfigService.getActive();
    }

    /**
     * Wraps the synchronous lookup in an Observable that reads the config at subscription time. It
     * emits the config once and completes, or, when the config is null, logs through
     * pushLogsDataHighway and signals an error.
     */
    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        return Observable.create(emitter -> {
            GameConfig gameConfig = gameConfigService.getActive();
            if (gameConfig != null) {
                emitter.onNext(gameConfig);
                emitter.onComplete();
            } else {
                String msg = "getActiveGameConfig is null";
                Exception exception = new Exception(msg);
                pushLogsDataHighway("BaseFeature", msg);
                emitter.onError(exception);
            }
        });
    }

    /**
     * Logged in requires both a non-empty token and non-empty signup data, so if either is missing
     * the result is false.
     */
    public boolean isUserLoggedIn() {
        SessionStore session = database.getSession();
        boolean noToken = Validator.isEmpty(session.getToken());
        boolean noSignUp = Validator.isEmpty(session.getSignupData());
        return !noToken && !noSignUp;
    }

    public boolean isMobileNumberVerified() {
        SessionStore session = database.getSession();
        return session.getBoolean("is_mobile_number_phone_verified", false);
    }

    /**
     * Delegates to getActiveGameConfigs and keeps its emit-or-error behaviour.
     */
    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return getActiveGameConfigs();
    }

    /**
     * Builds a Campaign Landing event only when campaign is non-null and the url contains "utm".
     * Otherwise, or when anything in the try block throws, it returns null. UTM fields come from
     * the campaign JSON via optString, so missing keys become empty strings, while landingPage is
     * the path of the parsed url.
     */
    public NewEvents getLandingSourceEvent(String url, boolean isLoggedIn, JSONObject campaign) {
        try {
            Uri landingUri = Uri.parse(url);
            if (campaign != null && url != null && url.contains("utm")) {
                NewEvents newEvents = new NewEvents("Campaign Landing", EventCategory.$UNKNOWN);
                newEvents.addProperty("landingSource", campaign.optString("utm_source"));
                newEvents.addProperty("landingMedium", campaign.optString("utm_medium"));
                newEvents.addProperty("landingContent", campaign.optString("utm_content"));
                newEvents.addProperty("landindCampaign", campaign.optString("utm_campaign"));
                newEvents.addProperty("landingTerm", campaign.optString("utm_term"));
                newEvents.addProperty("landingRefId", campaign.optString("utm_ref"));
                newEvents.addProperty("additionalInfo", url);
                newEvents.addProperty("landingPage", landingUri.getPath());
                newEvents.addProperty("isLoggedIn", isLoggedIn);
                return newEvents;
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public String getStringById(int stringId, Object... format) {
        return platformServices.getString(stringId, format);
    }

    public String getStringById(int stringId) {
        return platformServices.getString(stringId);
    }

    public ErrorModel getDefaultErrorModel() {
        return new ErrorModel(Strings.DefaultError.get(this));
    }

    /**
     * getErrorPolicies runs first for its side effect of filling the static map that
     * getApplicableErrorPoliciesForApi reads. A policy matched by message code takes precedence,
     * and only when none matches is the HTTP status checked against each policy's range. Example:
     * an empty msgCode with httpCode 503 skips the first lookup and takes the first policy whose
     * range covers 503 and whose own msgCode is blank or ALL.
     */
    public ErrorResponse mapError(Throwable error) {
        getErrorPolicies();
        ErrorModel errorModel = getErrorModel(error);
        List<ApiErrorPolicy> applicablePolicies = getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        ApiErrorPolicy errorPolicy = getErrorPolicyForMsgCode(applicablePolicies, errorModel.getError().getMsgCode());
        if (errorPolicy == null)
            errorPolicy = getErrorPolicyForHttpCode(applicablePolicies, errorModel.getError().getHttpCode());
        return getErrorFeatureResponse(errorPolicy, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return featureUpdatePublishSubject;
    }

    /**
     * PublishSubject delivers synchronously, so current subscribers of subscribeFeatureUpdate
     * receive the update on the calling thread before this returns.
     */
    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        featureUpdatePublishSubject.onNext(featureUpdate);
    }

    /**
     * Returns 0 when no user id is stored.
     */
    public int getUserId() {
        SessionStore session = database.getSession();
        return session.getInt("user_id", 0);
    }

    public String getUserTeamName() {
        SessionStore session = database.getSession();
        return session.getString("team_name", "");
    }

    /**
     * Groups the loaded policies into lists by apiUrl, keeping file order within each list, and
     * drops policies with an empty apiUrl. Example: two policies with apiUrl ALL and one with
     * /login give two keys, ALL holding two entries and /login holding one. Because it appends, it
     * relies on getErrorPolicies running it only while errorPolicies was still null.
     */
    private void prepareApiPolicyMap() {
        if (errorPolicies == null || errorPolicies.getApiErrorPolicies() == null)
            return;
        for (ApiErrorPolicy policy : errorPolicies.getApiErrorPolicies()) {
            if (Validator.isEmpty(policy.getApiUrl()))
                continue;
            if (BaseFeature.apiErrorPolicies.containsKey(policy.getApiUrl())) {
                BaseFeature.apiErrorPolicies.get(policy.getApiUrl()).add(policy);
            } else {
                List<ApiErrorPolicy> apiErrorPolicies = new ArrayList<ApiErrorPolicy>();
                apiErrorPolicies.add(policy);
                BaseFeature.apiErrorPolicies.put(policy.getApiUrl(), apiErrorPolicies);
            }
        }
    }

    /**
     * On the first non-null read it parses the JSON from preferences and builds the map, and later
     * calls return the cached static value.
     */
    private ErrorPolicies getErrorPolicies() {
        if (errorPolicies == null) {
            errorPolicies = database.readJson("errorpolicy.json", ErrorPolicies.class);
            prepareApiPolicyMap();
        }
        return errorPolicies;

    }

    public ErrorModel getErrorModel(Throwable error) {
        return ErrorMapper.getInstance().toErrorModel(error);
    }

    /**
     * Takes the first map key that is a substring of the lower-cased endpoint, and HashMap
     * iteration order decides between several matching keys. That key's policies come first and
     * the ALL policies after, so endpoint-specific rules win in the first-match searches that
     * follow. Example: "/api/Login/v2" becomes "/api/login/v2" and matches a key "login". With no
     * match apiKey stays empty, and only the ALL policies apply.
     */
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String apiEndpoint) {
        List<ApiErrorPolicy> applicablePolicies = new ArrayList<ApiErrorPolicy>();
        String apiKey = "";
        if (apiEndpoint == null)
            apiEndpoint = "";
        if (BaseFeature.apiErrorPolicies == null)
            return applicablePolicies;
        for (String shortKey : BaseFeature.apiErrorPolicies.keySet()) {
            if (apiEndpoint.toLowerCase().contains(shortKey)) {
                apiKey = shortKey;
                break;
            }
        }
        if (BaseFeature.apiErrorPolicies.containsKey(apiKey)) {
            applicablePolicies.addAll(BaseFeature.apiErrorPolicies.get(apiKey));
        }
        if (BaseFeature.apiErrorPolicies.containsKey(ALL)) {
            applicablePolicies.addAll(BaseFeature.apiErrorPolicies.get(ALL));
        }
        return applicablePolicies;
    }

    /**
     * Case-insensitive exact match on the message code. An empty list or an empty code returns
     * null, so mapError falls back to the HTTP status.
     */
    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> applicablePolicies, String msgCode) {
        if (!Validator.isNotEmpty(applicablePolicies) || Validator.isEmpty(msgCode))
            return null;
        for (ApiErrorPolicy policy : applicablePolicies) {
            if (msgCode.equalsIgnoreCase(policy.getMsgCode()))
                return policy;
        }
        return null;
    }

    /**
     * Both bounds are inclusive. A policy qualifies only when its own msgCode is null, empty or
     * ALL, so a policy bound to a specific message code never matches on status alone. Example:
     * range 500–599 with msgCode ALL matches 500 and 599 but not 600.
     */
    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> applicablePolicies, int httpCode) {
        if (!Validator.isNotEmpty(applicablePolicies))
            return null;
        for (ApiErrorPolicy policy : applicablePolicies) {
            if (policy.getCodeRange().getLowerBound() <= httpCode && policy.getCodeRange().getUpperBound() >= httpCode && (policy.getMsgCode() == null || policy.getMsgCode().isEmpty() || policy.getMsgCode().equalsIgnoreCase(ALL)))
                return policy;
        }
        return null;
    }

    /**
     * With a policy, the message comes from the default-message table for the policy's action,
     * falling back to one built from the model, and retry is allowed. Without a policy, the
     * model's own message is shown with SHOW_ERROR_MESSAGE.
     */
    private ErrorResponse getErrorFeatureResponse(ApiErrorPolicy errorPolicy, ErrorModel errorModel) {
        ErrorResponse errorResponse = new ErrorResponse();
        ErrorMessage errorMessage = null;

        if (errorPolicy != null && errorModel != null) {
            errorMessage = getDefaultErrorMessage(errorModel, errorPolicy.getActionEnum());
            if (errorMessage == null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            }
            errorResponse.setAllowRetry(true);
            errorResponse.setAction(errorPolicy.getActionEnum());
        } else if (errorModel != null) {
            errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            errorResponse.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }

        // Covers a null errorModel, where neither branch above built a message. Here a string
        // resource from the device context is shown.
        if (errorMessage == null) {
            errorMessage = new ErrorMessage("", dataProvider.getDevice().getContext().getString(2131887588));
            errorResponse.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }

        // Endpoint and status are copied to the response only when the model carries an error, so
        // they stay unset otherwise.
        if (errorModel != null && errorModel.getError() != null) {
            errorResponse.setApiEndPoint(errorModel.getError().getApiEndPoint());
            errorResponse.setHttpCode(errorModel.getError().getHttpCode());
        }

        // Runs last, so it overrides every message chosen above. For a 500–599 status on an
        // endpoint listed in errorMessages, the mapped text replaces the message while the action
        // and retry flag stay as set. Example: 503 on a listed endpoint uses its mapped text,
        // while 404 on the same endpoint keeps the earlier message.
        if (errorModel != null && errorModel.getError() != null
                && errorModel.getError().getApiEndPoint() != null
                && !errorModel.getError().getApiEndPoint().isEmpty()
                && errorMessages.containsKey(errorModel.getError().getApiEndPoint()) &&
                errorModel.getError().getHttpCode() >= 500 && errorModel.getError().getHttpCode() <= 599) {
            String apiEndPoint = errorModel.getError().getApiEndPoint();
            errorMessage = new ErrorMessage("", errorMessages.get(apiEndPoint));
        }
        errorResponse.setErrorMessage(errorMessage);

        return errorResponse;
    }

    /**
     * Scans each default-message entry whose inclusive range covers the model's HTTP status, and
     * within it each state message listing the given action. The break leaves only the action
     * loop, so the scan goes on and the last match found is returned, not the first. Null ranges,
     * message lists and state messages are skipped, and null comes back when nothing matches or no
     * policies are loaded.
     */
    private ErrorMessage getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum actionEnum) {
        ErrorPolicies errorPolicies = getErrorPolicies();
        ErrorMessage errorMessage = null;
        if (errorPolicies == null)
            return null;
        for (DefaultErrorMessage defaultErrorMessage : errorPolicies.getDefaultMessages()) {
            if (defaultErrorMessage.getCodeRange() == null)
                continue;
            if (defaultErrorMessage.getCodeRange().getLowerBound() <= errorModel.getError().getHttpCode() && defaultErrorMessage.getCodeRange().getUpperBound() >= errorModel.getError().getHttpCode()) {
                List<StateErrorMessage> messages = defaultErrorMessage.getMessages();
                if (messages == null)
                    continue;
                for (StateErrorMessage stateErrorMessage : messages) {
                    if (stateErrorMessage == null)
                        continue;
                    for (ErrorActionEnum curActionEnum : stateErrorMessage.getActionEnums()) {
                        if (curActionEnum == actionEnum) {
                            errorMessage = stateErrorMessage.getMessage();
                            break;
                        }
                    }
                }
            }
        }
        return errorMessage;
    }

    public void shareText(String subject, String text) {
        platformServices.share(subject, text);
    }

    /**
     * Each event is tagged with the active game config. The varargs trackers are passed as a list,
     * which is empty when none are given.
     */
    public void trackEvent(NewEvents newEvents, EventTracker... useTrackers) {
        eventService.track(newEvents, getActiveGameConfig(), Arrays.asList(useTrackers));
    }

    public void trackEvent(AnalyticsEvent displayRowsEvent, EventTracker... useTrackers) {
        eventService.track(displayRowsEvent, getActiveGameConfig(), Arrays.asList(useTrackers));
    }

    /**
     * Same game tagging as trackEvent, but through the event service's codegen path.
     */
    public void trackCodegenEvent(NewEvents newEvents, EventTracker... useTrackers) {
        eventService.trackCodegen(newEvents, getActiveGameConfig(), Arrays.asList(useTrackers));
    }

    public void setScreenName(String currentScreenName, EventTracker... eventTrackers) {
        eventService.setScreenName(currentScreenName);
    }

    /**
     * False when preferences are absent. Otherwise it compares with the stored user_id, which
     * defaults to 0, so isSelfProfile(0) is true when no id is stored.
     */
    public boolean isSelfProfile(int userId) {
        return database != null && userId == database.getSession().getInt("user_id", 0);
    }

    /**
     * This and the game lookups below ask the service provider for the game-config service on each
     * call instead of using the field set in the constructor.
     */
    public void setActiveGame(String wlsSlug) {
        serviceProvider.getGameConfigService().setActiveGame(wlsSlug);
    }

    public GameConfig getGameByWlsId(String wlsGameId) {
        return serviceProvider.getGameConfigService().getGameByWlsId(wlsGameId);
    }

    public List<GameConfig> getGames() {
        return serviceProvider.getGameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String wlsSlug) {
        return serviceProvider.getGameConfigService().getGameByWlsSlug(wlsSlug);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return serviceProvider.getGameConfigService().getGamesObservable();
    }

    public String getCurrentScreenName() {
        return eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return eventService.getActiveScreenName();
    }

    public GameConfig getGameByGameId(String gameId) {
        return serviceProvider.getGameConfigService().getGameByGameId(gameId);
    }

    public String getSite() {
        GameConfig gameConfig = getActiveGameConfig();
        return gameConfig.getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig gameConfig = getActiveGameConfig();
        // A null active game reads as disabled.
        return gameConfig != null ? gameConfig.isDreamTeamEnabled() : false;
    }

    public String getGameId() {
        return getActiveGameConfig().getGameId();
    }

    /**
     * Has a side effect: while the flag is on, each call passes the disabled-language list to
     * LocaleManager before returning true.
     */
    public boolean isLocalisationEnabled() {
        boolean enabled = serviceProvider.getFeatureFlags().isEnabled("is_localisation_enabled");
        if (enabled)
            LocaleManager.getInstance().setLanguages(dataProvider.getDevice().getContext(), getDisabledLanguages());
        return enabled;
    }

    /**
     * The flag value is read as a raw ArrayList and returned as a list of strings without checking
     * its elements.
     */
    public List<String> getDisabledLanguages() {
        return serviceProvider.getFeatureFlags().getValue("disabled_languages", ArrayList.class);
    }

    public boolean shouldSendBackgroundActivityEvent() {
        return serviceProvider.getFeatureFlags().isEnabled("should_send_bkg_activity_event");
    }

    /**
     * Splits the comma-separated flag string into a new mutable list. Example: "12,7" gives ["12",
     * "7"], and an empty string gives a single empty entry.
     */
    public List<String> getBannedStateIds() {
        String bannedStateIds = serviceProvider.getFeatureFlags().getString("banned_state_ids_list");
        return new ArrayList<>(Arrays.asList(bannedStateIds.split(",")));
    }

    public boolean isHaptikInitEnable() {
        return serviceProvider.getFeatureFlags().isEnabled("is_haptik_init_enable");
    }

    public boolean shouldRemoveNonAsciiChar() {
        return serviceProvider.getFeatureFlags().isEnabled("remove_unsafe_char");
    }

    /**
     * True only when both the feature flag and the remote-config setting of the same name are on.
     */
    public boolean isRNBottomTabsEnabled() {
        return serviceProvider.getFeatureFlags().isEnabled("is_rn_bottom_tabs_side_drawer_enabled") && serviceProvider.getRemoteConfig().getSettings().isFlagEnabled("is_rn_bottom_tabs_side_drawer_enabled");
    }

    /**
     * Reads the preferences from the device again instead of the field set in the constructor.
     * Defaults to false when the flag was never written.
     */
    public boolean isPhoneBookSynced() {
        AppPreferences sharedPrefrences = dataProvider.getDevice().getPreferences();
        SessionStore sessionStore = sharedPrefrences.getSession();
        return sessionStore.getBoolean(PREF_IS_SYNCED, false);
    }

    /**
     * Returns the first utm_source whose value is non-null from the stored UTM params. It returns
     * an empty string when there are no params, none match, or any lookup throws.
     */
    public String getUtmRedirection() {
        try {
            UTMParams utmParams = new DashboardFeatureProvider().getUtmStore().getParams();
            if (utmParams != null) {
                for (NameValuePair keyValuePair : utmParams.getNamedValuePair()) {
                    if (keyValuePair.getName().equals("utm_source") && keyValuePair.getValue() != null) {
                        return keyValuePair.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Inverse of the system setting: true when notifications are turned off for the app.
     */
    public Boolean isNotificationUnsubscribed() {
        return !NotificationManagerCompat.from(dataProvider.getDevice().getContext()).areNotificationsEnabled();
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return serviceProvider.getFeatureFlags().getLong("token_req_cool_off_in_millis");
    }

    // Joins the device's identity values with "###" and hashes the result
    public String getAppSHA1() {
        // The order of the four parts and the separator are fixed inputs to the hash, so changing
        // either changes the result for the same device.
        String sha1Int = dataProvider.getDevice().getAppIdentifier() + "###" +
                dataProvider.getDevice().initCore() + "###" +
                dataProvider.getDevice().getBuildIdentifier() + "###" +
                dataProvider.getDevice().getInstallIdentifier();
        return dataProvider.getDevice().sha1(sha1Int);
    }

    /**
     * Sends a readable-rows analytics event built from the source view and text through trackEvent
     * with no explicit trackers, so it also carries the active game config.
     */
    public void pushLogsDataHighway(String sourceView, String fixedText) {
        trackEvent(new ReadableRows(new FixedText(fixedText), new SourceText(sourceView)));
    }

}
