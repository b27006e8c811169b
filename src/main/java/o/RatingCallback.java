/*
 * Combines ResultCallback<Void>, CallbackListener and Callback into one type with no members of
 * its own.
 */
package o;

public interface RatingCallback extends ResultCallback<Void>, CallbackListener, Callback {
}
