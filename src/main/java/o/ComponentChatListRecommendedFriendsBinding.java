package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of component_chat_list_recommended_friends: the chat list's recommended friends component; the layout binds no view. */
public class ComponentChatListRecommendedFriendsBinding extends SimpleLayoutBinding {
    public ComponentChatListRecommendedFriendsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
