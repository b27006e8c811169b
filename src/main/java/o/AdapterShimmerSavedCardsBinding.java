package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_shimmer_saved_cards: the loading shimmer of the saved cards list; the layout binds no view. */
public class AdapterShimmerSavedCardsBinding extends SimpleLayoutBinding {
    public AdapterShimmerSavedCardsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
