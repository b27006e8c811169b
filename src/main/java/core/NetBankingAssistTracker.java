/*
 * Builds and sends analytics events for the net-banking login assist flow. Each public track
 * method null-checks its required arguments, packs its event-specific values into a map and passes
 * it to sendEvent. sendEvent starts from the base parameters for the given AuthModel, merges those
 * extras, adds bankCode and hands the result to the analytics tracker under the event name.
 * Callers reach it through one shared instance, since the constructor is private.
 */
package core;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import o.AlraLinAnalytics;
import o.ParamsBuilder;

public final class NetBankingAssistTracker
        implements ParamsBuilder {
    /**
     * The only instance; every caller shares this stateless tracker.
     */
    public static final NetBankingAssistTracker  INSTANCE = new NetBankingAssistTracker();

    private NetBankingAssistTracker() {
    }

    /**
     * Delegates to the ParamsBuilder companion with this tracker and the auth model. sendEvent
     * then writes the event properties into the map this returns.
     */
    public HashMap<String, Object>  baseParams(AuthModel  authModel) {
        return ParamsBuilder.Companion.build(this, authModel);
    }

    /**
     * Sends the overall match flag, the page URL and the submit, password and username check
     * results as one NetBankingAssistConfigCheck event.
     */
    public final void  trackNetBankingAssistConfigCheck(AuthModel  authModel, boolean  isConfigMatch, String  URL, String  bankCode, boolean  submitConfigCheckStatus, boolean  passwordConfigCheckStatus, boolean  usernameConfigCheckStatus) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) URL, "url");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        sendEvent(authModel, bankCode, "NetBankingAssistConfigCheck", MapsKt.mapOf(new Pair[]{
                TuplesKt.to("isConfigMatch", isConfigMatch),  TuplesKt.to("URL", URL),  TuplesKt.to("SubmitConfigCheckStatus", submitConfigCheckStatus),  TuplesKt.to("PasswordConfigCheckStatus", passwordConfigCheckStatus),  TuplesKt.to("UsernameConfigCheckStatus", usernameConfigCheckStatus)
        }));
    }

    /**
     * The login result is sent as text rather than a boolean, through statusText.
     */
    public final void  trackNetBankingLoginStatus(AuthModel  authModel, String  bankCode, boolean  status) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        sendEvent(authModel,  bankCode, "NetBankingLoginStatus", MapsKt.mapOf(new Pair[]{
                TuplesKt.to("status", statusText( status))
        }));
    }

    public final void  trackNetBankingLoginAttempted(AuthModel  authModel, String  bankCode, boolean  saveUsername) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        sendEvent(authModel,  bankCode, "NetBankingLoginAttempted", MapsKt.mapOf(new Pair[] {
                TuplesKt.to("saveUsername", saveUsername)
        }));
    }

    public final void  trackPasswordAssistInteracted(AuthModel  authModel, String  bankCode, boolean  showPassword, boolean  clickedNext) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        sendEvent(authModel,  bankCode, "PasswordAssistInteracted", MapsKt.mapOf(new Pair[] {
                TuplesKt.to("showPassword", showPassword),  TuplesKt.to("clickedNext", clickedNext)
        }));
    }

    public final void  trackPasswordAssistDisplayed(AuthModel  authModel, String  bankCode) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        // Mask 8 forces the extra properties to null, so this event carries only base properties
        // and the bankCode key.
        sendEvent$default(this, authModel,  bankCode, "PasswordAssistDisplayed", null, 8);
    }

    public final void  trackUserNameAssistInteracted(AuthModel  authModel, String  bankCode, boolean  consentGranted, boolean  clickedNext) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        sendEvent(authModel,  bankCode, "UserNameAssistInteracted", MapsKt.mapOf(new Pair[] {
                TuplesKt.to("consentGranted", consentGranted),  TuplesKt.to("clickedNext", clickedNext)
        }));
    }

    public final void  trackUserNameAssistDisplayed(AuthModel  authModel, String  bankCode, boolean  usernameAvailable) {
        NullChecks.checkNotNullParameter(authModel, "authModel");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        sendEvent(authModel,  bankCode, "UserNameAssistDisplayed", MapsKt.mapOf(new Pair[] {
                TuplesKt.to("usernameAvailable", usernameAvailable)
        }));
    }

    /**
     * Maps true to success and false to failed, so a successful login sends status=success.
     */
    private static String  statusText(boolean  status) {
        return  status ?  "success" :  "failed";
    }

    /**
     * Shared path for every event: base params first, then extras, then bankCode. Each call builds
     * its own property map, so events do not share properties.
     */
    private final void  sendEvent(AuthModel  authModel, String  bankCode, String  eventName, Map<String, Object>  map) {
        AlraLinAnalytics.Companion  tracker = AlraLinAnalytics.Companion;
        Map  props = baseParams( authModel);
        // Extras may be null, as for PasswordAssistDisplayed; only base properties and bankCode
        // are sent then.
        if ( map != null) {
            props.putAll( map);
        }
        // Written after the merge, so this bankCode replaces any bankCode key that came from the
        // base params or the extras.
        props.put("bankCode",  bankCode);
        AlraLinAnalytics.Companion.trackEvent( eventName,  props);
    }

    // Bit 8 of the mask selects the default (null) extra properties
    static void sendEvent$default(NetBankingAssistTracker tracker, AuthModel authModel, String bankCode, String eventName, Map map, int i) {
        // Any other mask keeps the map the caller passed, even if it is null.
        if ((i & 8) != 0) {
            map = null;
        }
        tracker.sendEvent(authModel, bankCode, eventName, map);
    }
}
