package o;

/**
 * Adds to BaseProvider a way to get the class being provided.
 */
public interface ClassProvider extends BaseProvider
{
    /**
     * Returns the provided class.
     */
    Class<?> getProvidedClass ();
}
