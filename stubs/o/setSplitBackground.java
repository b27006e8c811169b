package o;

/**
 * Stand-in for the stories SDK's moments user (the SDK is not served; the files name it
 * setSplitBackground): a type the story group o.StoryGroup holds; no member is called.
 */
public class setSplitBackground {
}
