package common;

/**
 * What the React side asks the application: the build type and the partner SDK's start.
 */
public interface ReactCallback {
    boolean isReleaseBuild();

    void initPartnerSdk();
}
