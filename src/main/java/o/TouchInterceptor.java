/*
 * Contract for objects that accept an InterceptListener through a setter.
 */
package o;

public interface TouchInterceptor {
    void setInterceptListener(InterceptListener listener);
}
