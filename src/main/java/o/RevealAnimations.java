/*
 * Builds animators for a circular reveal on a CircularRevealWidget. On Lollipop and later the
 * widget's reveal property animator and a platform circular reveal run together as one
 * AnimatorSet; on older versions only the property animator is returned. The listener builds the
 * widget's reveal cache when the animation starts and destroys it when it ends, so it is meant to
 * be attached to the returned animator.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {
  public static Animator createRevealAnimator(CircularRevealWidget view, float targetX, float targetY, float targetRadius) {
    ObjectAnimator revealAnimator = ObjectAnimator.ofObject(
      view,
      CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
      CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
      new CircularRevealWidget.RevealInfo(targetX, targetY, targetRadius)
    );

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The platform reveal starts from the radius of the widget's current RevealInfo, so the
      // caller must set one before calling.
      CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
      if (revealInfo == null)
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");

      float startRadius = revealInfo.radius;
      // The center coordinates are truncated to ints for the platform call, so 10.7 becomes 10,
      // while the property animator keeps the float values.
      Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) view, (int) targetX, (int) targetY, startRadius, targetRadius);
      AnimatorSet set = new AnimatorSet();
      // playTogether starts both animators at once, keeping the widget's own reveal state in step
      // with the platform clip.
      set.playTogether(revealAnimator, circularReveal);
      return set;
    } else {
      return revealAnimator;
    }
  }

  public static Animator.AnimatorListener createRevealListener(final CircularRevealWidget view) {
    return new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        view.buildCircularRevealCache();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        view.destroyCircularRevealCache();
      }
    };
  }
}
