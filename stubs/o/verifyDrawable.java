package o;

/**
 * Stand-in for the stories SDK's story (the SDK is not served; the files name it
 * verifyDrawable): a type the story group o.StoryGroup holds; no member is called.
 */
public class verifyDrawable {
}
