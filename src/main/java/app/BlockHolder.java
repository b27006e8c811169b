package app;

public final class BlockHolder<T, R> {
    private final TriFunction<RecursiveScope<T, R>, T, ResumeCallback<? super R>, Object> block;

    public final TriFunction<RecursiveScope<T, R>, T, ResumeCallback<? super R>, Object> getBlock() {
        return this.block;
    }

    public BlockHolder(TriFunction<? super RecursiveScope<T, R>, ? super T, ? super ResumeCallback<? super R>, ? extends Object> block) {
        ParameterChecks.checkNotNullParameter(block, "block");
        this.block = (TriFunction) block;
    }
}
