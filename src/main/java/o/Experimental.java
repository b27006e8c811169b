/*
 * Connects the AppsFlyer SDK to the app's tracking layer through the ActionBar base type. init()
 * reads configuration strings, starts the SDK and registers conversionListener, whose callbacks
 * turn install and app-open attribution into string maps pushed onto subject for
 * observeAttributionData(). getValue() exposes the device UID, the configured channel string and
 * the launch time, trackEvent() forwards only listed event names, and generateReferralLink() wraps
 * asynchronous invite-link creation in an Observable. init() replaces subject, so subscribers
 * should attach after it runs; as a PublishSubject it also drops anything emitted before they
 * subscribe.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.CreateOneLinkHttpTask;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import common.ErrorLogger;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;

public class Experimental extends ActionBar {

    /**
     * Placeholder until init() overwrites it with a string resource; getValue(CHANNEL_NAME)
     * returns whichever value is current.
     */
    private String plan = "Pro";
    private PublishSubject<Map<String, String>> subject = PublishSubject.create();

    /**
     * Wall-clock milliseconds taken right after the SDK starts; stays 0 if init() never runs or
     * fails before reaching that line.
     */
    private long launchTime;

    public Experimental(Application application, TrackerCallbacks callbacks, CallSuper callSuper) {
        super(application, callbacks, callSuper);
    }

    @Override
    public void init() {
        this.plan = context.getString(2131886307);
        this.subject = PublishSubject.create();
        try {
            // An exception in any of these SDK calls is logged and skips the remaining steps, so
            // launchTime can stay at 0.
            AppsFlyerLib.getInstance().init(context.getString(2131886223), conversionListener, context);
            AppsFlyerLib.getInstance().setAppInviteOneLink(context.getString(2131886224));
            AppsFlyerLib.getInstance().start(context);
            AppsFlyerLib.getInstance().registerConversionListener(DreamApplication.getAppContext(), conversionListener);
            launchTime = System.currentTimeMillis();
            // Placed last, so a failure here still leaves the SDK started and launchTime recorded.
            AppsFlyerLib.getInstance().setImeiData(this.dependencies.invoke());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * Unlike getAppsFlyerUid(), catches any failure and returns an empty string instead of
     * propagating it.
     */
    public String getAppsFlyerId() {
        try {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        } catch (Throwable t) {
            ErrorLogger.log(t);
            return "";
        }
    }

    private final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {
            try {
                LaunchPreferences launchPreferences = dependencies.getPreferences().getLaunchPreferences();
                boolean isFirstLaunch = false;
                // "is_first_launch" takes precedence; "first_launch" is only read when it is absent
                if (conversionData.containsKey("is_first_launch") && conversionData.get("is_first_launch") != null) {
                    isFirstLaunch = (Boolean) conversionData.get("is_first_launch") == Boolean.TRUE;
                } else if (conversionData.containsKey("first_launch") && conversionData.get("first_launch") != null) {
                    isFirstLaunch = (Boolean) conversionData.get("first_launch") == Boolean.TRUE;
                }
                // Saved on every conversion callback, so a later callback with the key absent or
                // false resets the flag. A non-Boolean value throws ClassCastException, which is
                // logged and leaves the preferences unsaved.
                launchPreferences.setFirstLaunch(isFirstLaunch);
                launchPreferences.save();

                if (isFirstLaunch) {
                    // Null values are dropped and the rest stringified, e.g.
                    // {is_first_launch=true, campaign=null} becomes {is_first_launch="true"}.
                    Map<String, String> dataMap = new HashMap<>();
                    for (String key : conversionData.keySet()) {
                        Object value = conversionData.get(key);
                        if (value != null)
                            dataMap.put(key, value.toString());
                    }
                    subject.onNext(dataMap);
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> conversionData) {
            try {
                // Tags the map so subscribers can tell app-open attribution from install data; if
                // the SDK's map rejects writes, the failure is logged and nothing is emitted.
                conversionData.put("data_type", "open");
                subject.onNext(conversionData);
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
        }
    };

    @Override
    public Object getValue(AppConstants.EventKeys key) {
        // A null key makes the switch throw NullPointerException, which is caught, so the method
        // returns null, as it does for keys other than the three handled.
        try {
            switch (key) {
                case ID:
                    return getAppsFlyerUid();
                case CHANNEL_NAME:
                    return getPlan();
                case START_TIME:
                    return getLaunchTime();
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
        return null;
    }

    @Override
    public Observable<Map<String, String>> observeAttributionData() {
        return subject;
    }

    @Override
    public void setUser(AuthResponse authResponse) {
        try {
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(authResponse.getUserId()));
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    @Override
    public void setValue(AppConstants.EventKeys key, Object value) {
    }

    public Observable<String> generateReferralLink(final String referralCode) {
        // Runs per subscription: each subscriber triggers its own link request, and nothing
        // happens until subscribe.
        return Observable.create((OnSubscribeAction<String>) observer -> {
            try {
                LinkGenerator shareLinkGenerator = ShareInviteHelper.generateInviteUrl(DreamApplication.getAppContext());
                shareLinkGenerator.addParameter("af_adset", "redirectUrl_https://www.company.example/referral?referralCode=" + referralCode);
                shareLinkGenerator.generateLink(context, new CreateOneLinkHttpTask.ResponseListener() {
                    @Override
                    public void onResponse(String s) {
                        // The disposal check keeps a late SDK callback from emitting to a
                        // subscriber that has already gone away.
                        if (!observer.isDisposed()) {
                            observer.onNext(s);
                            observer.onComplete();
                        }
                    }

                    @Override
                    public void onResponseError(String s) {
                        if (!observer.isDisposed()) {
                            observer.onError(new Exception(s));
                            observer.onComplete();
                        }
                    }
                });
            } catch (Throwable t) {
                // Only synchronous failures while building or starting the request land here;
                // later errors arrive through onResponseError.
                ErrorLogger.log(t);
                if (!observer.isDisposed()) {
                    observer.onError(t);
                }
            }
        });
    }

    private String getAppsFlyerUid() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    private String getPlan() {
        return plan;
    }

    private long getLaunchTime() {
        return launchTime;
    }

    @Override
    public boolean trackEvent(final NewEvents event) {
        final String eventName = event.getEventName();

        // Names outside AppsFlyerEvents.names are not sent, and false reports the event as not
        // handled here.
        if (AppsFlyerEvents.names.contains(eventName)) {
            AppsFlyerLib.getInstance().logEvent(DreamApplication.getAppContext(), eventName, event.getPropertiesMap());
            return true;
        }
        return false;
    }

    @Override
    public void setProperties(TrackingProperties properties) {

    }
}
