/*
 * Data-binding observable holding one string label, which starts empty.
 */
package app;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public final class ObservableLabel extends BaseObservable {
    @Bindable
    private String value = "";

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        // Null is rejected before the field changes.
        RuntimeChecks.checkNotNullParameter((Object) str, "<set-?>");
        this.value = str;
    }
}
