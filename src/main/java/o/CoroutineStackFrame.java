/*
 * Exposes a coroutine frame's caller frame and its own stack trace element.
 */
package o;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
