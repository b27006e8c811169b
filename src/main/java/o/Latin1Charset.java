/*
 * Looks up the ISO-8859-1 charset once at class load and keeps it as a constant.
 */
package o;

import java.nio.charset.Charset;

public final class Latin1Charset {
    public static final Charset InstrumentAction;

    static {
        Charset.forName("UTF-8");
        InstrumentAction = Charset.forName("ISO-8859-1");
    }
}
