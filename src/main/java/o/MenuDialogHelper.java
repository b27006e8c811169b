/*
 * Requests and validates mobile-number OTPs, then records the verified state. requestOtp builds a
 * GetOtpRequest from the provider's current device and event data and sends it. It turns a missing
 * or unsuccessful reply into an error built from getDefaultErrorModel() and otherwise emits the
 * send-OTP payload. verifyOtp does the same for the validate step using a SendOtpRequest. Both
 * pipelines subscribe on the IO scheduler and deliver on the Android main thread. After
 * validation, trackVerification sends an analytics event, while markMobileVerified and
 * saveMobileNumber write the flag and the number to the inherited database store.
 */
package o;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.SendOtpRequest;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MenuDialogHelper extends flushNougats {
    // Counters that pick the branches below; some of those branches throw.
    private static int flowIndex = 1;
    private static int stateIndex;
    // Seed and table used by decrypt().
    private static long seed = -2128361251711618157L;
    private static char[] key = {};
    /**
     * Taken from endpoints once in the constructor; fetchOtp and verifyOtp both reach the network
     * through it.
     */
    private final requestFocus apiClient;
    private IAppDataProvider appDataProvider;
    /**
     * Captured once at construction and only read by sendVerifiedEvent, whereas requestOtp and
     * verifyOtp call appDataProvider.getDevice() anew on each request.
     */
    private CallSuper device;
    /**
     * Source of the signup variant attached to the verification event.
     */
    private final indexOfTransition transition;

    /**
     * The base class receives the same provider and endpoints, so the inherited helpers used below
     * (getActiveGameObservable, trackEvent, platformServices, database) work against the same data
     * as this class.
     */
    public MenuDialogHelper(indexOfTransition storage, draw endpoints, IAppDataProvider appDataProvider) {
        super(appDataProvider, endpoints);
        this.apiClient = endpoints.focusRequest();
        this.transition = storage;
        this.appDataProvider = appDataProvider;
        this.device = appDataProvider.getDevice();
    }

    /**
     * Nothing is sent when this is called; the phone number is bound into a RequestOtpFunction
     * that is chained onto the active-game stream, and work starts only when the caller
     * subscribes.
     */
    public Observable<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> sendOtp(String phone) {
        Observable policy = getActiveGameObservable().$values(new RequestOtpFunction(this, phone));
        int i = stateIndex + 89;
        flowIndex = i % 128;
        return policy;
    }

    /**
     * Declared as FontRequestEmojiCompatConfig$FontProviderHelper, but the value built and
     * returned is the Observable pipeline below.
     */
    FontRequestEmojiCompatConfig$FontProviderHelper requestOtp(String phone) throws Exception {
        CallSuper otpDevice = this.appDataProvider.getDevice();
        IEventDataProvider eventDataProvider = this.appDataProvider.getEventData();
        GetOtpRequest otpRequestData = new GetOtpRequest(otpDevice, eventDataProvider);
        otpRequestData.setMobileNum(phone);
        // The request is handed to an OtpRequestFunction bound to this helper, and each raw
        // response is then mapped to either an error or the single payload.
        Observable policy = platformServices.values().execute(new OtpRequestFunction(this, otpRequestData)).$values(data -> {
            // A null response or a null payload is reported as the default error rather than
            // passed on, so subscribers never receive null.
            if (data == null || data.getVerifyMobileSendOTP() == null) {
                return Observable.error(getDefaultErrorModel());
            }
            int i2 = stateIndex + 117;
            flowIndex = i2 % 128;
            // Only the exact lowercase string "true" counts as success; any other value, such as
            // "false" or "TRUE", takes the error path below.
            boolean successful = data.getVerifyMobileSendOTP().getSuccessful().equals("true");
            if (i2 % 2 == 0) {
                ((MenuDialogHelper) null).superHashCode();
            }
            if (!successful) {
                return Observable.error(getDefaultErrorModel());
            }
            Observable result = Observable.just(data.getVerifyMobileSendOTP());
            int i3 = flowIndex + 1;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        int i = flowIndex + 25;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 52 / 0;
        }
        return policy;
    }

    FontRequestEmojiCompatConfig$FontProviderHelper fetchOtp(GetOtpRequest request) throws Exception {
        int i = flowIndex + 123;
        stateIndex = i % 128;
        // Unlike requestOtp and verifyOtp, this returns the client's stream without setting any
        // schedulers.
        Observable<VerifyMobileSendOTPMutation.Data> policy = this.apiClient.InstrumentAction().InstrumentAction(request);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateIndex + 91;
        flowIndex = i2 % 128;
        return policy;
    }

    public Observable<VerifyMobileValidateOTPMutation.Data> verifyOtp(String mobileNum, String otp) {
        // A fresh request object is built on every call from the provider's current device and
        // event data, rather than from the cached device field.
        SendOtpRequest sendOtp = new SendOtpRequest(this.appDataProvider.getDevice(), this.appDataProvider.getEventData());
        sendOtp.setMobileNum(mobileNum);
        sendOtp.setOtp(otp);
        // The mapping lambda returns each response unchanged.
        Observable policy = this.apiClient.InstrumentAction().values(sendOtp).Instrument((MetadataRepo<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data>) data -> {
            int i2 = flowIndex + 101;
            stateIndex = i2 % 128;
            int i3 = stateIndex + 79;
            flowIndex = i3 % 128;
            if (i3 % 2 == 0) {
                ((MenuDialogHelper) null).superHashCode();
            }
            return data;
        }).values(new applyIconTintIfNecessary(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        int i = stateIndex + 17;
        flowIndex = i % 128;
        return policy;
    }

    void trackVerification() throws Exception {
        int i = stateIndex + 63;
        flowIndex = i % 128;
        sendVerifiedEvent();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void sendVerifiedEvent() {
        // Any exception while building or sending the event is swallowed, so a tracking failure
        // never reaches the OTP flow.
        try {
            NewEvents events = new NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION);
            // This property's key comes from decrypt() instead of a literal.
            events.addProperty(decrypt(-1 - ExpandableListView.getPackedPositionChild(0L), android.os.Process.getGidForName("") + 7, (char) (Color.green(0) + 11747)).intern(), "verification");
            // Team name and segment are read through the cached device, passing "" and 0 alongside
            // their keys.
            events.addProperty("teamName", this.device.HaptikSDK$c().Instrument().$values("team_name", ""));
            events.addProperty("userSegment", Integer.valueOf(this.device.HaptikSDK$c().Instrument().valueOf("segment", 0)));
            events.addProperty("variant", this.transition.getSignupData());
            trackEvent(events);
            int i = stateIndex + 85;
            flowIndex = i % 128;
        } catch (Exception e) {
            // tracking failures are ignored
        }
        int i2 = stateIndex + 35;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 84 / 0;
        }
    }

    public void markMobileVerified() {
        try {
            int i = flowIndex + 41;
            stateIndex = i % 128;
            // A Throwable from the store is rethrown unchanged through sneakyThrow, so checked
            // exceptions escape even though none are declared.
            database.Instrument().Instrument("is_mobile_number_phone_verified", true);
            int i2 = stateIndex + 13;
            flowIndex = i2 % 128;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void saveMobileNumber(String mobile) {
        int i = flowIndex + 63;
        stateIndex = i % 128;
        // The number is stored under the key "mobile".
        database.Instrument().InstrumentAction("mobile", mobile);
        if (i % 2 != 0) {
            int i1 = 28 / 0;
        }
    }

    // Decodes length characters of the key table starting at offset.
    private static String decrypt(int offset, int length, char mask) {
        // Output character i is key[offset + i] XORed with i * seed and then with mask, cut down
        // to 16 bits.
        String str;
        // The loop index lives in the shared static XorDecodeState.valueOf, so the lock keeps
        // concurrent calls from advancing each other's index.
        synchronized (XorDecodeState.Instrument) {
            char[] chars = new char[length];
            XorDecodeState.valueOf = 0;
            while (XorDecodeState.valueOf < length) {
                chars[XorDecodeState.valueOf] = (char) ((int) (((long) (key[XorDecodeState.valueOf + offset] ^ (XorDecodeState.valueOf * seed))) ^ ((long) mask)));
                XorDecodeState.valueOf++;
            }
            str = new String(chars);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast passes the compiler.
        // Because the return type is RuntimeException, callers can write "throw sneakyThrow(t)" to
        // end their control flow.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
