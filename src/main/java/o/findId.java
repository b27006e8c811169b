package o;

/** The item o.ViewCallback.onUpdate receives; it holds nothing of its own. */
public class findId {
}
