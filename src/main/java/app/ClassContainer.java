package app;

/**
 * A declaration container that names the Java class it stands for (ClassContainerReference).
 */
public interface ClassContainer {
    Class<?> getJClass();
}
