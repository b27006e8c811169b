package o;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the title-text layout's binding: the title variable the layout shows.
 */
public abstract class TitleTextBaseBinding extends ViewDataBinding {
    protected String title;

    protected TitleTextBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);
}
