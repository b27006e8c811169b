/*
 * Base for the chat toolbar's data binding. The constructor runs the ViewDataBinding setup, then
 * fixes the title, avatar, back, menu and subtitle views once in final fields. The bindable
 * viewModel field stays null here until a subclass assigns it.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Subclasses supply setViewModel and bind viewModel to the five toolbar views.
 */
public abstract class BaseChatToolbarBinding extends ViewDataBinding {
  /**
   * Marked non-null, so the layout must supply each of these views, and callers use them without
   * null checks.
   */
  @NonNull
  public final D11TextView titleView;

  @NonNull
  public final CircularImageView avatarView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final D11TextView subtitleView;

  /**
   * Bindable, so layout expressions can observe it; this base never writes it.
   */
  @Bindable
  protected ChatToolbarVM viewModel;

  protected BaseChatToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      D11TextView titleView, CircularImageView avatarView, ImageView backView, ImageView menuView,
      D11TextView subtitleView) {
    // The superclass must be built first, with the binding component, root and local field count,
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.backView = backView;
    this.menuView = menuView;
    this.subtitleView = subtitleView;
  }

  /**
   * Accepts null, as annotated.
   */
  public abstract void setViewModel(@Nullable ChatToolbarVM viewModel);
}
