package app;

/** Holds one version string; app.VersionHolder keeps it in an atomic reference. */
public interface VersionStore {
    String getVersion();

    void setVersion(String value);
}
