package app;

import static org.junit.Assert.assertSame;

import bolts.Task;

import org.junit.Test;

/** A faulted task whose error nobody read is reported to the unobserved exception handler when it is finalized. */
public class ControllerFinalizerTest {
    @Test
    public void anUnreadTaskErrorReachesTheHandler() throws Throwable {
        Exception error = new Exception("upload failed");
        Task<Object> task = Task.forError(error);
        Object[] seen = new Object[2];
        Task.setUnobservedExceptionHandler((t, e) -> {
            seen[0] = t;
            seen[1] = e.getCause();
        });
        try {
            new ControllerFinalizer(task).finalize();
        } finally {
            Task.setUnobservedExceptionHandler(null);
        }
        assertSame(task, seen[0]);
        assertSame(error, seen[1]);
    }
}
