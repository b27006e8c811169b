/*
 * Data binding base for a chat message layout, exposing its container, avatar and title views and
 * a bindable ChatMessageVM.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class BindingBase
  extends ViewDataBinding
{
  @Bindable
  protected ChatMessageVM chatMessageVM;
  public final CircularImageView avatar;
  public final LinearLayout container;
  public final CustomTextView title;
  
  /**
   * Passes the first three arguments straight to ViewDataBinding and stores the three views, which
   * are final and never reassigned afterwards.
   */
  protected BindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container, CircularImageView avatar, CustomTextView title)
  {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.avatar = avatar;
    this.title = title;
  }
}
