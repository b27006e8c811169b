package com.app.dream11.dream11;

/**
 * How a React route is opened by {@link ReactHomeActivity#navigate}: pushed on the stack, replacing
 * the current screen, or with the stack cleared first.
 */
public enum FlipNavigate {
    PUSH,
    RESET,
    CLEAR_STACK
}
