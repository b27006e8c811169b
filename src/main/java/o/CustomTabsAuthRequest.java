/*
 * Holds the inputs for one Custom Tabs auth request: a checked Context, a non-empty-checked client
 * id, the CustomTabsIntent to launch and a random UUID made at construction to tell requests
 * apart.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.UUID;

public final class CustomTabsAuthRequest {
    public final Context context;
    public final String clientId;
    public final CustomTabsIntent customTabsIntent;
    public final UUID requestId;

    public static CustomTabsAuthRequest createWithPendingIntents(Context context2, String str, PendingIntent pendingIntent, PendingIntent pendingIntent2, CustomTabsIntent customTabsIntent2) {
        return new CustomTabsAuthRequest(context2, str, customTabsIntent2);
    }

    public CustomTabsAuthRequest(Context context, String str, CustomTabsIntent customTabsIntent2) {
        ArgumentChecks.checkNotNull(context);
        ArgumentChecks.checkValue(str, "clientId");
        // A fresh random UUID is made for each instance, so two requests for the same client never
        // share an id, and because the field is final getRequestId returns the same string on
        // every call.
        this.requestId = UUID.randomUUID();
        this.context = context;
        this.clientId = str;
        this.customTabsIntent = customTabsIntent2;
    }

    public Context getContext() {
        return this.context;
    }

    public String getRequestId() {
        return this.requestId.toString();
    }

    public CustomTabsIntent getCustomTabsIntent() {
        return this.customTabsIntent;
    }

    public String getClientId() {
        return this.clientId;
    }

    public static CustomTabsAuthRequest create(Context context, String str, CustomTabsIntent customTabsIntent2) {
        return createWithPendingIntents(context, str, null, null, customTabsIntent2);
    }
}
