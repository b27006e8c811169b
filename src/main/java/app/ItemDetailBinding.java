/*
 * Abstract data-binding base for a detail card that holds final references to a card, an image, a
 * header layout and nine text views, plus two bindable variables, userState and stateFlags. A
 * concrete subclass passes the inflated views to the constructor and implements the two setters
 * that update those bindable fields.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView dateView;

  public final TextView detailView;

  public final TextView footerView;

  public final ConstraintLayout headerLayout;

  public final ImageView imageView;

  public final TextView nameView;

  public final TextView priceView;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView timeView;

  public final TextView titleView;

  @Bindable
  protected DetailFlags.UserState userState;

  @Bindable
  protected DetailFlags stateFlags;

  /**
   * Argument order differs from field order: text views one to seven go to date, subtitle, time,
   * status, price, name and detail, then come the header layout, the footer, the card, the image
   * and the title last. Swapping two same-typed arguments compiles but binds the wrong views.
   */
  protected ItemDetailBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, ConstraintLayout paramConstraintLayout, TextView paramTextView8, CardView paramCardView, ImageView paramImageView, TextView paramTextView9) {
    super(paramObject, paramView, paramInt);
    this.dateView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.timeView = paramTextView3;
    this.statusView = paramTextView4;
    this.priceView = paramTextView5;
    this.nameView = paramTextView6;
    this.detailView = paramTextView7;
    this.headerLayout = paramConstraintLayout;
    this.footerView = paramTextView8;
    this.cardView = paramCardView;
    this.imageView = paramImageView;
    this.titleView = paramTextView9;
  }

  public abstract void setStateFlags(DetailFlags paramDetailFlags);

  public abstract void setUserState(DetailFlags.UserState paramUserState);
}
