/*
 * A ResultSource that also exposes its failure as FailureData.
 */
package o;

import app.ResultSource;

public interface FailureProvider extends ResultSource {
    FailureData getFailure();
}
