package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_group_preview_member_list: a member avatar of the group preview (variable 117, user); the layout binds no view. */
public class AdapterGroupPreviewMemberListBinding extends SimpleLayoutBinding {
    public AdapterGroupPreviewMemberListBinding(DataBindingComponent component, View root) {
        super(component, root, 117);
    }
}
