package com.fentavio.storyly.config.styling.group;

/**
 * Stand-in for the stories SDK's custom story-group view type (the SDK is not served): what
 * o.StoryGroupProvider hands out; no member is called.
 */
public abstract class StoryGroupView {
}
