package o;

public interface CollectableValueStream<T> extends ValueStream<T> {
    @Override
    Object collect(ValueCollector<? super T> collector, ResumeHandle<?> resumeHandle);
}
