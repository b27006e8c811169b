package o;

/**
 * Stand-in for the stories SDK's story-group style (the SDK is not served): a type the story group
 * o.StoryGroup holds; no member is called.
 */
public class StoryGroupStyle {
}
