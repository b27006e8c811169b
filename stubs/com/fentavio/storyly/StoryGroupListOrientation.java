package com.fentavio.storyly;

/**
 * Stand-in for the stories SDK's story-group list orientations (the SDK is not served): the one
 * o.BarStyling names.
 */
public enum StoryGroupListOrientation {
    Horizontal,
}
