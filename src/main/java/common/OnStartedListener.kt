package common

/**
 * The listener the contest-type popup's options carry; the popup that calls it is not in the
 * project, so it names no member yet.
 */
interface OnStartedListener
