package o

/** Told when a view's animation ends. */
interface AnimationEndListener {
    fun onAnimationEnd()
}
