package o;

import java.util.Arrays;
import java.util.logging.Logger;

public final class isAbandoned {
    public static final void valueOf(deliverCancellation cancellation, registerListener listener, String detail) {
        isAbandoned.logMessage(cancellation, listener, detail);
    }

    private static final void logMessage(deliverCancellation cancellation, registerListener listener, String detail) {
        isReset.LoggerCompanion companion = isReset.values;
        Logger logger = isReset.LoggerCompanion.values();
        StringBuilder builder = new StringBuilder().append(listener.ah$b()).append(' ');
        checkForMenus menus = checkForMenus.$values;
        String formatted = String.format("", Arrays.copyOf(new Object[]{detail}, 1));
        addCancellationSignal.$values(formatted, "java.lang.String.format(format, *args)");
        logger.fine(builder.append(formatted).append(": ").append(cancellation.values()).toString());
    }

    public static final String values(long duration) {
        // rounds to the nearest thousand, million or billion
        String text;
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
            text = (duration + 500L) / 1000L + "";
        }
        else if(duration < 999500000L) {
            text = (duration + 500000L) / 1000000L + "";
        }
        else {
            text = (duration + 500000000L) / 1000000000L + "";
        }
        checkForMenus menus = checkForMenus.$values;
        String formatted = String.format("", Arrays.copyOf(new Object[]{text}, 1));
        addCancellationSignal.$values(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }
}
