/*
 * Plays an animator that matches the current view state. Tuples pair a state spec with a
 * ValueAnimator. setState picks the first matching tuple, cancels the animator it was tracking and
 * starts the new tuple's animator. A shared listener clears runningAnimator when the tracked
 * animator ends.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateAnimatorSelector {

  ValueAnimator runningAnimator = null;

  private final ArrayList<Tuple> tuples = new ArrayList<>();
  private Tuple currentTuple = null;

  public void addTuple(int[] states, ValueAnimator animator) {
    Tuple tuple = new Tuple(states,animator);
    animator.addListener(animatorListener);
    tuples.add(tuple);
  }

  /**
   * The first match in insertion order wins, so specific specs must be added before general ones.
   * If the match is the same tuple as before, nothing restarts; if nothing matches, the running
   * animator is cancelled and nothing starts.
   */
  public void setState(int[] state) {
    Tuple tuple = null;
    for (int i = 0, size = tuples.size(); i < size; i++) {
      tuple = tuples.get(i);
      if (StateSet.stateSetMatches(tuple.states,state))
        break;
      tuple = null;
    }
    if (tuple == currentTuple) {
      return;
    }
    if (currentTuple != null) {
      cancelAnimator();
    }
    currentTuple = tuple;
    if (currentTuple != null) {
      startAnimator(currentTuple);
    }
  }

  private void startAnimator(Tuple currentTuple) {
    runningAnimator = currentTuple.animator;
    runningAnimator.start();
  }

  private void cancelAnimator() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  /**
   * Jumps the running animator to its end values. currentTuple is kept, so a later setState with
   * the same state starts nothing.
   */
  public void jumpToEnd() {
    if (runningAnimator != null) {
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  /**
   * The identity check keeps an end callback from an animator that is no longer tracked from
   * clearing the one that replaced it.
   */
  private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animator) {
      if (runningAnimator == animator) {
        runningAnimator = null;
      }
    }
  };

  static class Tuple {
    final int[] states;
    final ValueAnimator animator;

    Tuple(int[] states, ValueAnimator animator) {
      this.states = states;
      this.animator = animator;
    }
  }
}
