/*
 * Holds a UTF-8 Charset looked up once by name.
 */
package o;

import java.nio.charset.Charset;

public final class CharsetUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
