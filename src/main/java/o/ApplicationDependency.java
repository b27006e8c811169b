package o;

/**
 * The type ServiceFactoryComponent's builder takes as the application; it holds nothing of its own.
 */
public interface ApplicationDependency {
}
