package o;

/**
 * Stand-in for the stories SDK's story-group style (the SDK is not served): a type
 * o.setTabContainer's story group holds; no member is called.
 */
public class StoryGroupStyle {
}
