/*
 * Fills one streaming quality row from the item held in itemVm. The base class is given variable
 * id 46, and a value arriving through onVariable goes to setItemVm. setItemVm stores it and
 * invalidates everything, so bindViews rewrites the label, the check state and the root's click
 * listener from the current item.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.R;

/**
 * Binding of adapter_item_streaming_quality, a row of the streaming quality sheet: the quality's
 * label and whether it is the chosen one from its StreamingQualityItemVm (variable 46, itemVm); a
 * tap goes to the row's callback.
 */
public class AdapterItemStreamingQualityBinding extends SimpleLayoutBinding {
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.tvQualityLabel, 1);
        VIEWS.put(R.id.rbQualitySelected, 2);
    }

    public final TextView tvQualityLabel;
    public final RadioButton rbQualitySelected;
    private StreamingQualityItemVm itemVm;

    public AdapterItemStreamingQualityBinding(DataBindingComponent component, View root) {
        // Three slots: the root at 0, and the label and the radio button at 1 and 2 as mapped in
        // VIEWS.
        this(component, root, mapBindings(component, root, 3, null, VIEWS));
    }

    private AdapterItemStreamingQualityBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 46);
        tvQualityLabel = (TextView) bindings[1];
        rbQualitySelected = (RadioButton) bindings[2];
    }

    public void setItemVm(StreamingQualityItemVm itemVm) {
        this.itemVm = itemVm;
        invalidateAll();
    }

    @Override
    protected void onVariable(Object value) {
        setItemVm((StreamingQualityItemVm) value);
    }

    @Override
    protected void bindViews() {
        StreamingQualityItemVm vm = itemVm;
        // A null item clears the label, unchecks the button and removes the click listener.
        TextViewBindingAdapter.setText(tvQualityLabel, vm != null ? vm.getLabel() : null);
        rbQualitySelected.setChecked(vm != null && vm.getSelected().get());
        // The lambda captures this pass's vm, so a click reports the item bound at that time.
        getRoot().setOnClickListener(vm != null ? v -> vm.getCallback().onItemClick(vm) : null);
    }
}
