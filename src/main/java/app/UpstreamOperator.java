package app;

public abstract class UpstreamOperator<T, U> extends EventStream<U> {
    public final UpstreamSource<T> source;

    public UpstreamOperator(UpstreamSource<T> source) {
        this.source = source;
    }
}
