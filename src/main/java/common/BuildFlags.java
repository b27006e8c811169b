package common;

/**
 * The build's switches, fixed for this build: a release build without debug, automation or
 * performance-test extras.
 */
public final class BuildFlags {
    public static final boolean debugMode = false;
    public static final boolean releaseMode = true;
    public static final Boolean isAutomatorBuild = false;
    public static final Boolean isPerfBuild = false;
    public static final boolean devBuild = false;
    public static final boolean qaBuild = false;

    private BuildFlags() {
    }
}
