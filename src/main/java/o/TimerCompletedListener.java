/*
 * Single-method callback interface whose one method receives a Date.
 */
package o;

import java.util.Date;

public interface TimerCompletedListener {

    void onTimerCompleted(Date date);

}
