package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of community_list, the chat tab's layout: it takes the page model (variable 6) and binds
 * no view with it; ChatListFragment sets up its list of chats itself.
 */
public class CommunityListBinding extends SimpleLayoutBinding {
    public CommunityListBinding(DataBindingComponent component, View root) {
        super(component, root, 6);
    }
}
