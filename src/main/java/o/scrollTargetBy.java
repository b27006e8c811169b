package o;

/**
 * The holder of the nested type that setRampDownDuration's third method returns; no member is called.
 */
public interface scrollTargetBy {
    interface values<T> {
    }
}
