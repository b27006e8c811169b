/*
 * Lazily attaches a ReactViewBackgroundDrawable to the wrapped view and forwards color, border,
 * radius and style settings to it. The first setter or getter that needs the drawable creates it.
 * If the view has no background, the drawable becomes the background. If the view already has one,
 * both are wrapped in a LayerDrawable. Later calls reuse the same drawable, so the background is
 * only rebuilt once.
 */
package o;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.react.views.view.ReactViewBackgroundDrawable;

public class BackgroundDrawableHelper {
  private View view;
  private ReactViewBackgroundDrawable backgroundDrawable;

  public BackgroundDrawableHelper(View view) {
    this.view = view;
  }

  /**
   * The field doubles as the "already installed" flag; the local of the same name holds the view's
   * previous background.
   */
  private ReactViewBackgroundDrawable getBackgroundDrawable() {
    if (backgroundDrawable == null) {
      backgroundDrawable = new ReactViewBackgroundDrawable(view.getContext());
      Drawable backgroundDrawable = view.getBackground();
      ViewCompat.setBackground(view, null);
      if (backgroundDrawable == null) {
        ViewCompat.setBackground(view, this.backgroundDrawable);
      } else {
        // LayerDrawable draws index 0 first, so the previous background is painted on top of the
        // new drawable.
        Drawable[] layers = {this.backgroundDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        ViewCompat.setBackground(view, layerDrawable);
      }
    }
    return backgroundDrawable;
  }

  public void setBackgroundColor(int color) {
    // A zero color with no drawable yet does nothing, so a transparent color never forces the
    // drawable to be created. Once the drawable exists, zero is passed through like any other
    // color.
    if (!(color == 0 && backgroundDrawable == null)) {
      getBackgroundDrawable().setColor(color);
    }
  }

  public void setBorderWidth(int position, float width) {
    getBackgroundDrawable().setBorderWidth(position, width);
  }

  public void setBorderRadius(int borderRadius, float position, float amount) {
    getBackgroundDrawable().setBorderColor(borderRadius, position, amount);
  }

  /**
   * Reading a border color also creates and installs the drawable if it is not there yet.
   */
  public int getBorderColor(int position) {
    return getBackgroundDrawable().getBorderColor(position);
  }

  public void setRadius(float radius) {
    getBackgroundDrawable().setRadius(radius);
  }

  public void setRadius(float radius, int position) {
    getBackgroundDrawable().setRadius(radius, position);
  }

  public void setBorderStyle(String style) {
    getBackgroundDrawable().setBorderStyle(style);
  }
}
