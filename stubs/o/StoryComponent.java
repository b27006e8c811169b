// Stand-in for the stories SDK's story component (the SDK is not served); o.StoryMedia holds a list
// of them and reads no member of one.
package o;

public class StoryComponent {
}
