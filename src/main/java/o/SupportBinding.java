/*
 * Abstract data-binding class for a row with a badge image, a circular avatar and two text views,
 * bound to a SupportViewModel through user.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class SupportBinding extends ViewDataBinding {
    public final ImageView badge;
    public final CircularImageView avatar;
    public final D11TextView nameText;
    public final D11TextView subtitleText;
    /**
     * Bindable, so the generated binding can react when user is replaced.
     */
    @Bindable
    protected SupportViewModel user;

    /**
     * obj and i go unchanged to ViewDataBinding; the four views are stored in the order they are
     * passed.
     */
    protected SupportBinding(Object obj, View view, int i, ImageView imageView, CircularImageView circularImageView, D11TextView d11TextView,
            D11TextView d11TextView2) {
        super(obj, view, i);
        this.badge = imageView;
        this.avatar = circularImageView;
        this.nameText = d11TextView;
        this.subtitleText = d11TextView2;
    }
}
