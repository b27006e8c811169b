package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_row_player_info_top: the top row of the player info list; the layout binds no view. */
public class ItemRowPlayerInfoTopBinding extends SimpleLayoutBinding {
    public ItemRowPlayerInfoTopBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
