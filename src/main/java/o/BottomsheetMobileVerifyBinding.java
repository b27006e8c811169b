package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottomsheet_mobile_verify: the mobile verification sheet (variable 62, obj); the layout binds no view. */
public class BottomsheetMobileVerifyBinding extends SimpleLayoutBinding {
    public BottomsheetMobileVerifyBinding(DataBindingComponent component, View root) {
        super(component, root, 62);
    }
}
