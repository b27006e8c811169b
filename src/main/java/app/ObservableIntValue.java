/*
 * Holds one int behind a final getter and setter, on a BaseObservable base so data binding can use
 * it.
 */
package app;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ObservableIntValue extends BaseObservable {
    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Bindable
    private int value;
}
