package o;

import okhttp3.CookieJar;

/** A cookie jar that hands its work to a replaceable inner jar; o.DelegatingCookieJar implements it. */
public interface CookieJarContainer extends CookieJar {
    void setCookieJar(CookieJar cookieJar);

    void clearCookieJar();
}
