/*
 * Tries a non-empty list of decode steps in order on one data handle and returns the first
 * non-null result. Each load borrows an exception list from the shared pool, adds every step's
 * GlideException to it, and returns it to the pool in a finally block. If no step produces a
 * result, it throws a GlideException that carries a copy of the collected causes and a message
 * naming the data, resource and transcode classes.
 */
package o;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    private final List<? extends DecodeStep<Data, ResourceType, Transcode>> decodePaths;
    private final String failureMessage;
    private final androidx.core.util.Pools.Pool<List<Throwable>> listPool;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<DecodeStep<Data, ResourceType, Transcode>> list, androidx.core.util.Pools.Pool<List<Throwable>> pool) {
        this.listPool = pool;
        this.decodePaths = Checks.notEmpty(list);
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public ResourceHandle<Transcode> load(DataHandle<Data> data, LoadOptions loadOptions, int width, int height, DecodeStep.Callback<ResourceType> callback) throws GlideException {
        List<Throwable> throwables = Checks.notNull(this.listPool.acquire());
        try {
            return loadWithExceptionList(data, loadOptions, width, height, callback, throwables);
        } finally {
            // The list is released even when an exception is thrown, so nothing may keep a
            // reference to it after load returns.
            this.listPool.release(throwables);
        }
    }

    private ResourceHandle<Transcode> loadWithExceptionList(DataHandle<Data> data, LoadOptions loadOptions, int width, int height, DecodeStep.Callback<ResourceType> callback, List<Throwable> list) throws GlideException {
        ResourceHandle<Transcode> result = null;
        int size = this.decodePaths.size();
        int i = 0;
        while (i < size) {
            DecodeStep<Data, ResourceType, Transcode> path = this.decodePaths.get(i);
            try {
                result = path.decode(data, width, height, loadOptions, callback);
            } catch (GlideException e) {
                list.add(e);
            }
            // A step that returns null without throwing adds nothing to the list, and the next
            // step is tried.
            if (result != null) {
                break;
            }
            i++;
        }
        if (result != null) {
            return result;
        }
        // The causes are copied because the pooled list goes back to the pool and will be reused.
        throw new GlideException(this.failureMessage, new ArrayList(list));
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
