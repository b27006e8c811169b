package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the drawable-and-text layout's binding: its image and text views and the two variables they show.
 */
public abstract class DrawableTextBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    protected Drawable mDrawable;
    protected String mText;

    protected DrawableTextBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setDrawable(Drawable drawable);

    public abstract void setText(String text);
}
