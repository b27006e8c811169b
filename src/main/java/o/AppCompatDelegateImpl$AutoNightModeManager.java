package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the binding o.cleanup (a LinearLayout root that binds no view): it names no view or variable. */
public abstract class AppCompatDelegateImpl$AutoNightModeManager extends ViewDataBinding {
    protected AppCompatDelegateImpl$AutoNightModeManager(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
