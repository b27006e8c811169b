package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_pending_request_carousal: the pending request carousel row; the layout binds no view. */
public class AdapterPendingRequestCarousalBinding extends SimpleLayoutBinding {
    public AdapterPendingRequestCarousalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
