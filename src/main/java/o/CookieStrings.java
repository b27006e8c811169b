/*
 * Formats an OkHttp Cookie as a string, optionally in the obsolete RFC 2965 style.
 */
package o;

import okhttp3.Cookie;

public final class CookieStrings {

  public static final String toCookieString(Cookie cookie, boolean forObsoleteRfc2965) {
        RuntimeChecks.checkNotNull(cookie, "cookie");
        return cookie.toString$okhttp(forObsoleteRfc2965);
    }
}
