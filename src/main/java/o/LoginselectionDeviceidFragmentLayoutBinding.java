package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of loginselection_deviceid_fragment_layout: the device-id login selection fragment; the layout binds no view. */
public class LoginselectionDeviceidFragmentLayoutBinding extends SimpleLayoutBinding {
    public LoginselectionDeviceidFragmentLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
