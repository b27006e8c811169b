/*
 * Fixed version name and numeric version code for the build.
 */
package o;

public final class BuildInfo
{
    public static final String versionName() {
        return "5.15.3";
    }

    public static final int versionCode() {
        return 1263;
    }
}
