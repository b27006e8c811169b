/*
 * A ResultSource that also exposes its success as SuccessData.
 */
package o;

public interface SuccessProvider extends ResultSource {
    SuccessData getSuccess();
}
