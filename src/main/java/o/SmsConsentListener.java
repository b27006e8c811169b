/*
 * Listens for activity results with request code 2 and passes them to the SMS consent module. An
 * OK result hands the SMS text from the result intent to handleSms. Any other result reports a
 * consent-canceled error through handleError. Results for other request codes are ignored after
 * the base listener has seen them.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.akvelon.reactnativesmsuserconsent.Errors;
import com.akvelon.reactnativesmsuserconsent.RNSmsUserConsentException;
import com.akvelon.reactnativesmsuserconsent.ReactNativeSmsUserConsentModule;
import com.facebook.react.bridge.BaseActivityEventListener;

public class SmsConsentListener extends BaseActivityEventListener {
    private ReactNativeSmsUserConsentModule module;

    public SmsConsentListener(ReactNativeSmsUserConsentModule reactNativeSmsUserConsentModule) {
        this.module = reactNativeSmsUserConsentModule;
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
        super.onActivityResult(activity, i, i2, intent);
        if (i == 2) {
            // -1 is Activity.RESULT_OK.
            if (i2 == -1) {
                String str = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                this.module.handleSms(str);
                return;
            }
            this.module.handleError(new RNSmsUserConsentException(Errors.CONSENT_CANCELED, "Consent was canceled"));
        }
    }
}
