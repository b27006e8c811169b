/*
 * Flow whose collect is restated in its Java form, where the Continuation resumes the caller once
 * collection ends.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface CollectableValueStream<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> resumeHandle);
}
