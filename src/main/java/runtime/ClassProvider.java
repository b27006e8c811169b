package runtime;

/**
 * Loads a class the obfuscator hid behind computed numbers (VideoInApp's asset opener). The table
 * those numbers index is not in the first commit and no decoder is written, so no hidden class
 * loads here, as with {@link ClassResolver}.
 */
public final class ClassProvider {
    private ClassProvider() {
    }

    public static Object loadClass(int key, char seed, int sign) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class " + key + "/" + (int) seed + "/" + sign);
    }
}
