package runtime;

/**
 * Resolves a class the obfuscator hid behind computed numbers. The table those numbers index is
 * not in the first commit and no decoder is written, so no hidden class resolves here.
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(int key, char seed, int sign) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class " + key + "/" + (int) seed + "/" + sign);
    }
}
