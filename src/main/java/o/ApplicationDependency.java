package o;

/**
 * The type AppCompatDialog$1's builder takes as the application; it holds nothing of its own.
 */
public interface ApplicationDependency {
}
