package com.fentavio.storyly;

/**
 * Stand-in for the stories SDK's story-group sizes (the SDK is not served): the one o.BarStyling
 * names.
 */
public enum StoryGroupSize {
    Small,
}
