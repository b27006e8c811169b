package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_chat_reaction_user_listing: the reaction users list fragment; the layout binds no view. */
public class FragmentChatReactionUserListingBinding extends SimpleLayoutBinding {
    public FragmentChatReactionUserListingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
