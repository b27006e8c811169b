package o;

public interface ObjectPool<V> extends FrameMetricsAggregator$FrameMetricsApi24Impl$1<V>, BundleCompat {
    V get(int i);

    @Override
    void release(V payload);
}
