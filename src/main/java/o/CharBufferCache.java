/*
 * Each thread gets its own 1024-char array, made on that thread's first getBuffer call and
 * returned again on every later call from it.
 */
package o;

// One reusable scratch buffer per thread.
final class CharBufferCache {
    private static final ThreadLocal<char[]> buffer = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return createBuffer();
        }

        protected static char[] createBuffer() {
            return new char[1024];
        }
    };

    static char[] getBuffer() {
        return buffer.get();
    }
}
