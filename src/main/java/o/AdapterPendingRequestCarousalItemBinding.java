package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_pending_request_carousal_item: a card of the pending request carousel (variable 46, itemVm); the layout binds no view. */
public class AdapterPendingRequestCarousalItemBinding extends SimpleLayoutBinding {
    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent component, View root) {
        super(component, root, 46);
    }
}
