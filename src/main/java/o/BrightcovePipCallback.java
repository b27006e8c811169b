/*
 * Passes every React Native bridge invocation to the activity's static handleBridgeCallback and
 * ignores all the arguments it receives.
 */
package o;

import com.app.dream11.leaguelisting.brightcovepip.BrightcovePipActivity;
import com.facebook.react.bridge.Callback;

public final class BrightcovePipCallback implements Callback {
    @Override // com.facebook.react.bridge.Callback
    public final void invoke(Object[] args) {
        BrightcovePipActivity.handleBridgeCallback();
    }
}
