/*
 * Builds a Controller from the given account, config and helpers, adding a new
 * CancellationPropagator made from the context and config.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

/**
 * factory class to form a controller
 */
public class ControllerFactory {

    public static Controller create(Context context, String accountId, CleverTapInstanceConfig config, HorizontalPadding pushAPI, Bounds coreMetaData){
        CancellationPropagator propagator = new CancellationPropagator(context, config);
        return new Controller(accountId, config, pushAPI, coreMetaData, propagator);

    }

}
