package o;

/**
 * Stand-in for the stories SDK's moments user (the SDK is not served): a type
 * o.setTabContainer's story group holds; no member is called.
 */
public class MomentsUser {
}
