/*
 * Interface with a single boolean query, isViewed, for implementing types.
 */
package o;

public interface Viewable {
    boolean isViewed();
}
