package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_group_playing_with_chat_category: the playing-with category row of the create-group list; the layout binds no view. */
public class AdapterGroupPlayingWithChatCategoryBinding extends SimpleLayoutBinding {
    public AdapterGroupPlayingWithChatCategoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
