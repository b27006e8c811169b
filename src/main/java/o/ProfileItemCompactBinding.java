package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base binding of a suggested profile row without a reason: the profile picture, its info and
 * description texts and the action button, and the bound RecommendedProfileItem.
 */
public abstract class ProfileItemCompactBinding extends ViewDataBinding {
    public final CircularImageView profileImage;

    public final D11TextView descriptionText;

    public final D11TextView infoText;

    public final D11TextView actionView;

    @Bindable
    protected RecommendedProfileItem item;

    protected ProfileItemCompactBinding(Object component, View root, int localFieldCount, CircularImageView profileImage, D11TextView descriptionText, D11TextView infoText, D11TextView actionView) {
        super(component, root, localFieldCount);
        this.profileImage = profileImage;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.actionView = actionView;
    }
}
