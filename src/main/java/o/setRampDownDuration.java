/*
 * Declares a self-bounded interface: valueOf and values return the implementing type B, allowing
 * chained calls.
 */
package o;

public interface setRampDownDuration<B extends setRampDownDuration<B>> {
    B valueOf(int i);

    B values(boolean z);

    scrollTargetBy.values<? extends B> HaptikSDK$a();
}
