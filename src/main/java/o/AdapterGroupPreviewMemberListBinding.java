package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IChatUser;

/** Base binding of a group preview's member tile (adapter_group_preview_member_list): the member it shows. */
public abstract class AdapterGroupPreviewMemberListBinding extends ViewDataBinding {
    @Bindable
    protected IChatUser mUser;

    protected AdapterGroupPreviewMemberListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
