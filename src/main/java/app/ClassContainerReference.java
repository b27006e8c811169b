/*
 * Wraps a Java Class as a ClassContainer. Equality, hashing and the string form depend only on the
 * wrapped class.
 */
package app;

public final class ClassContainerReference implements ClassContainer {
    private final Class<?> jClass;

    public ClassContainerReference(Class<?> jClass, String moduleName) {
        Checks.checkNotNullParameter((Object) jClass, "jClass");
        // The module name is null-checked but not stored, so two references to the same class with
        // different module names compare equal.
        Checks.checkNotNullParameter((Object) moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override // app.ClassContainer
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ClassContainerReference) && Checks.areEqual(getJClass(), ((ClassContainerReference) obj).getJClass());
    }

    @Override
    public int hashCode() {
        return getJClass().hashCode();
    }

    @Override
    public String toString() {
        return getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
