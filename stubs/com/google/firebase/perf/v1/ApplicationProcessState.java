package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's application process state (not served): the state
 * o.IteratorState holds beside its metric; no member is called.
 */
public enum ApplicationProcessState {
}
