package o;

import kotlin.jvm.functions.Function0;

/**
 * Runs a block in place, on the caller's thread, and hands back what it returns (RefCountedCache
 * passes its count changes as blocks returning null).
 */
public final class BlockRunner {
    private BlockRunner() {
    }

    public static <T> T run(Function0<? extends T> block) {
        return block.invoke();
    }
}
