package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.RequestCenterItemBinding;

/**
 * Binding of adapter_pending_request_carousal_item, a card of the pending request carousel
 * (variable 46): RequestCenterItemBinding (picture, name, last message, time, accept and reject).
 */
public class AdapterPendingRequestCarousalItemBinding extends RequestCenterItemBinding {
    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
