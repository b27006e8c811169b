package o;

import android.content.Context;

public interface ResultObserverFactory {
    /**
     * Creates an observer that reports through resultCallback whether verification succeeded.
     */
    ResultObserver createImplementation(Context context, ResultObserver.ResultCallback resultCallback);
}
