/*
 * Abstract data-binding class for a profile card. It holds an avatar image view, three text views
 * and a bindable RecommendedProfile. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding, then stores the views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class RecommendedProfileCardBinding extends ViewDataBinding {
  public final CircularImageView avatar;

  public final D11TextView actionText;

  public final D11TextView subtitleText;

  public final D11TextView titleText;

  @Bindable
  protected RecommendedProfile data;

  protected RecommendedProfileCardBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView avatar, D11TextView titleText, D11TextView subtitleText, D11TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
