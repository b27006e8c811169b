package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding of adapter_group_member_extra_count, the group preview's tile counting the members not shown ("+4", variable 62, the row's value). */
public class AdapterGroupMemberExtraCountBinding extends SimpleLayoutBinding {
    private CharSequence count;

    public AdapterGroupMemberExtraCountBinding(DataBindingComponent component, View root) {
        super(component, root, 62);
    }

    @Override
    protected void onVariable(Object value) {
        count = (CharSequence) value;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        TextViewBindingAdapter.setText((TextView) getRoot(), count);
    }
}
