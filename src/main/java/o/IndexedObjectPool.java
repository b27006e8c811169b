package o;

public interface IndexedObjectPool<V> extends FrameMetricsAggregator$FrameMetricsApi24Impl$1<V>, BundleCompat {
    V get(int i);

    @Override
    void release(V payload);
}
