/*
 * Decides whether a chat notification for a group should be shown by asking whatever activity the
 * application reports as current. A ReactHomeActivity answers directly. A BaseActivity is
 * consulted only when it lets its child fragments decide, and then its current fragment gives the
 * answer. Any other activity, or none, yields false.
 */
package shared;

import android.app.Activity;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;

public final class ChatNotificationChecker {
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {

        public Companion(byte b) {
            this();
        }

        private Companion() {
        }

        public static boolean shouldShowChatNotification(String groupId) {
            Checks.checkParameterNotNull((Object) groupId, "groupId");
            Activity activity = DreamApplication.getInstance().getCurrentActivity();
            // This test comes first, so a ReactHomeActivity's answer is returned as is and never
            // reaches the fragment path below.
            if (activity instanceof ReactHomeActivity) {
                return ((ReactHomeActivity) activity).shouldShowChatNotification(groupId);
            }
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                if (baseActivity.shouldChildFragmentsShowChatNotification()) {
                    BaseFragment currentFragment = baseActivity.getCurrentFragment();
                    if (currentFragment != null && currentFragment.shouldShowChatNotification(groupId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
