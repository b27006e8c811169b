package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import unnamed.AuthConstants;
import unnamed.CallbackFuture;

/**
 * Callback future that keeps the bundle it is cancelled with
 * and returns it from getBundle().
 */
public class BundleAuthRequest extends CallbackFuture implements AuthCallback {

    private static final String TAG = "bx";
    // This is the return bundle
    private Bundle bundle;

    // Constructor without a listener
    public BundleAuthRequest() {
        this((AuthCallback) null);
    }

    public BundleAuthRequest(final AuthCallback ACallBack) {
        super(ACallBack);
    }

    /**
     * Errors and successes are forwarded when the listener is non-null. A cancel is only logged.
     */
    public BundleAuthRequest(final ApiListener listener) {
            super(
                    new AuthCallback() {
                        @Override
                        public void onError(AuthError ae) {
                            if (listener != null) {
                                listener.onError(ae);
                            }
                        }

                        @Override
                        public void onCancel(Bundle cm) {
                            AuthLogger.log(TAG, "onCancel called in for APIListener");
                        }

                        @Override
                        public void onSuccess(Bundle bundle) {
                            if (listener != null) {
                                listener.onSuccess(bundle);
                            }
                        }
                    });
    }

    @Override
    public Bundle getBundle() {
        if (bundle != null) {
            return bundle;
        } else {
            return super.getBundle();
        }
    }

    @Override
    public void onCancel(final Bundle result) {
        // Keep the received bundle as the return bundle
        bundle = result;
        // Mark the result as cancelled
        bundle.putSerializable(AuthConstants.BundleKey.FUTURE.key,  ResultType.CANCEL);
        // Release waiters and pass the bundle on to the listener
        latch.countDown();
        listener.onCancel(bundle);
    }
}
