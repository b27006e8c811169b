/*
 * Forwards cookie storage and lookup to a CookieJar that can be swapped or cleared at any time.
 * While none is set, saving does nothing and loading returns an empty list.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * CookieJar that delegates to a replaceable {@link CookieJar}.
 */
public class DelegatingCookieJar implements CookieJarContainer {

    /**
     * null means no jar is set.
     */
    private CookieJar cookieJar = null;

    @Override
    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public void clearCookieJar() {
        this.cookieJar = null;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (this.cookieJar != null) {
            cookieJar.saveFromResponse(url, cookies);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        if (this.cookieJar != null) {
            List<Cookie> cookies = cookieJar.loadForRequest(url);
            // Keep only cookies whose name and value are valid as header content.
            List<Cookie> cookiesForHttp = new ArrayList<>();
            for (Cookie cookie : cookies) {
                try {
                    // Headers.Builder.add throws IllegalArgumentException for a name or value that
                    // isn't allowed in a header. The builder is then dropped; it serves only as
                    // this check.
                    new Headers.Builder().add(cookie.name(), cookie.value());
                    cookiesForHttp.add(cookie);
                } catch (IllegalArgumentException ignore) {
                    /* ignore this cookie */
                }
            }
            return cookiesForHttp;
        }
        // Collections.emptyList is immutable, so callers can't add to this result.
        return Collections.emptyList();
    }
}
