/*
 * Turns incoming deep links, deferred install data and promotion banners into FlowState
 * destinations for the app's navigator. A raw URL enters through setDeeplink or handleDeeplink.
 * parseDeeplink reduces the URL's path and query to a flat JSONObject keyed by pushType, and that
 * object is kept in deeplinkData together with the deferredDeeplink and flagEnabled flags.
 * resolveFlowState and getLaunchFlowState later pass the stored object, with login, onboarding and
 * verification flags, to buildFlowState. buildFlowState picks one destination and copies the link
 * fields onto it through applyLaunchData. withUtmRef clears the stored link through
 * trackAppLaunchEvent once a launch state is mapped, so a link has to be recorded before the
 * launch resolution that should honour it.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the most recent link from the call that records it to the call that resolves it. Apart
 * from the constructor, only setDeeplink, setDeferredDeeplink and trackAppLaunchEvent write
 * deeplinkUrl and deeplinkData, so every resolution reads whatever the last of those calls left
 * behind.
 */
public class DeeplinkHandler extends BaseProvider {

    /**
     * Eighteen round-key words read only by decrypt. decrypt works on a clone, so none of the
     * shown code reorders or changes this array. Entries 0 to 15 of the prepared copy drive the
     * sixteen rounds, and entries 16 and 17 are mixed into the final halves.
     */
    private static int[] cipherKey = {-575076080, 1850987370, -1905213020, -1861221105, 1422717791, -1648888020,
            1285827339, -555787589, -2143622224, 2144416285, 1789282181, -1580168623, 1659512105, -1291607571,
            -693081558, -716482460, -883150128, -1282756523};
    /**
     * Emits a FeatureUpdate only from notifyDeferredOffer, when a deferred link carries a positive
     * offerId for the offers push type.
     */
    private final EventSubject<FeatureUpdate> featureUpdateSubject;
    /**
     * The last raw URL recorded. It is read by trackUtmParams and refreshUtmParams for analytics,
     * and it is reset to an empty string after a launch state is produced.
     */
    private String deeplinkUrl;
    /**
     * The parsed or merged link fields that resolveFlowState routes on. Null and an empty object
     * both lead buildFlowState to its no-link defaults.
     */
    private JSONObject deeplinkData;
    /**
     * True only after setDeeplink is called with shouldCloseSplash and a non-empty URL. It gates
     * notifyDeferredOffer and is passed as isDeferred by getLaunchFlowState.
     */
    private boolean deferredDeeplink;
    /**
     * Set from the showOnboarding query parameter of a deferred link. getLaunchFlowState passes it
     * as skipOnboarding, and trackAppLaunchEvent does not reset it.
     */
    private boolean flagEnabled;
    protected ApiClient apiClient;
    private Device device;
    private DrsExperiments drsExperiments;
    /**
     * Receives each referral code found by handleReferralCode, before the same code is written to
     * preferences.
     */
    private PublishSubject<String> referralSubject;

    @InjectConstructor
    public DeeplinkHandler(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        super(dataProvider, serviceProvider);
        // With empty state, a resolveFlowState call made before any link arrives goes down
        // buildFlowState's no-data branch, because deeplinkData starts as null.
        deeplinkUrl = "";
        deeplinkData = null;
        deferredDeeplink = false;
        flagEnabled = false;
        featureUpdateSubject = EventSubject.create();
        FlagFetcher flagFetcher = FlagFetcher.INSTANCE;
        this.drsExperiments = DrsExperiments.INSTANCE;
        this.apiClient = serviceProvider.getApiClient();
        this.device = dataProvider.getDevice();
        referralSubject = PublishSubject.create();
    }

    /**
     * Records a fresh link and runs its side effects right away: device id override, referral
     * code, offer id, deferred offer event, flag fetch and mock experiments. Routing is left to a
     * later resolveFlowState or getLaunchFlowState call.
     */
    public void setDeeplink(String deeplink, boolean shouldCloseSplash) {
        DebugLog.debug(deeplink);
        deeplinkUrl = deeplink;
        // shouldCloseSplash marks the link as deferred. flagEnabled becomes true only when
        // showOnboarding is present and does not parse as true. So showOnboarding=false gives
        // true, while showOnboarding=true or no parameter gives false.
        if (shouldCloseSplash && !TextUtils.isEmpty(deeplinkUrl)) {
            deferredDeeplink = true;
            String showOnboarding = DeeplinkUtils.getQueryParameter(deeplinkUrl, "showOnboarding");
            setFlagEnabled(!TextUtils.isEmpty(showOnboarding) && !Boolean.parseBoolean(showOnboarding));
        }
        // A null or empty URL gives an empty object rather than null, so the handlers below see no
        // keys, and buildFlowState treats the object as no link.
        deeplinkData = deeplinkUrl != null && !deeplinkUrl.isEmpty() ? parseDeeplink(deeplinkUrl) : new JSONObject();
        // deferredDeeplink is set above before notifyDeferredOffer reads it. Each handler checks
        // for its own key, so the handlers do not depend on one another's order.
        applyDeviceId(deeplinkData);
        handleReferralCode(deeplinkData);
        saveOfferId(deeplinkData);
        notifyDeferredOffer(deeplinkData);
        handleFlagFetch(deeplinkData);
        handleMockExperiments(deeplinkData);
    }

    /**
     * Reacts only when getLatestFlagValues is present: true fetches fresh flags for the current
     * device id, and false switches to cached flags. The value usually arrives as the query string
     * "true" or "false", which org.json's getBoolean coerces. Any other text throws and is only
     * logged.
     */
    private void handleFlagFetch(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (jsonObject.has("getLatestFlagValues")) {
                    if (jsonObject.getBoolean("getLatestFlagValues")) {
                        FlagFetcher.fetchLatestFlags(this.device.getDeviceId());
                    } else {
                        FlagFetcher.useCachedFlags();
                    }
                }
            } catch (JSONException e) {
                DebugLog.debug("Unable to get flag fetch confirmation " + e);
            }
        }
    }

    /**
     * Same choice as handleFlagFetch but driven by a caller's flag. A null argument fails on
     * unboxing, and the catch below only logs it.
     */
    public void fetchFlags(Boolean fetchLatest) {
        try {
            if (fetchLatest) {
                FlagFetcher.fetchLatestFlags(this.device.getDeviceId());
            } else {
                FlagFetcher.useCachedFlags();
            }
        } catch (Exception e) {
            DebugLog.debug("Unable to get flag fetch confirmation " + e);
        }
    }

    /**
     * Triggered by getMockDRSExperiments in the link data. An empty value does nothing. The value
     * 1 turns mock experiments on before the fetch, and any other integer only refetches. Text
     * that is not an integer throws inside the try and is printed.
     */
    public void handleMockExperiments(JSONObject jsonObject){
        try {
            if(jsonObject!=null && jsonObject.has("getMockDRSExperiments")){
                if(jsonObject.getString("getMockDRSExperiments").isEmpty())
                    return;
                if(jsonObject.getInt("getMockDRSExperiments") == 1){
                    DrsExperiments.enableMockExperiments();
                }
                DrsExperiments.fetchExperiments(this.device.getDeviceId());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Programmatic twin of handleMockExperiments. A null useMock throws on unboxing before the
     * fetch, and the catch only prints it.
     */
    public void setMockExperiments(Boolean useMock) {
        try {
            if (useMock) {
                DrsExperiments.enableMockExperiments();
            }
            DrsExperiments.fetchExperiments(this.device.getDeviceId());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Lets a link replace the device id, but only when DeeplinkUtils.isReleaseBuild is false and
     * the deviceId value is non-empty.
     */
    private void applyDeviceId(JSONObject jsonObject) {
        if (!DeeplinkUtils.isReleaseBuild && jsonObject != null) {
            try {
                if (jsonObject.has("deviceId") && !jsonObject.getString("deviceId").isEmpty())
                    this.device.setDeviceId(jsonObject.getString("deviceId"));
            } catch (JSONException e) {
                DebugLog.debug("Unable to get deviceId " + e);
            }
        }
    }

    /**
     * Same release-build guard as applyDeviceId, for a device id passed in directly.
     */
    public void setDeviceId(String deviceId) {
        if (!DeeplinkUtils.isReleaseBuild && !deviceId.isEmpty())
            this.device.setDeviceId(deviceId);
    }

    /**
     * Handles install data that arrives without a plain URL. If the data holds deeplinkUrl, that
     * URL is parsed and merged with the rest of the data. Otherwise deeplinkData keeps its
     * previous value, and only the referral and offer handlers run again on it. Unlike
     * setDeeplink, this does not touch deferredDeeplink, flags or experiments.
     */
    public void setDeferredDeeplink(JSONObject jsonDeeplink) {
        if (jsonDeeplink != null) {
            DebugLog.debug(jsonDeeplink.toString());
        }
        if (jsonDeeplink != null && jsonDeeplink.has("deeplinkUrl")) {
            try {
                // The assignment inside the call also replaces deeplinkUrl. Keys from the deferred
                // object overwrite the parsed ones, so a deferred pushType wins over the one
                // derived from the URL path.
                deeplinkData = mergeJson(jsonDeeplink, parseDeeplink(deeplinkUrl = jsonDeeplink.getString("deeplinkUrl")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        handleReferralCode(deeplinkData);
        saveOfferId(deeplinkData);
    }

    /**
     * Copies every key of originObject into destObject and returns destObject, which is changed in
     * place. If only one side is non-null, that side is returned untouched. Values are copied
     * through getString, so a number 5 lands as the string "5". An exception partway through keeps
     * the keys already copied.
     */
    private static JSONObject mergeJson(JSONObject originObject, JSONObject destObject) {
        if (originObject == null && destObject == null) {
            return null;
        }
        if (originObject == null) {
            return destObject;
        }
        if (destObject == null) {
            return originObject;
        }
        try {
            Iterator<String> keys = originObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                destObject.put(key, originObject.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destObject;
    }

    /**
     * Does nothing without referralCode. Otherwise the code is published on referralSubject and
     * then stored as ref_invite_code, which getReferralCode reads back.
     */
    private void handleReferralCode(JSONObject deeplinkData) {
        if (deeplinkData != null) {
            if (!deeplinkData.has("referralCode")) {
                return;
            }
            try {
                referralSubject.onNext(deeplinkData.getString("referralCode"));
                AppPreferences.getInstance().putString("ref_invite_code", deeplinkData.getString("referralCode"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * offerId from parseDeeplink is a string, and getInt coerces it, so "42" stores promoId 42.
     * "0", negative values and non-numeric text are not stored. Non-numeric text throws, and the
     * catch below prints it.
     */
    private void saveOfferId(JSONObject deeplinkData) {
        if (deeplinkData == null) {
            return;
        }
        try {
            if (deeplinkData.has("offerId") && deeplinkData.getInt("offerId") > 0) {
                AppPreferences.getInstance().putInt("promoId", deeplinkData.getInt("offerId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for deferred links. For the rewards push type, it stores promoCode, or an empty
     * string if there is none, as upc_promocode_from_deeplink. For the offers push type with an
     * offerId above zero, it emits a FeatureUpdate.
     */
    public void notifyDeferredOffer(JSONObject deeplinkData) {
        if (deferredDeeplink && deeplinkData != null) {
            try {
                if ("rewards".equals(deeplinkData.optString("pushType"))) {
                    String promoCode = deeplinkData.optString("promoCode");
                    AppController.getInstance().getPreferences().putString("upc_promocode_from_deeplink", promoCode);
                }
                if (deeplinkData.optString("pushType").equals("alneren_offers") && deeplinkData.optInt("offerId") > 0) {
                    featureUpdateSubject.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes the stored deeplinkData. Note the argument reordering: skipOnboarding moves to second
     * place in getFlowState's signature.
     */
    public FlowResult<FlowState> resolveFlowState(boolean isLoggedIn, boolean isOnBoarding, boolean isDeferred, boolean skipOnboarding, boolean shouldVerifyMobile, boolean shouldAddName) {
        return getFlowState(deeplinkData, skipOnboarding, isLoggedIn, isOnBoarding, isDeferred, shouldVerifyMobile, shouldAddName);
    }

    /**
     * Resolves a one-off URL without touching the stored link. It passes logged-in,
     * skip-onboarding and not-onboarding, with no mobile or name step, so only the fair-play check
     * and the pushType switch apply.
     */
    public FlowResult<FlowState> resolveDeeplink(String deeplink) {
        return getFlowState(parseDeeplink(deeplink), true, true, false, false, false, false);
    }

    /**
     * Unwraps the response down to the MatchData fragment. A null anywhere in that chain fails
     * inside the mapped function rather than here.
     */
    public FlowResult<MatchData> fetchMatchData(int tourId, int matchId, String site) {
        return apiClient.getMatchApi().getMatchData(site, tourId, matchId, false).map(response -> response.getData().getTour().getMatch().getFragments().getMatchData());
    }

    /**
     * A missing redirection type or an empty redirect URL gives an empty result instead of a
     * default screen.
     */
    public FlowResult<FlowState> resolveBanner(MyPromotionsQuery.PromotionFeedBanner promoFeedBanner) {
        String url = promoFeedBanner.getRedirectUrl();

        if (promoFeedBanner.getRedirectionType() == null || TextHelper.isEmpty(url)) {
            return FlowResult.empty();
        }

        switch (promoFeedBanner.getRedirectionType()) {
            case INTERNAL_BROWSER: {
                FlowState state = new FlowState(FlowStates.WEBVIEW);
                // An empty title becomes an empty string, so the web view always receives a title
                // extra.
                String title = (DeeplinkUtils.isEmpty(promoFeedBanner.getTitle())) ? "" : promoFeedBanner.getTitle();
                state.putExtra("title", title);
                state.putExtra("url", url);
                return FlowResult.of(state);
            }
            case EXTERNAL_BROWSER: {
                FlowState state = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
                state.putExtra("url", url);
                return FlowResult.of(state);
            }
            default:
                // Any other redirection type is treated as an in-app link and routed through
                // resolveDeeplink.
                return resolveDeeplink(url);
        }
    }

    /**
     * Public entry point that only delegates. buildFlowState holds all routing rules.
     */
    public FlowResult<FlowState> getFlowState(JSONObject jsonDeeplink, boolean skipOnboarding, boolean isLoggedIn, boolean isOnBoarding, boolean isDeferred, boolean shouldVerifyMobile, boolean shouldAddName) {
        return buildFlowState(jsonDeeplink, skipOnboarding, isLoggedIn, isOnBoarding, isDeferred, shouldVerifyMobile, shouldAddName);
    }

    /**
     * Routing order: a logged-out user starts from LOGIN_SELECTION; a logged-in user flagged for
     * fair play returns at once; missing data returns a default screen; otherwise pushType, or
     * utm_source if absent, selects a case. Most cases pass their state through applyLaunchData so
     * the target screen gets every link field. Cases whose preconditions fail generally fall back
     * to HOME.
     */
    private FlowResult<FlowState> buildFlowState(JSONObject jsonDeeplink, boolean skipOnboarding, boolean isLoggedIn, boolean isOnBoarding, boolean isDeferred, boolean shouldVerifyMobile, boolean shouldAddName) {
        int[] sourceKey = {-1579574323, -1499639805, -910298946, -1408137731};
        // Decrypted key name used for the source extra, with values such as "deeplink" or
        // "PrivacySettings". The same encoded array is decrypted in parseDeeplink and in several
        // builder methods further down.
        String key = decrypt(sourceKey, TextUtils.indexOf("", '0', 0, 0) + 7).intern();
        JSONObject launchData = jsonDeeplink;
        // Starts as HOME and is replaced by LOGIN_SELECTION for logged-out users. Among the
        // branches below, only the rewards case reads it, and that case is reached only when
        // logged in.
        FlowState fs = new FlowState(FlowStates.HOME);

        if (!isLoggedIn) {
            fs = new FlowState(FlowStates.LOGIN_SELECTION);
        } else if (isFairPlayViolation()) {
            return FlowResult.of(new FlowState(FlowStates.FAIR_PLAY_VIOLATION));
        }

        // No-link defaults. For a logged-in user, mobile verification comes before adding a name,
        // which comes before onboarding. Example: logged in with shouldVerifyMobile false and
        // shouldAddName true gives ON_BOARDING_ADD_NAME, and logged out always gives
        // LOGIN_SELECTION.
        if (launchData == null || launchData.length() <= 0) {
            return FlowResult.of(isLoggedIn
                    ? shouldVerifyMobile ? new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)
                    : shouldAddName ? new FlowState(FlowStates.ON_BOARDING_ADD_NAME)
                    : isOnBoarding ? new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER) : new FlowState(FlowStates.HOME)
                    : new FlowState(FlowStates.LOGIN_SELECTION));
        }

        // Data built by parseDeeplink always has pushType. utm_source is the fallback for other
        // JSON, such as merged deferred data. With neither key, mPushType stays null and the
        // method ends with HOME or LOGIN_SELECTION.
        String mPushType = null;
        if (launchData.has("pushType")) {
            mPushType = launchData.optString("pushType");
        } else if (launchData.has("utm_source")) {
            mPushType = launchData.optString("utm_source");
        }
        if (mPushType != null) {
            // Gates for logged-in users, in order: a pending name, then onboarding unless
            // skipOnboarding is set, then mobile verification. Only after all three does the
            // pushType switch run, and each gate still carries the link data to its screen.
            if (isLoggedIn) {
                if (shouldAddName) {
                    return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));
                }
                // skipOnboarding lets a link bypass onboarding. getLaunchFlowState sets it from
                // flagEnabled, which a showOnboarding=false deferred link turns on.
                if (isOnBoarding && !skipOnboarding) {
                    if ("alneren_offers".equals(mPushType)) {
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
                    }
                    FlowState state = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
                    // Deferred links hide the sport switcher on the onboarding match center.
                    if (isDeferred)
                        state.putExtra("shouldShowChangeSport", false);
                    return FlowResult.of(applyLaunchData(launchData, state));
                }
                //mobile not verified yet so do it
                if (shouldVerifyMobile) {
                    return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));
                }
                // Each case picks one destination. Keys missing from the data usually fall back to
                // HOME inside the case rather than failing the whole resolution.
                switch (mPushType) {
                    case "slRoundDetail": {
                        // parseDeeplink stores these ids as strings, and optInt parses them, so
                        // "12" becomes 12 while an empty string gives -1 and leads to HOME. The
                        // paid season-long feature must also be on.
                        int tourId = launchData.optInt("tourId", -1);
                        String wlsId = launchData.optString("wlsId", "");
                        int roundId = launchData.optInt("roundId", -1);
                        if (tourId != -1 && !TextHelper.isEmpty(wlsId) && roundId != -1 && isPaidSeasonLongEnabled()) {
                            FlowState state = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
                            state.putExtra("wlsId", wlsId);
                            state.putExtra("tourId", tourId);
                            state.putExtra("roundId", roundId);
                            return FlowResult.of(applyLaunchData(launchData, state));
                        }
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    }
                    case "startDM":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.START_DM_RN)));
                    case "team_name_change":
                        return FlowResult.of(applyLaunchData(launchData, createChangeTeamNameState()));
                    case "chatWithUs":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.CHAT_WITH_US)));
                    case "verification": {
                        FlowState state = new FlowState(FlowStates.VERIFICATION_RN);
                        // Only the type extra comes from the link; the other extras are fixed
                        // markers for the verification screen.
                        state.putExtra(key, "deeplink");
                        state.putExtra("redirection_source", "deeplink");
                        state.putExtra("redirect_to_verification_flow", "true");
                        state.putExtra("type", getType(launchData));
                        return FlowResult.of(applyLaunchData(launchData, state));
                    }
                    case "groupInfo":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.GROUP_DETAIL)));
                    case "dreamstreaks":
                        return FlowResult.of(new FlowState(FlowStates.STREAKS));
                    case "slContestDetail": {
                        int tourId = launchData.optInt("tourId", -1);
                        String wlsId = launchData.optString("wlsId", "");
                        int roundId = launchData.optInt("roundId", -1);
                        String leagueId = launchData.optString("contestId", "");
                        if (tourId != -1 && !TextHelper.isEmpty(wlsId) && roundId != -1 && !TextHelper.isEmpty(leagueId) && isPaidSeasonLongEnabled()) {
                            FlowState state = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
                            state.putExtra("wlsId", wlsId);
                            state.putExtra("tourId", tourId);
                            state.putExtra("roundId", roundId);
                            state.putExtra("contestId", leagueId);
                            return FlowResult.of(applyLaunchData(launchData, state));
                        }
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    }
                    case "timeout":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
                    case "accountbalance":
                        return FlowResult.of(createMyBalanceState());
                    case "groups":
                        // getGroupId gives an empty id when groupId is absent, so the invite state
                        // is still built.
                        return FlowResult.of(applyLaunchData(launchData, new GroupInviteFlowState(getGroupId(launchData))));
                    case "missions": {
                        FlowStates states = AppConfig.getInstance().getFeatureSettings().isMissionsEnabled() ? FlowStates.MISSION_LANDING : FlowStates.HOME;
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(states)));
                    }
                    case "addcash":
                        return FlowResult.of(createAddCashState());
                    case "add_contacts_to_group":
                        // Without groupId there is no group to add contacts to, so HOME is
                        // returned without launch data.
                        if (launchData.has("groupId"))
                            return FlowResult.of(applyLaunchData(launchData, new AddParticipantsFlowState(getGroupId(launchData), "deeplink", true, true, false)));
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    case "jit-winnings":
                        // The experiment variant chooses between the JIT winnings screen and the
                        // ticket details fallback.
                        if (serviceProvider.getExperimentProvider().getExperiments().isVariantEnabled("jit_winnings", "enabled"))
                            return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.JIT_WINNINGS)));
                        return FlowResult.of(createTicketDetailsState(launchData));
                    case "privatecontest": {
                        try {
                            // getInt coerces the string ids stored by parseDeeplink. A missing
                            // tourID, matchId or url throws and ends at the HOME catch below.
                            // groupId presence decides whether the state is built as a
                            // private-contest link.
                            int tourId = launchData.getInt("tourID");
                            int matchId = launchData.getInt("matchId");
                            boolean isPrivateContestLink = launchData.has("groupId");
                            String groupID = launchData.optString("groupId");
                            String site = extractDeeplinkTarget(launchData.getString("url"));
                            // The state needs the match name, status and start time, so this case
                            // resolves asynchronously. Any fetch error maps to HOME.
                            return fetchMatchData(tourId, matchId, site).map(d -> {
                                CreatePrivateContestFlowState state = new CreatePrivateContestFlowState(tourId, matchId, site, d.getName(), d.getStatus(), d.getStartTime(), isPrivateContestLink, "Deeplink", groupID, null, null, null, false, isPrivateContestLink, ContestCreationType.PRIVATE_CONTEST);
                                return applyLaunchData(launchData, state);
                            }).onErrorReturn(new FlowState(FlowStates.HOME));
                        } catch (Exception e) {
                            return FlowResult.of(new FlowState(FlowStates.HOME));
                        }
                    }
                    case "search":
                        return FlowResult.of(createFindPeopleState(launchData));
                    case "MARKET_PLACE":
                    case "MY_CONTEST":
                    case "MY_TEAMS":
                        // The three league-list push types share one screen. The fields set by
                        // createLeagueListState take precedence, because applyLaunchData does not
                        // overwrite keys already present.
                        return FlowResult.of(applyLaunchData(launchData, createLeagueListState(launchData)));
                    case "helpdesk":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.HELPDESK)));
                    case "friends":
                        return FlowResult.of(applyLaunchData(launchData, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FRIENDS, true)));
                    case "createGroup":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.CREATE_GROUP_RN)));
                    case "hall-of-fame-winner-list":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
                    case "update-app":
                        return FlowResult.of(new FlowState(FlowStates.APP_UPDATE));
                    case "myContests":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.MY_CONTESTS)));
                    case "syncphonebook":
                        return FlowResult.of(createContactSyncState(launchData, ContactsType.NONE));
                    case "blockedUsers": {
                        FlowState state = new FlowState(FlowStates.BLOCKED_USERS);
                        state.putExtra(key, "PrivacySettings");
                        return FlowResult.of(applyLaunchData(launchData, state));
                    }
                    case "DM":
                        return FlowResult.of(applyLaunchData(launchData, new OneToOneChatFlowState(getGroupId(launchData), false, "deeplink", null, false, true, "none", "", null)));
                    case "chat":
                        return FlowResult.of(applyLaunchData(launchData, new GroupChatFlowState(getGroupId(launchData), "deeplink", null, false, false, true, true, "none", "", null)));
                    case "clan":
                        return FlowResult.of(new DeeplinkHandler$2(this, FlowStates.CLAN_HOME, launchData));
                    case "team":
                        return FlowResult.of(applyLaunchData(launchData, createSharedTeamPreviewState(launchData)));
                    case "rules": {
                        FlowState state = new FlowState(FlowStates.RULES);
                        state.putExtra("shouldShowCrossIconOnWebview", true);
                        return FlowResult.of(applyLaunchData(launchData, state));
                    }
                    case "hall-of-fame":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
                    case "groupLeaderBoard":
                        return FlowResult.of(applyLaunchData(launchData, new GroupChatFlowState(getGroupId(launchData), "deeplink", null, true, false, true, true, "none", "", null)));
                    case "shareGroupLink":
                        if (launchData.has("groupId"))
                            return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.GROUP_SHARE_RN)));
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    case "seasonLong": {
                        int tourId = launchData.optInt("tourId", -1);
                        String wlsId = launchData.optString("wlsId", "");
                        if (tourId != -1 && !TextHelper.isEmpty(wlsId) && isPaidSeasonLongEnabled()) {
                            FlowState state = new FlowState(FlowStates.SEASON_LONG_HOME);
                            state.putExtra("wlsId", wlsId);
                            state.putExtra("tourId", tourId);
                            return FlowResult.of(applyLaunchData(launchData, state));
                        }
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    }
                    case "centralisedHelpRac":
                        return FlowResult.of(createCentralisedHelpState(true));
                    case "followers":
                        return FlowResult.of(applyLaunchData(launchData, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
                    case "rewardsShop":
                        // The rewards shop screen opens only under the new loyalty program;
                        // otherwise the user lands on HOME with the link data.
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(isNewLoyaltyProgramEnabled() ? FlowStates.REWARDS : FlowStates.HOME)));
                    case "ticketDetails":
                        return FlowResult.of(createTicketDetailsState(launchData));
                    case "rewards":
                        // Deferred reward links always go to HOME. Otherwise, the new loyalty
                        // program gives HOME, the RN rewards flag together with the RN coupons
                        // experiment gives MY_REWARDS_RN, and any other combination keeps the HOME
                        // state set near the top.
                        if (isDeferred)
                            return FlowResult.of(new FlowState(FlowStates.HOME));
                        if (isNewLoyaltyProgramEnabled()) {
                            fs = new FlowState(FlowStates.HOME);
                        } else if (isRnRewardsEnabled() && isMyCouponsRnEnabled()) {
                            fs = new FlowState(FlowStates.MY_REWARDS_RN);
                        }
                        return FlowResult.of(applyLaunchData(launchData, fs));
                    case "centralisedHelp":
                        return FlowResult.of(createCentralisedHelpState(false));
                    case "createTeam":
                        return FlowResult.of(applyLaunchData(launchData, createTeamState(launchData)));
                    case "responsible-play":
                        return FlowResult.of(new FlowState(FlowStates.RESPONSIBLE_PLAY));
                    case "addBackups":
                        return FlowResult.of(applyLaunchData(launchData, createAddBackupsState(launchData)));
                    case "responsiblePlay":
                        return FlowResult.of(createResponsiblePlayState(launchData));
                    case "skillScore":
                        return FlowResult.of(applyLaunchData(launchData, new SkillScoreFlowState()));
                    case "phonebook-invite-contacts":
                        return FlowResult.of(createContactSyncState(launchData, ContactsType.NON_DREAM11_CONTACTS));
                    case "requestcenter":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.REQUEST_CENTER_RN)));
                    case "tiersHome":
                        if (AppConfig.getInstance().getFeatureSettings().isTiersEnabled()) {
                            FlowState fs1 = new FlowState(FlowStates.TIER_HOME);
                            int[] routeKey = {1819738005, -1455737507, -1786073064, 1272495090};
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Only the route and source extras are set. This case skips
                            // applyLaunchData, so no link fields reach the tiers screen.
                            fs1.putExtra(decrypt(routeKey, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5).intern(), ReactRoute.TierDetails.toString());
                            fs1.putExtra(key, "deeplink");
                            return FlowResult.of(fs1);
                        }
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    case "WEBVIEW":
                        // The URL must pass the host allow-list, and any other link falls back to
                        // HOME. The launch data supplies the url extra.
                        if (isAllowedWebViewUrl(launchData)) {
                            FlowState fs2 = new FlowState(FlowStates.WEBVIEW);
                            applyLaunchData(launchData, fs2);
                            if (!fs2.containsKey("url")) {
                                fs2.putExtra("url", "");
                            }
                            return FlowResult.of(fs2);
                        }
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                    case "transactions":
                        return FlowResult.of(createTransactionDetailState(launchData));
                    case "alneren_offers":
                        return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
                    case "ClanLeaderboard":
                        // The instance initializer runs while the state is built, reading the
                        // captured launchData. All three reads happen before any putExtra, so a
                        // missing groupId, contestId or roundId leaves the state with no extras at
                        // all rather than a partial set.
                        return FlowResult.of(new FlowState(FlowStates.CLAN_LEADERBOARD) {
                            // Inputs for this anonymous class's decode, shared by every instance.
                            private static long decodeKey = 3492288433532774727L;
                            private static char[] encodedChars = {'s', '\u2928', '\u52fb', '\u7ba7', '\ua57f',
                                    '\uce06'};

                            {
                                try {
                                    String groupId = launchData.getString("groupId");
                                    String contestId = launchData.getString("contestId");
                                    int roundId = launchData.getInt("roundId");
                                    putExtra("channelUrl", groupId);
                                    putExtra("contestId", contestId);
                                    putExtra("roundId", roundId);
                                    putExtra(decode(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            TextUtils.getTrimmedLength("") + 6,
                                            (char) (-1 - TextUtils.indexOf("", '0'))).intern(), "deeplink");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Decodes an obfuscated string constant.
                            private static String decode(int offset, int length, char mask) {
                                String s;
                                // CharCipher.index is a shared static counter, so the lock stops
                                // two decodes from interleaving their loops.
                                synchronized (CharCipher.LOCK) {
                                    char[] chars = new char[length];
                                    CharCipher.index = 0;
                                    while (CharCipher.index < length) {
                                        // Each output char is the stored char at index plus
                                        // offset, XORed with index times decodeKey and with mask,
                                        // then narrowed to 16 bits.
                                        chars[CharCipher.index] = (char) (int) (encodedChars[CharCipher.index
                                                + offset] ^ CharCipher.index * decodeKey ^ mask);
                                        CharCipher.index++;
                                    }
                                    s = new String(chars);
                                }
                                return s;
                            }
                        });
                    // If groupId or the decrypted key is missing, the JSONException is printed and
                    // control falls into the next case. That case reads the same two keys, so it
                    // fails the same way and ends at the break below.
                    case "createAutomaticContest":
                        try {
                            return FlowResult.of(new CreateAutomaticContest(launchData.getString("groupId"), launchData.getString(key)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // falls through
                    case "groupLeaderBoardHome":
                        try {
                            return FlowResult.of(new GroupLeaderboardHomeFlowState(launchData.getString("groupId"), launchData.getString(key)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // falls through
                    case "home":
                        // Ends at the HOME state with launch data applied after the switch, unlike
                        // the default case below.
                        break;
                    // An unrecognised push type returns a bare HOME without the link fields.
                    default:
                        return FlowResult.of(new FlowState(FlowStates.HOME));
                }
                return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.HOME)));
            }
            // A logged-out user arriving from a deferred league link is sent to the onboarding
            // match center, not to login.
            if (isDeferred && ("leagues".equals(mPushType) || "leagueinvite".equals(mPushType))) {
                return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)));
            }
            // Logged-out routing: only referral, registration, login and offer links get dedicated
            // screens, and every other type opens login selection with the link data attached.
            switch (mPushType) {
                case "referral": {
                    FlowState referralFlowState = new FlowState(FlowStates.REFERRAL_REGISTRATION).putExtra(key, "deeplink");
                    return FlowResult.of(applyLaunchData(launchData, referralFlowState));
                }
                case "REGISTER": {
                    FlowState referralFlowState = new FlowState(FlowStates.REGISTRATION).putExtra(key, "deeplink");
                    return FlowResult.of(applyLaunchData(launchData, referralFlowState));
                }
                case "login": {
                    return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.LOGIN).putExtra(key, "login_deeplink")));
                }
                case "alneren_offers":
                    return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.FC_LOGIN_LOADER)));
                default:
                    return FlowResult.of(applyLaunchData(launchData, new FlowState(FlowStates.LOGIN_SELECTION)));
            }
        }
        // Reached only when there is data but neither pushType nor utm_source.
        if (isLoggedIn) {
            return FlowResult.of(new FlowState(FlowStates.HOME));
        } else {
            return FlowResult.of(new FlowState(FlowStates.LOGIN_SELECTION));
        }
    }

    /**
     * Returns an empty string instead of throwing when groupId is absent, so the chat and group
     * states can always be built.
     */
    private static String getGroupId(JSONObject launchData) {
        try {
            return launchData.getString("groupId");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An empty wlsId or an unknown game both give an empty slug.
     */
    public String getWlsSlug(String wlsId) {
        if (wlsId.isEmpty()) {
            return "";
        }
        GameConfig gameConfig = getGameByWlsId(wlsId);
        if (gameConfig != null) return gameConfig.getWLSSlug();
        return "";
    }

    private static FlowState createChangeTeamNameState() {
        return new ChangeTeamNameFlowState("deeplink");
    }

    /**
     * Accepts only http-style URLs whose host is one of three fixed hosts, or a three-label host
     * whose last two labels match one of two fixed pairs. Example: m.fantasyapp.example passes,
     * while a.b.fantasyapp.example has four labels and fails.
     */
    private static boolean isAllowedWebViewUrl(JSONObject launchJson) {
        try {
            String url = "";
            // A missing url key throws, and the catch below reports it and rejects the link. A
            // non-string url is treated as an empty string.
            Object urlObj = launchJson.get("url");
            if (urlObj instanceof String) {
                url = (String) urlObj;
            }
            URI uri = new URI(url);
            String host = uri.getHost();
            host = host.replace("www.", "");
            if (DeeplinkUtils.isEmpty(host)) {
                return false;
            }
            String[] hostContent = host.split("\\.");
            if (host.equals("fantasyapp.example")) {
                return true;
            }
            if (host.equals("sportsapp.example")) {
                return true;
            }

            if (host.equals("investapp.example")) {
                return true;
            }
            if (hostContent.length != 3) {
                return false;
            }
            if (hostContent[1].equals("fantasyapp") && hostContent[2].equals("example")) {
                return true;
            } else if (hostContent[1].equals("iplt20") && hostContent[2].equals("com")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            CrashReporter.report(e);
            return false;
        }
    }

    /**
     * Missing type yields an empty string rather than an exception.
     */
    private static String getType(JSONObject launchJson) {
        try {
            return launchJson.getString("type");
        }
        catch (JSONException e) {
            return "";
        }
    }

    /**
     * Attaches the whole link as a JSON string under launchData, optionally clears the task stack,
     * and then copies each top-level value as its own extra.
     */
    private FlowState applyLaunchData(JSONObject launchData, FlowState fs) {
        fs.putExtra("launchData", launchData.toString());
        // clearBackstack is set by parseDeeplink for offer links with an id, shared teams and
        // league links that open chat.
        if (launchData.has("clearBackstack")) {
            try {
                if (launchData.getBoolean("clearBackstack")) {
                    fs.clearTask();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        // Existing extras win: a key already set by the caller is never overwritten. Values that
        // are not Serializable, such as nested org.json objects, are skipped. A failure on one key
        // is logged and the loop continues.
        for (Iterator<String> i = launchData.keys(); i.hasNext(); ) {
            try {
                String key = i.next();
                Object value = launchData.get(key);
                if (value instanceof Serializable) {
                    if (!fs.containsKey(key)) {
                        fs.putExtra(key, (Serializable) value);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }
        return fs;
    }

    /**
     * Builds a flat JSONObject from a URL. pushType comes from getPushType, gameID from getGameId,
     * extra fields depend on pushType, and query parameters are added last. Any exception leaves
     * the fields written so far and forces pushType to home.
     */
    private JSONObject parseDeeplink(String deeplinkUrl) {
        String key = decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6).intern();
        JSONObject dataJSON = new JSONObject();
        try {
            // A null URL makes URI.create throw, which lands in the catch below and yields
            // pushType home.
            String url = deeplinkUrl != null ? deeplinkUrl.trim() : deeplinkUrl;
            URI uri = URI.create(url);
            String str = uri.getPath();
            // split keeps a leading empty element, so "/a/b" gives "", "a", "b". That is why the
            // helpers below index from 2 for the second real segment.
            List<String> urlsArray = Arrays.asList(str.split("/"));
            String pushType = getPushType(urlsArray);
            dataJSON.put("pushType", pushType);
            dataJSON.put("gameID", getGameId(uri));
            if ("referral".equalsIgnoreCase(pushType)) {
                String referralCode = DeeplinkUtils.getQueryParameter(url, "referralCode");
                dataJSON.put("referralCode", referralCode);
            } else if ("alneren_offers".equalsIgnoreCase(pushType)) {
                // The static offer flag is set for any offers link, even one without an offerId.
                DreamApplication.alnerenOfferDeeplink = true;
                String offerId = getQueryParams(uri).get("offerId");
                if (!DeeplinkUtils.isEmpty(offerId)) {
                    dataJSON.put("offerId", offerId);
                    dataJSON.put("clearBackstack", true);
                }
            } else if ("leaderboard".equalsIgnoreCase(pushType)) {
                // Reads the two segments after the one containing leaderboard. Example:
                // /leaderboard/77/u1 gives tourID "77" and userId "u1", and missing segments stay
                // empty strings.
                int nextIndex = indexOfSegment(urlsArray, "leaderboard");
                String tourId = "";
                if (urlsArray.size() > nextIndex + 1) {
                    tourId = urlsArray.get(nextIndex + 1);
                }

                String userId = "";
                if (urlsArray.size() > nextIndex + 2) {
                    userId = urlsArray.get(nextIndex + 2);
                }
                dataJSON.put("tourID", tourId);
                dataJSON.put("userId", userId);
            } else if ("weeklyleaderboard".equalsIgnoreCase(pushType)) {
                int nextIndex = indexOfSegment(urlsArray, "weeklyleaderboard");
                if (urlsArray.size() > nextIndex + 1) {
                    // These ids are parsed to integers. A non-numeric segment throws and turns the
                    // link into pushType home.
                    dataJSON.put("tourID", Integer.parseInt(urlsArray.get(nextIndex + 1)));
                }
                if (urlsArray.size() > nextIndex + 2) {
                    dataJSON.put("week_id", Integer.parseInt(urlsArray.get(nextIndex + 2)));
                }
            } else if ("hall-of-fame".equalsIgnoreCase(pushType) || "hall-of-fame-winner-list".equalsIgnoreCase(pushType)) {
                // Query names are renamed on the way in: tourId becomes tourID and roundId becomes
                // roundID, matching the keys read elsewhere.
                Map<String, String> nameValues = getQueryParams(uri);
                String tourId = nameValues.get("tourId");
                String roundId = nameValues.get("roundId");
                String type = nameValues.get("type");
                if (!DeeplinkUtils.isEmpty(type)) {
                    dataJSON.put("type", type);
                }
                if (!DeeplinkUtils.isEmpty(tourId)) {
                    dataJSON.put("tourID", tourId);
                }
                if (!DeeplinkUtils.isEmpty(roundId)) {
                    dataJSON.put("roundID", roundId);
                }
            } else if ("groups".equalsIgnoreCase(pushType)) {
                String groupId = getQueryParams(uri).get("id");
                if (!DeeplinkUtils.isEmpty(groupId)) {
                    dataJSON.put("groupId", groupId);
                }
            } else if ("WEBVIEW".equalsIgnoreCase(pushType)) {
                return putWebViewQueryParams(url, dataJSON);
            } else if ("team_name_change".equalsIgnoreCase(pushType)) {
                dataJSON.put("team_name_change", pushType);
            } else if ("ticketDetails".equalsIgnoreCase(pushType)) {
                String id = getQueryParams(uri).get("ticketId");
                // org.json's put with a null value removes the key, so a link without ticketId has
                // no requestId, and createTicketDetailsState then falls back to HOME.
                dataJSON.put("requestId", id);
            } else if ("transactions".equalsIgnoreCase(pushType)) {
                Map<String, String> nameValues = getQueryParams(uri);
                String transId = nameValues.get("transId");
                String transType = nameValues.get("transType");
                // The same null rule applies: absent transId or transType leaves the key out, and
                // createTransactionDetailState falls back to HOME.
                dataJSON.put("transId", transId);
                dataJSON.put("transType", transType);
            } else if ("add_contacts_to_group".equalsIgnoreCase(pushType)) {
                String groupId = getQueryParams(uri).get("groupId");
                if (!DeeplinkUtils.isEmpty(groupId)) {
                    dataJSON.put("groupId", groupId);
                }
            } else if ("createAutomaticContest".equalsIgnoreCase(pushType)) {
                Map<String, String> nameValues = getQueryParams(uri);
                String groupId = nameValues.get("groupId");
                // Looks up the query parameter named by the decrypted key, so the value lands
                // under the same name buildFlowState reads.
                String value = nameValues.get(key);
                if (!DeeplinkUtils.isEmpty(groupId)) {
                    dataJSON.put("groupId", groupId);
                }
                if (!DeeplinkUtils.isEmpty(value)) {
                    dataJSON.put(key, value);
                }
                dataJSON.put("url", url);
            } else if ("team".equalsIgnoreCase(pushType)) {
                // The path-based helpers below read fixed segment positions and swallow their own
                // errors, keeping whatever fields they wrote before a failure.
                putSharedTeamData(dataJSON, urlsArray);
            } else if ("teamPreview".equalsIgnoreCase(pushType)) {
                putTeamPreviewData(dataJSON, urlsArray);
            } else if ("addBackups".equalsIgnoreCase(pushType)) {
                putAddBackupsData(dataJSON, urlsArray);
            } else if ("createTeam".equalsIgnoreCase(pushType)) {
                putCreateTeamData(dataJSON, urlsArray);
            } else if ("MY_TEAMS".equalsIgnoreCase(pushType) || "MY_CONTEST".equalsIgnoreCase(pushType) || "MARKET_PLACE".equalsIgnoreCase(pushType)) {
                putLeagueListData(dataJSON, urlsArray, pushType);
            } else if ("groupLeaderBoardHome".equalsIgnoreCase(pushType)) {
                Map<String, String> nameValues = getQueryParams(uri);
                String groupId = nameValues.get("groupId");
                String value = nameValues.get(key);
                if (!DeeplinkUtils.isEmpty(groupId)) {
                    dataJSON.put("groupId", groupId);
                }
                if (!DeeplinkUtils.isEmpty(value)) {
                    dataJSON.put(key, value);
                }
                dataJSON.put("url", url);
            } else if ("privatecontest".equalsIgnoreCase(pushType)) {
                Map<String, String> nameValues = getQueryParams(uri);
                String tourId = nameValues.get("tourId");
                String matchId = nameValues.get("matchId");
                String groupId = nameValues.get("groupId");
                if (!DeeplinkUtils.isEmpty(tourId)) {
                    dataJSON.put("tourID", tourId);
                }
                if (!DeeplinkUtils.isEmpty(matchId)) {
                    dataJSON.put("matchId", matchId);
                }
                if (!DeeplinkUtils.isEmpty(groupId)) {
                    dataJSON.put("groupId", groupId);
                }
                dataJSON.put("url", url);
            } else if ("rewards".equalsIgnoreCase(pushType)) {
                // Uses the segment after the first one containing offers. Because indexOfSegment
                // returns 0 when offers is absent, the first real path segment is used instead.
                int nextIndex = indexOfSegment(urlsArray, "offers");
                String promoCode = urlsArray.size() > nextIndex + 1 ? urlsArray.get(nextIndex + 1) : "";
                if (promoCode == null) {
                    promoCode = "";
                }
                dataJSON.put("promoCode", promoCode);
            } else if ("rewardsShop".equalsIgnoreCase(pushType)) {
                // The decrypted key is set to "deeplinkUrl" for this push type and for missions
                // below.
                dataJSON.put(key, "deeplinkUrl");
            } else if ("missions".equalsIgnoreCase(pushType)) {
                dataJSON.put(key, "deeplinkUrl");
            } else if ("seasonLong".equalsIgnoreCase(pushType)) {
                // Segments after seasonLong are wlsId and then tourId. Missing ones become empty
                // strings, which buildFlowState's optInt turns into -1, sending the link to HOME.
                int nextIndex = indexOfSegment(urlsArray, "seasonLong");
                String wlsId = urlsArray.size() > nextIndex + 1 ? urlsArray.get(nextIndex + 1) : "";
                String tourId = urlsArray.size() > nextIndex + 2 ? urlsArray.get(nextIndex + 2) : "";
                dataJSON.put("tourId", tourId);
                dataJSON.put("wlsId", wlsId);
            } else if ("slContestDetail".equalsIgnoreCase(pushType)) {
                // Four positional segments follow slContestDetail: wlsId, tourId, roundId and
                // contestId, each empty if absent.
                int nextIndex = indexOfSegment(urlsArray, "slContestDetail");
                String wlsId = urlsArray.size() > nextIndex + 1 ? urlsArray.get(nextIndex + 1) : "";
                String tourId = urlsArray.size() > nextIndex + 2 ? urlsArray.get(nextIndex + 2) : "";
                String roundId = urlsArray.size() > nextIndex + 3 ? urlsArray.get(nextIndex + 3) : "";
                String contestId = urlsArray.size() > nextIndex + 4 ? urlsArray.get(nextIndex + 4) : "";
                dataJSON.put("tourId", tourId);
                dataJSON.put("wlsId", wlsId);
                dataJSON.put("roundId", roundId);
                dataJSON.put("contestId", contestId);
            } else if ("slRoundDetail".equalsIgnoreCase(pushType)) {
                int nextIndex = indexOfSegment(urlsArray, "slRoundDetail");
                String wlsId = "";
                String tourId = "";
                String roundId = "";
                // All three ids are taken only when all three segments exist; otherwise all three
                // stay empty.
                if (urlsArray.size() > nextIndex + 3) {
                    wlsId = urlsArray.get(nextIndex + 1);
                    tourId = urlsArray.get(nextIndex + 2);
                    roundId = urlsArray.get(nextIndex + 3);
                }
                dataJSON.put("tourId", tourId);
                dataJSON.put("wlsId", wlsId);
                dataJSON.put("roundId", roundId);
            } else {
                // indexOfSegment matches by substring, so a leagues segment is found by "league".
                int nextIndex = indexOfSegment(urlsArray, "league");
                // A leagues link shorter than six elements, counting the leading empty one, is
                // downgraded to home.
                if ("leagues".equalsIgnoreCase(pushType) && urlsArray.size() < 6) {
                    dataJSON.put("pushType", "home");
                } else if (urlsArray.size() > 3 + nextIndex) {
                    // Example: /cricket/leagues/ipl/100/200 gives nextIndex 2, tourName "ipl",
                    // tourID "100" and roundID "200".
                    String tourName = urlsArray.get(1 + nextIndex);
                    String tourID = urlsArray.get(2 + nextIndex);
                    String roundID = urlsArray.get(3 + nextIndex);
                    dataJSON.put("roundID", roundID);
                    dataJSON.put("tourID", tourID);
                    dataJSON.put("tourName", tourName);
                    // Greater than zero, because indexOfSegment returns 0 both for no match and
                    // for the leading empty element.
                    if (indexOfSegment(urlsArray, "chat") > 0) {
                        dataJSON.put("shouldOpenChat", true);
                        dataJSON.put("clearBackstack", true);
                    }
                }
            }
            // Runs after the path fields, so any query parameter with the same name overwrites
            // them, pushType included.
            putQueryParams(url, dataJSON);
        } catch (Exception e) {
            // Fields written before the failure stay in the object. Only pushType is forced to
            // home.
            e.printStackTrace();
            try {
                dataJSON.put("pushType", "home");
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        return dataJSON;
    }

    /**
     * The first matching segment wins, so a path holding both groups and chat maps to groups. The
     * team preview, backups and create-team types also need DeeplinkConfig.teamDeeplinksEnabled.
     */
    private static String getPushType(List<String> urlsArray) {
        if (DeeplinkUtils.containsSegment(urlsArray, "my-teams"))
            return "MY_TEAMS";
        else if (DeeplinkUtils.containsSegment(urlsArray, "marketplace"))
            return "MARKET_PLACE";
        else if (DeeplinkUtils.containsSegment(urlsArray, "my-contests"))
            return "MY_CONTEST";
        else if (DeeplinkUtils.containsSegment(urlsArray, "leaderboard"))
            return "leaderboard";
        else if (DeeplinkUtils.containsSegment(urlsArray, "mycontests"))
            return "myContests";
        else if (DeeplinkUtils.containsSegment(urlsArray, "alneren") &&
                DeeplinkUtils.containsSegment(urlsArray, "offers"))
            return "alneren_offers";
        else if (DeeplinkUtils.containsSegment(urlsArray, "weeklyleaderboard"))
            return "weeklyleaderboard";
        else if (DeeplinkUtils.containsSegment(urlsArray, "posts"))
            return "posts";
        else if (DeeplinkUtils.containsSegment(urlsArray, "groups"))
            return "groups";
        else if (DeeplinkUtils.containsSegment(urlsArray, "chat"))
            return "chat";
        else if (DeeplinkUtils.containsSegment(urlsArray, "teamPreview") &&
                DeeplinkConfig.teamDeeplinksEnabled)
            return "teamPreview";
        else if (DeeplinkUtils.containsSegment(urlsArray, "addBackups") &&
                DeeplinkConfig.teamDeeplinksEnabled)
            return "addBackups";
        else if (DeeplinkUtils.containsSegment(urlsArray, "createTeam") &&
                DeeplinkConfig.teamDeeplinksEnabled)
            return "createTeam";
        else if (DeeplinkUtils.containsSegment(urlsArray, "DM"))
            return "DM";
        else if (DeeplinkUtils.containsSegment(urlsArray, "leagues-banner"))
            return "leagues-banner";
        else if (DeeplinkUtils.containsSegment(urlsArray, "userprofile"))
            return "userprofile";
        else if (DeeplinkUtils.containsSegment(urlsArray, "register"))
            return "REGISTER";
        else if (DeeplinkUtils.containsSegment(urlsArray, "extlink"))
            return "WEBVIEW";
        else if (DeeplinkUtils.containsSegment(urlsArray, "teamname"))
            return "team_name_change";
        else if (DeeplinkUtils.containsSegment(urlsArray, "add-contacts-to-group"))
            return "add_contacts_to_group";
        else if (DeeplinkUtils.containsSegment(urlsArray, "blockedUsers"))
            return "blockedUsers";
        else if (DeeplinkUtils.containsSegment(urlsArray, "update-app"))
            return "update-app";
        else if (DeeplinkUtils.containsSegment(urlsArray, "groupLeaderBoard"))
            return "groupLeaderBoard";
        else if (DeeplinkUtils.containsSegment(urlsArray, "privatecontest"))
            return "privatecontest";
        else if (DeeplinkUtils.containsSegment(urlsArray, "ClanLeaderboard"))
            return "ClanLeaderboard";
        else if (DeeplinkUtils.containsSegment(urlsArray, "responsible-play"))
            return "responsible-play";
        else if (DeeplinkUtils.containsSegment(urlsArray, "clan"))
            return "clan";
        else if (DeeplinkUtils.containsSegment(urlsArray, "dreamstreaks"))
            return "dreamstreaks";
        else if ((DeeplinkUtils.containsSegment(urlsArray, "createAutomaticContest")))
            return "createAutomaticContest";
        else if ((DeeplinkUtils.containsSegment(urlsArray, "groupLeaderBoardHome")))
            return "groupLeaderBoardHome";
        else if (DeeplinkUtils.containsSegment(urlsArray, "login"))
            return "login";
        else if (DeeplinkUtils.containsSegment(urlsArray, "awards"))
            return "awards";
        else if (DeeplinkUtils.containsSegment(urlsArray, "rewardsShop"))
            return "rewardsShop";
        else if (DeeplinkUtils.containsSegment(urlsArray, "slContestDetail"))
            return "slContestDetail";
        else if (DeeplinkUtils.containsSegment(urlsArray, "slRoundDetail"))
            return "slRoundDetail";
        else if (DeeplinkUtils.containsSegment(urlsArray, "jit-winnings"))
            return "jit-winnings";
        // Any path without a recognised segment routes as home.
        return "home";
    }

    /**
     * Matches by substring and returns 0 when nothing matches, so callers cannot tell a miss from
     * a match at index 0.
     */
    private static int indexOfSegment(List<String> strs, String key) {
        int valueOfIndex = 0;
        for (int i = 0; i < strs.size(); i++) {
            if (strs.get(i).contains(key)) {
                valueOfIndex = i;
                break;
            }
        }
        return valueOfIndex;
    }

    /**
     * Adds each name=value pair of the decoded query, skipping pairs without a value. Only the
     * text between the first and second equals sign is kept, and later duplicates overwrite
     * earlier ones. The returned query string is not used by parseDeeplink.
     */
    private static String putQueryParams(String strUrl, JSONObject jsonObject) throws JSONException {
        String query = URI.create(strUrl).getQuery();
        if (query != null) {
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                String[] queryPart = pair.split("=");
                if (queryPart.length > 1) {
                    jsonObject.put(queryPart[0], queryPart[1]);
                }
            }
        } else {
            return "";
        }
        return query;
    }

    /**
     * Keeps everything after the first equals sign, so values containing "=" survive intact. Pairs
     * without "=" are skipped.
     */
    private static JSONObject putWebViewQueryParams(String strUrl, JSONObject jsonObject) throws JSONException {
        String query = URI.create(strUrl).getQuery();
        if (query == null) return jsonObject;
        for (String pair : query.split("&")) {
            int idx = pair.indexOf("=");
            if (idx < 0) continue;
            jsonObject.put(pair.substring(0, idx), pair.substring(idx + 1));
        }
        return jsonObject;
    }

    /**
     * Returns the first of URL segments 1 to 3 that the game config provider recognises, or null
     * if none match.
     */
    private String extractDeeplinkTarget(String targetUrl) {
        List<String> pathSegments = null;
        String deeplink = null;
        if(Arrays.asList(targetUrl.split("/")).size() > 0){
            pathSegments = Arrays.asList(targetUrl.split("/"));
            if(pathSegments.size() > 1){
                if(getWlsIdForGame(pathSegments.get(1)) != null){
                    deeplink = pathSegments.get(1);
                }
            }
        }

        if(deeplink == null && pathSegments.size() > 2 ){
            if(getWlsIdForGame(pathSegments.get(2)) != null){
                deeplink = pathSegments.get(2);
            }
        }

        if(deeplink == null && pathSegments.size() > 3){
            if(getWlsIdForGame(pathSegments.get(3)) != null){
                deeplink = pathSegments.get(3);
            }
        }

        return deeplink;
    }

    /**
     * Order of lookup: the host keyword, then path segments 1 and 2 through the game config
     * provider, then the active wlsId. "1" is the fallback when everything comes up empty, and
     * also when the URI is null or has no host.
     */
    public String getGameId(URI uri) {

        if (uri == null) {
            return "1";
        }
        if (uri.getHost() != null) {
            String gameId = getGameIdFromHost(uri.getHost());
            if (gameId == null || gameId.isEmpty()) {
                List<String> urlsArray = Arrays.asList(uri.getPath().split("/"));
                if (urlsArray.size() > 1) {
                    gameId = getWlsIdForGame(urlsArray.get(1));
                }
                if (gameId == null || gameId.isEmpty()) {
                    if (urlsArray.size() > 2) {
                        gameId = getWlsIdForGame(urlsArray.get(2));
                    }
                }
            }
            if (gameId != null) {
                if (gameId.isEmpty())
                    gameId = getActiveWlsId();
            } else {
                gameId = getActiveWlsId();
            }
            return gameId == null || gameId.isEmpty() ? "1" : gameId;
        }
        return "1";
    }

    public String getWlsIdForGame(String strGameId) {
        GameConfig gameConfig = serviceProvider.getGameConfigProvider().getGameConfig(strGameId);
        if (gameConfig != null) return gameConfig.getWlsId();
        return null;
    }

    public String getActiveWlsId() {
        if (getActiveGameConfig() == null || getActiveGameConfig().getWlsId() == null) {
            return null;
        }
        return getActiveGameConfig().getWlsId();
    }

    /**
     * Checks run in order, so a host containing both cricket and football gives "1". A host with
     * no keyword returns an empty string, and getGameId then tries the path.
     */
    private static String getGameIdFromHost(String host) {
        if (host.contains("cricket") || host.contains("staging.fantasyapp.example")) {
            return "1";
        } else if (host.contains("football")) {
            return "10";
        } else if (host.contains("kabaddi")) {
            return "34";
        } else if (host.contains("nba")) {
            return "39";
        }
        return "";
    }

    public boolean isDeferredDeeplink() {
        return deferredDeeplink;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    public void setFlagEnabled(boolean flag) {
        this.flagEnabled = flag;
    }

    /**
     * Forgets the stored link once it has been consumed. flagEnabled is left as it was.
     */
    public void trackAppLaunchEvent() {
        DebugLog.info("resetDeepLinkUrl");
        deeplinkUrl = "";
        deeplinkData = new JSONObject();
        deferredDeeplink = false;
    }

    /**
     * Gathers the launch flags, reports UTM data for the still-stored link, and resolves it.
     * Mobile verification is demanded only when finishActivity is true, and the add-name step is
     * never requested from here.
     */
    public FlowResult<FlowState> getLaunchFlowState(boolean finishActivity) {
        trackUtmParams();
        boolean loggedin = isUserLoggedIn();
        boolean showOnBoarding = isOnBoarding();
        boolean shouldShowSubscriptionJustLoggedIn = isDeferredDeeplink();
        boolean showRegistration = isFlagEnabled();
        boolean shouldLaunchMobileVerification = false;
        if (finishActivity) {
            shouldLaunchMobileVerification = !isMobileNumberVerified();
        }
        // Argument order matches resolveFlowState: deferredDeeplink is passed as isDeferred and
        // flagEnabled as skipOnboarding.
        return withUtmRef(resolveFlowState(loggedin, showOnBoarding, shouldShowSubscriptionJustLoggedIn, showRegistration, shouldLaunchMobileVerification, false));
    }

    /**
     * Reads back the code stored by handleReferralCode, or an empty string if none was stored.
     */
    public String getReferralCode() {
        String referrerCode = AppController.getInstance().getPreferences().getString("ref_invite_code", "");
        return referrerCode;
    }

    /**
     * sharedTime is Base64 text for ddMMHHmm in the default time zone. Example: decoded text
     * 05031430 is shown as "05 March, 02:30 PM".
     */
    private static SharedTeamPreviewFlowState createSharedTeamPreviewState(JSONObject launchJson) {
        String time = launchJson.optString("sharedTime");
        String localTime = DateFormatter.format(DateFormatter.parse(new String(Base64.decode(time, Base64.DEFAULT)), "ddMMHHmm", TimeZone.getDefault()), "dd MMMM, hh:mm aaa", TimeZone.getDefault());
        return new SharedTeamPreviewFlowState(launchJson.optString("siteId"),
                launchJson.optInt("tourID"),
                launchJson.optInt("matchId"),
                "deeplink",
                launchJson.optString("snapshotId"),
                localTime,
                null, null, "deeplink", true);
    }

    /**
     * Missing ids become 0 through optInt, and the team id comes from the link.
     */
    private static CreateTeamFlowState createTeamState(JSONObject launchj) {
        return new CreateTeamFlowState(launchj.optString("site"),
                launchj.optInt("tourID"),
                launchj.optInt("matchId"),
                launchj.optInt("teamId"),
                -1, "deeplink", "create",  false, null, "", "deeplink", null);
    }

    /**
     * Missing fields become an empty string or 0, and these explicit extras block applyLaunchData
     * from replacing them.
     */
    private static FlowState createLeagueListState(JSONObject launchData) {
        FlowState fs = new FlowState(FlowStates.LEAGUE_LIST, null, launchData.optString("site"));
        fs.putExtra("openSubRoute", launchData.optString("openSubRoute"));
        fs.putExtra("siteId", launchData.optInt("siteId"));
        fs.putExtra("roundID", launchData.optInt("roundID"));
        fs.putExtra("tourID", launchData.optInt("tourID"));
        return fs;
    }

    /**
     * Reads path elements 2 to 6 as siteId, matchId, tourID, snapshotId and sharedTime. A short
     * path or non-numeric id stops the writes at that point without an error.
     */
    private static void putSharedTeamData(JSONObject dataJSON, List<String> sharedTeamPreviewPaths) {
        try {
            dataJSON.put("siteId", sharedTeamPreviewPaths.get(2));
            dataJSON.put("matchId", Integer.parseInt(sharedTeamPreviewPaths.get(3)));
            dataJSON.put("tourID", Integer.parseInt(sharedTeamPreviewPaths.get(4)));
            dataJSON.put("snapshotId", sharedTeamPreviewPaths.get(5));
            dataJSON.put("sharedTime", sharedTeamPreviewPaths.get(6));
            dataJSON.put("clearBackstack", true);
        } catch (Exception e) {

        }
    }

    /**
     * Layout after the leading empty element and the type segment: site, matchId, teamId and then
     * tourID.
     */
    private static void putTeamPreviewData(JSONObject dataJSON, List<String> teamPreviewPaths) {
        try {
            dataJSON.put("site", teamPreviewPaths.get(2));
            dataJSON.put("matchId", Integer.parseInt(teamPreviewPaths.get(3)));
            dataJSON.put("teamId", Integer.parseInt(teamPreviewPaths.get(4)));
            dataJSON.put("tourID", Integer.parseInt(teamPreviewPaths.get(5)));
        } catch (Exception e) {

        }
    }

    /**
     * Same positional layout as putTeamPreviewData.
     */
    private static void putAddBackupsData(JSONObject dataJSON, List<String> teamPreviewPaths) {
        try {
            dataJSON.put("site", teamPreviewPaths.get(2));
            dataJSON.put("matchId", Integer.parseInt(teamPreviewPaths.get(3)));
            dataJSON.put("teamId", Integer.parseInt(teamPreviewPaths.get(4)));
            dataJSON.put("tourID", Integer.parseInt(teamPreviewPaths.get(5)));
        } catch (Exception e) {

        }
    }

    /**
     * Same positional layout as putTeamPreviewData.
     */
    private static void putCreateTeamData(JSONObject dataJSON, List<String> teamPreviewPaths) {
        try {
            dataJSON.put("site", teamPreviewPaths.get(2));
            dataJSON.put("matchId", Integer.parseInt(teamPreviewPaths.get(3)));
            dataJSON.put("teamId", Integer.parseInt(teamPreviewPaths.get(4)));
            dataJSON.put("tourID", Integer.parseInt(teamPreviewPaths.get(5)));
        } catch (Exception e) {

        }
    }


    /**
     * Example: /my-teams/cricket/5/100/200 gives site "cricket", siteId 5, roundID 100 and tourID
     * 200. openSubRoute is the push type itself.
     */
    private static void putLeagueListData(JSONObject dataJSON, List<String> sharedTeamPreviewPaths, String openSubRoute) {
        try {
            dataJSON.put("openSubRoute", openSubRoute);
            dataJSON.put("site", sharedTeamPreviewPaths.get(2));
            dataJSON.put("siteId", Integer.parseInt(sharedTeamPreviewPaths.get(3)));
            dataJSON.put("roundID", Integer.parseInt(sharedTeamPreviewPaths.get(4)));
            dataJSON.put("tourID", Integer.parseInt(sharedTeamPreviewPaths.get(5)));
        } catch (Exception e) {

        }
    }

    /**
     * Opens the contact sync route. The type extra is added only for a specific contacts filter,
     * and any failure gives HOME.
     */
    private FlowState createContactSyncState(JSONObject dataJSON, ContactsType type) {
        try {
            FlowState fs = new FlowState(FlowStates.CONTACT_SYNC);
            fs.putExtra(decrypt(new int[]{1819738005, -1455737507, -1786073064, 1272495090},
                    4 - ImageFormat.getBitsPerPixel(0)).intern(), ReactRoute.ContactSync.name());
            fs.putExtra("contactSyncSelectionFlow", "none");
            fs.putExtra(decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                    Color.rgb(0, 0, 0) + 16777222).intern(), "deeplink");
            if (type != ContactsType.NONE) {
                fs.putExtra("type", type.toString());
            }
            return applyLaunchData(dataJSON, fs);
        } catch (Exception e) {
            return new FlowState(FlowStates.HOME);
        }
    }

    /**
     * Without the centralised help feature this returns HOME. shouldOpenRac distinguishes the two
     * help push types.
     */
    private FlowState createCentralisedHelpState(boolean shouldOpenRac) {
        FlowState state = new FlowState(FlowStates.HOME);
        try {
            if (serviceProvider.getExperimentProvider().getExperiments().isFeatureEnabled("enable_centralised_help")) {
                state = new FlowState(FlowStates.CENTRALISED_HELP);
                state.putExtra(decrypt(new int[]{1819738005, -1455737507, -1786073064, 1272495090},
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5).intern(),
                        ReactRoute.CentralisedHelp.name());
                state.putExtra(decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6).intern(), "deeplink");
                state.putExtra("teamName", AppController.getInstance().getPreferences().getTeamName());
                state.putExtra("shouldOpenRac", shouldOpenRac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }


    /**
     * Needs the centralised help feature and a numeric requestId. A missing or non-numeric id
     * throws and falls to HOME.
     */
    private FlowState createTicketDetailsState(JSONObject dataJSON) {
        try {
            if (serviceProvider.getExperimentProvider().getExperiments().isFeatureEnabled("enable_centralised_help")) {
                FlowState state = new FlowState(FlowStates.TICKET_DETAILS);
                float length = PointF.length(0.0F, 0.0F);
                state.putExtra(decrypt(new int[]{1819738005, -1455737507, -1786073064, 1272495090},
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern(), ReactRoute.TicketDetails.name());
                state.putExtra("requestId", dataJSON.getInt("requestId"));
                state.putExtra(decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                        6 - KeyEvent.normalizeMetaState(0)).intern(), "deeplink");
                return state;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FlowState(FlowStates.HOME);
    }

    private FlowState createFindPeopleState(JSONObject dataJSON) {
        try {
            FlowState findPeopleFlowState = new FlowState(FlowStates.FIND_PEOPLE);
            findPeopleFlowState.putExtra(decrypt(new int[]{1819738005, -1455737507, -1786073064, 1272495090},
                    TextUtils.lastIndexOf("", '0', 0) + 6).intern(), ReactRoute.FindPeople.toString());
            findPeopleFlowState.putExtra(decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                    KeyEvent.getDeadChar(0, 0) + 6).intern(), "deeplink");

            findPeopleFlowState.putExtra("flowType", 2);
            return applyLaunchData(dataJSON, findPeopleFlowState);
        } catch (Exception e) {
            return new FlowState(FlowStates.HOME);
        }
    }

    /**
     * Opens a web view whose URL comes from remote config, only when the remote flag allows it.
     */
    private FlowState createResponsiblePlayState(JSONObject dataJSON) {
        try {
            if (serviceProvider.getRemoteConfig().getBoolean("should_show_rp_in_more_tabs")) {
                String url = serviceProvider.getRemoteConfig().getString("url_for_rp_in_more_tabs");
                FlowState rpState = applyLaunchData(dataJSON, DeeplinkUtils.createWebViewFlowState(url, "Responsible Play"));
                return rpState;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return new FlowState(FlowStates.HOME);
    }

    /**
     * The link's tourID is passed on under the name tourId.
     */
    private static FlowState createAddBackupsState(JSONObject dataJSON) {
        try {
            FlowState fs = new FlowState(FlowStates.ADD_BACKUPS);
            fs.putExtra("site", dataJSON.optString("site"));
            fs.putExtra("tourId", dataJSON.optInt("tourID"));
            fs.putExtra("matchId", dataJSON.optInt("matchId"));
            fs.putExtra("teamId", dataJSON.optInt("teamId"));
            return fs;
        } catch (Exception e) {
            return new FlowState(FlowStates.HOME);
        }
    }

    private static FlowState createAddCashState() {
        return new FlowState(FlowStates.HOME);
    }

    /**
     * Bundles app version, site id and signing hash for the balance screen. The source value here
     * is "deep_link", not the "deeplink" used by the other builders.
     */
    private static FlowState createMyBalanceState() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            AppInfo context = AppConfig.getInstance().getAppInfo();
            params.put("version", context.getAppVersion());
            params.put("siteId", context.getSiteId());
            params.put("SHA1Key", context.getAppSHA1());
            FlowState fs = new FlowState(FlowStates.MY_BALANCE);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            fs.putExtra(decrypt(new int[]{1819738005, -1455737507, -1786073064, 1272495090},
                    6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), ReactRoute.MyBalance.toString());
            fs.putExtra(decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6).intern(), "deep_link");
            fs.putExtra("managePaymentsParams", params);
            return fs;
        } catch (Exception e) {
            return new FlowState(FlowStates.HOME);
        }
    }

    /**
     * Pairs the stored URL and data with the saved utm_ref medium and hands them to the analytics
     * tracker.
     */
    private void trackUtmParams() {
        String medium = AppController.getInstance().getPreferences().getString("utm_ref", "");
        UTMParams utmParams = createUtmParams(deeplinkUrl, deeplinkData, medium);
        AppController.getAnalyticsTracker().setUtmParams(utmParams);
    }

    /**
     * Public twin of trackUtmParams, so callers outside this class can resend the current UTM
     * data.
     */
    public void refreshUtmParams() {
        String medium = AppController.getInstance().getPreferences().getString("utm_ref", "");
        UTMParams utmParams = createUtmParams(deeplinkUrl, deeplinkData, medium);
        AppController.getAnalyticsTracker().setUtmParams(utmParams);
    }

    /**
     * Same splitting as putQueryParams, but into a map. Example: a=1&a=2&b gives a mapped to "2",
     * and b is dropped for having no value.
     */
    public Map<String, String> getQueryParams(URI uri) {
        Map<String, String> content = new HashMap<>();
        if (uri != null && !DeeplinkUtils.isEmpty(uri.getQuery())) {
            String[] query = uri.getQuery().split("&");
            for (int i = 0; i < query.length; i++) {
                String[] params = query[i].split("=");
                if (params.length > 1) {
                    content.put(params[0], params[1]);
                }
            }
        }
        return content;
    }

    /**
     * A non-empty URL takes the setDeeplink path with the payload's deferred flag; otherwise the
     * deferred data is merged. UTM data is reported after either path.
     */
    public void handleDeeplink(DeeplinkPayload payload) {
        if (!DeeplinkUtils.isEmpty(payload.getDeeplink())) {
            setDeeplink(payload.getDeeplink(), payload.isDeferred());
        } else {
            setDeferredDeeplink(payload.getDeferredData());
        }
        trackUtmParams();
    }

    private UTMParams createUtmParams(String targetUrl, JSONObject jsonObject, String medium) {
        return new UTMParams(targetUrl, jsonObject, medium, dataProvider.getEventData().getAppsFlyerData());
    }

    /**
     * When the mapped function runs, it stamps utm_ref onto the state and clears the stored link,
     * so a second launch resolution without a new link falls back to defaults.
     */
    private FlowResult<FlowState> withUtmRef(FlowResult<FlowState> flowResult) {
        return flowResult.map(fs -> {
            fs.putExtra("utm_ref", AppController.getInstance().getPreferences().getString("utm_ref", ""));
            trackAppLaunchEvent();
            return fs;
        });
    }

    /**
     * Needs the remote rac_enable flag and the experiment variant. A missing transId or transType
     * throws and returns HOME.
     */
    private FlowState createTransactionDetailState(JSONObject dataJSON) {
        try {
            if (serviceProvider.getRemoteConfig().getBoolean("rac_enable")) {
                if (serviceProvider.getExperimentProvider().getExperiments().isVariantEnabled("request_a_callback_experiment", "should_show_rac")) {
                    FlowState fs = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
                    fs.putExtra(decrypt(new int[]{1819738005, -1455737507, -1786073064, 1272495090},
                            ExpandableListView.getPackedPositionType(0L) + 5).intern(), ReactRoute.MyTransactionDetail.name());
                    fs.putExtra("id", null);
                    fs.putExtra("transType", dataJSON.getString("transType"));
                    fs.putExtra("transactionId", dataJSON.getString("transId"));
                    fs.putExtra("shouldOpenRac", true);
                    fs.putExtra("sourceTransactionId", "");
                    fs.putExtra("site", "");
                    fs.putExtra("tourId", 0);
                    fs.putExtra("matchId", 0);
                    fs.putExtra("contestId", "");
                    fs.putExtra(decrypt(new int[]{-1579574323, -1499639805, -910298946, -1408137731},
                            6 - KeyEvent.normalizeMetaState(0)).intern(), "deeplink");
                    return fs;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FlowState(FlowStates.HOME);
    }

    private boolean isRnRewardsEnabled() {
        boolean isRNRewardsEnabled = serviceProvider.getRemoteConfig().getBoolean("is_rn_rewards_enabled");

        return isRNRewardsEnabled;
    }

    public boolean isMyCouponsRnEnabled() {
        boolean isRNMyCouponsRN = serviceProvider.getExperimentProvider().getExperiments().isVariantEnabled("MyCouponsRN", "show_mycouponsrn");

        return isRNMyCouponsRN;
    }

    private boolean isPaidSeasonLongEnabled() {
        boolean showPaidSeasonLong = serviceProvider.getExperimentProvider().getExperiments().isFeatureEnabled("should_show_paid_seasonlong");
        return showPaidSeasonLong;
    }

    /**
     * Both the experiment variant and the remote flag must be on.
     */
    public boolean isNewLoyaltyProgramEnabled() {
        return serviceProvider.getExperimentProvider().getExperiments().isVariantEnabled("loyalty_revamp", "new_loyalty_program")
                && serviceProvider.getRemoteConfig().getBoolean("is_new_loyalty_program_enabled");
    }

    /**
     * Reads the stored fair-play flag, which defaults to false.
     */
    public boolean isFairPlayViolation() {
        boolean shouldDisableFPV = AppPreferences.getInstance().getBoolean("is_user_fpv", false);
        return shouldDisableFPV;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(int[] encoded, int length) {
        String s;
        // BlockCipher keeps its index and halves in shared static fields, so the lock keeps
        // concurrent decrypt calls from corrupting one another.
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            // Two ints make one block of four chars, so the output holds twice as many chars as
            // there are ints. Example: four ints give two blocks and eight chars.
            char[] chars = new char[encoded.length << 1];
            int[] key = (int[]) cipherKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.index] >> 16);
                block[1] = (char) encoded[BlockCipher.index];
                block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.index + 1];
                // Splitting each int into two unsigned 16-bit chars and joining them again
                // restores the original word as the left or right half.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverse(key);
                // Sixteen rounds: each round mixes the left half with a round key, feeds it
                // through feistel into the right half, and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= key[round])
                            ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap from the last round, then mixes the two remaining key words into
                // the halves.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ key[16];
                BlockCipher.left ^= key[17];
                int leftOut = BlockCipher.left;
                int rightOut = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                // The second reverse call restores the clone before the next block, so every block
                // starts from the same key order.
                BlockCipher.reverse(key);
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
                // Steps over the two ints just used. An odd-length array would read past its end
                // on the last block.
                BlockCipher.index += 2;
            }
            // Only the first length chars are kept. A length above twice the array size would
            // throw.
            s = new String(chars, 0, length);
        }
        return s;
    }

}
