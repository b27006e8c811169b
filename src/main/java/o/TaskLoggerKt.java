/*
 * Logging helpers for OkHttp's task runner: one writes a FINE line naming a task's queue and the
 * task, the other rounds a signed duration for display.
 */
package o;

import java.util.Arrays;
import java.util.logging.Logger;

import kotlin.jvm.internal.StringCompanionObject;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class TaskLoggerKt {
    public static final void valueOf(Task cancellation, TaskQueue listener, String detail) {
        TaskLoggerKt.logMessage(cancellation, listener, detail);
    }

    /**
     * The message is the queue name, a space, the detail text, then a colon and the task name; the
     * TaskRunner logger drops it unless FINE is enabled.
     */
    private static final void logMessage(Task cancellation, TaskQueue listener, String detail) {
        TaskRunner.Companion companion = TaskRunner.Companion;
        Logger logger = companion.getLogger();
        StringBuilder builder = new StringBuilder().append(listener.getName$okhttp()).append(' ');
        StringCompanionObject menus = StringCompanionObject.INSTANCE;
        String formatted = String.format("", Arrays.copyOf(new Object[]{detail}, 1));
        ExpressionChecks.$values(formatted, "java.lang.String.format(format, *args)");
        logger.fine(builder.append(formatted).append(": ").append(cancellation.getName()).toString());
    }

    public static final String values(long duration) {
        // rounds to the nearest thousand, million or billion
        String text;
        // Java division truncates toward zero, so subtracting half a unit below zero and adding it
        // above rounds halves away from zero: -1500 gives -2.
        if(duration <= -999500000L) {
            text = (duration - 500000000L) / 1000000000L + "";
        }
        else if(duration <= -999500L) {
            text = (duration - 500000L) / 1000000L + "";
        }
        else if(duration <= 0L) {
            text = (duration - 500L) / 1000L + "";
        }
        else if(duration < 999500L) {
            // The 999500 bound moves values that would round up to 1000 into the next unit: 999400
            // gives 999, while 999500 gives 1.
            text = (duration + 500L) / 1000L + "";
        }
        else if(duration < 999500000L) {
            text = (duration + 500000L) / 1000000L + "";
        }
        else {
            text = (duration + 500000000L) / 1000000000L + "";
        }
        StringCompanionObject menus = StringCompanionObject.INSTANCE;
        String formatted = String.format("", Arrays.copyOf(new Object[]{text}, 1));
        ExpressionChecks.$values(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }
}
