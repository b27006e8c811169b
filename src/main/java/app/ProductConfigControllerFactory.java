/*
 * Builds a CleverTap CTProductConfigController. It reads the account ID once and creates one
 * ConfigNetworkManager from the context and config. That same manager is shared between the
 * ConfigCoreRequests built here and the controller itself.
 */
package app;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.product_config.CTProductConfigController;

public class ProductConfigControllerFactory {

    public static CTProductConfigController create(final Context context,
            AccountIdSource accountIdProvider,
            final CleverTapInstanceConfig config,
            ConfigControllerListener controllerListener,
            LifecycleCallbackHandler activityLifeCycleCallback,
            CoreStateSource coreStateProvider) {
        // The ID is read only once, at creation, so `coreRequests` keeps this value even if the
        // provider later returns another.
        String accountId = accountIdProvider.getAccountId();
        final ConfigNetworkManager networkManager = new ConfigNetworkManager(context, config);
        final ConfigCoreRequests coreRequests = new ConfigCoreRequests(accountId, config, networkManager);

        return new CTProductConfigController(config, controllerListener, activityLifeCycleCallback, coreStateProvider, coreRequests, networkManager);
    }
}
