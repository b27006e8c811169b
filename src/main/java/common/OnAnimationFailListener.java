package common;

/** Set on a Dream11LottieAnimationView by a screen that wants to know its animation failed. */
public interface OnAnimationFailListener {
}
