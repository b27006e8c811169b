package o;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.interfaces.IChatUser;

/**
 * Binding of adapter_group_preview_member_list: a member avatar of the group preview (variable 117,
 * user), the root image showing the member's picture (the default profile picture without one).
 */
public class AdapterGroupPreviewMemberListBinding extends SimpleLayoutBinding {
    private IChatUser user;

    public AdapterGroupPreviewMemberListBinding(DataBindingComponent component, View root) {
        super(component, root, 117);
    }

    @Override
    protected void onVariable(Object value) {
        user = (IChatUser) value;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        ImageView avatar = (ImageView) getRoot();
        ImageBindingAdapters.loadImage(avatar, user != null ? user.getProfilePicUrl() : null,
                AppCompatResources.getDrawable(avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                AppCompatResources.getDrawable(avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile));
    }
}
