/*
 * Closes the self type on itself and nests a generic variant whose no-argument valueOf returns a
 * P.
 */
package o;

public interface setRampUpDuration extends setRampDownDuration<setRampUpDuration> {

    interface values<P> extends setRampDownDuration<setRampUpDuration.values<P>> {
        P valueOf();
    }
}
