/*
 * React Native Callback that, when invoked, passes its stored activity to the activity class's
 * static $values method.
 */
package o;

import com.app.dream11.leaguelisting.brightcovepip.BrightcovePipActivity;
import com.facebook.react.bridge.Callback;

public final class setColorFilter implements Callback {
    public final BrightcovePipActivity activity;

    public setColorFilter(BrightcovePipActivity brightcovePipActivity) {
        this.activity = brightcovePipActivity;
    }

    @Override // com.facebook.react.bridge.Callback
    public final void invoke(Object[] objArr) {
        // The callback arguments in objArr are ignored.
        BrightcovePipActivity.$values(this.activity);
    }
}
