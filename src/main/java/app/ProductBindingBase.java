/*
 * Abstract data-binding base that holds an image view and a text view supplied by the subclass
 * constructor, with @Bindable icon and title fields behind the abstract setIcon and setTitle.
 */
package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;
    public final TextView textView;

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);

    protected ProductBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
