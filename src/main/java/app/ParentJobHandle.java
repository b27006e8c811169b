/*
 * Extends JobHandle with a way to obtain the CancellationException to pass to a child job.
 */
package app;

import java.util.concurrent.CancellationException;

public interface ParentJobHandle extends JobHandle {
    CancellationException getChildJobCancellationCause();
}
