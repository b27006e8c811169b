package o;

/** A plugger plugin's configuration, what its ModuleInitializer starts the module with. */
public interface ModuleConfig {
}
