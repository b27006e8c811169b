/*
 * Holds the per-request state a decode job needs (model, target size, classes, options,
 * transformations and cache settings) and answers its queries by delegating to the Glide registry.
 * init fills the fields, and clear releases them and resets the two lazily built lists so the
 * object can serve another request. getLoadData builds the model's load data once, and
 * getCacheKeys derives a deduplicated key list from it once; both stay cached until clear. Most
 * getters dereference glideContext, model or the provider, so they need init to have run first.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DecodeJob;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DecodeHelper<Transcode> {
    /**
     * Filled lazily by getLoadData; it holds no nulls because null load data is skipped.
     */
    private final List<ModelLoader.LoadData<?>> loadDataList = new ArrayList<>();
    private final List<Key> cacheKeyList = new ArrayList<>();
    private Class<?> dataClass;
    private DecodeJob.DiskCacheProvider diskCacheProvider;
    private DiskCacheStrategy diskCacheStrategy;
    private GlideContext glideContext;
    private int height;
    private boolean isCacheKeysInitialized;
    private boolean isLoadDataInitialized;
    private boolean isMemoryCacheable;
    private Object model;
    private LoadOptions options;
    private Priority priority;
    private Key signature;
    private Class<Transcode> transcodeClass;
    private Map<Class<?>, Transformation<?>> transformations;
    private boolean transformationRequired;
    private int width;

    public <R> void init(GlideContext glideContext, Object model, Key signature, int width, int height, DiskCacheStrategy diskCacheStrategy, Class<?> dataClass, Class<R> transcodeClass, Priority priority, LoadOptions options, Map<Class<?>, Transformation<?>> transformations, boolean isMemoryCacheable, boolean transformationRequired, DecodeJob.DiskCacheProvider diskCacheProvider) {
        this.glideContext = glideContext;
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.diskCacheStrategy = diskCacheStrategy;
        this.dataClass = dataClass;
        this.diskCacheProvider = diskCacheProvider;
        this.transcodeClass = (Class<Transcode>) transcodeClass;
        this.priority = priority;
        this.options = options;
        this.transformations = transformations;
        this.isMemoryCacheable = isMemoryCacheable;
        this.transformationRequired = transformationRequired;
    }

    /**
     * diskCacheProvider, width, height and the two boolean flags are left as they are; the next
     * init overwrites all of them.
     */
    public void clear() {
        this.glideContext = null;
        this.model = null;
        this.signature = null;
        this.dataClass = null;
        this.transcodeClass = null;
        this.options = null;
        this.priority = null;
        this.transformations = null;
        this.diskCacheStrategy = null;
        this.loadDataList.clear();
        this.isLoadDataInitialized = false;
        this.cacheKeyList.clear();
        this.isCacheKeysInitialized = false;
    }

    DiskCache getDiskCache() {
        // Throws NullPointerException if init has not supplied a provider.
        return this.diskCacheProvider.getDiskCache();
    }

    DiskCacheStrategy getDiskCacheStrategy() {
        return this.diskCacheStrategy;
    }

    Priority getPriority() {
        return this.priority;
    }

    LoadOptions getOptions() {
        return this.options;
    }

    Key getSignature() {
        return this.signature;
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }

    public ArrayPool getArrayPool() {
        return this.glideContext.getArrayPool();
    }

    Class<?> getTranscodeClass() {
        return this.transcodeClass;
    }

    Class<?> getModelClass() {
        return this.model.getClass();
    }

    List<Class<?>> getRegisteredResourceClasses() {
        // Queries the registry with the model's runtime class together with the data and transcode
        // classes from init.
        return this.glideContext.getRegistry().getRegisteredResourceClasses(this.model.getClass(), this.dataClass, this.transcodeClass);
    }

    boolean hasLoadPath(Class<?> cls) {
        // A null load path from the registry counts as no path for that data class.
        return getLoadPath(cls) != null;
    }

    public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> cls) {
        return this.glideContext.getRegistry().getLoadPath(cls, this.dataClass, this.transcodeClass);
    }

    public boolean isTransformationRequired() {
        return this.transformationRequired;
    }

    public <Z> Transformation<Z> getTransformation(Class<Z> cls) {
        // An exact key match wins; failing that, the loop takes the first entry whose key class is
        // cls or a supertype of it, so with several matching supertypes the map's iteration order
        // decides. For example, a map keyed only by Object serves any cls.
        Transformation<Z> transformation = (Transformation) this.transformations.get(cls);
        if (transformation == null) {
            Iterator it = this.transformations.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (((Class) entry.getKey()).isAssignableFrom(cls)) {
                    transformation = (Transformation) entry.getValue();
                    break;
                }
            }
        }
        if (transformation != null) {
            return transformation;
        }
        // Falls back to UnitTransformation unless the map is empty and transformationRequired is
        // true; only that case throws.
        if (!this.transformations.isEmpty() || !this.transformationRequired) {
            return UnitTransformation.get();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing transformation for ");
        sb.append(cls);
        sb.append(". If you wish to ignore unknown resource types, use the optional transformation methods.");
        throw new IllegalArgumentException(sb.toString());
    }

    public boolean hasResourceEncoder(ResourceType<?> resourceType) {
        return this.glideContext.getRegistry().isResourceEncoderAvailable(resourceType);
    }

    public <Z> ResourceEncoder<Z> getResourceEncoder(ResourceType<Z> resourceType) {
        return this.glideContext.getRegistry().getResultEncoder(resourceType);
    }

    List<ModelLoader<File, ?>> getModelLoaders(File file) throws Registry.NoModelLoaderAvailableException {
        return this.glideContext.getRegistry().getModelLoaders(file);
    }

    public boolean hasCacheKey(Key key) {
        // Uses the cached load data, so calling this first triggers the registry lookup.
        List<ModelLoader.LoadData<?>> loadData = getLoadData();
        int size = loadData.size();
        for (int i = 0; i < size; i++) {
            // Compares only source keys; alternate keys are not checked here.
            if (((ModelLoader.LoadData) loadData.get(i)).sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    List<ModelLoader.LoadData<?>> getLoadData() {
        if (!this.isLoadDataInitialized) {
            // The flag is set before building, so if a loader throws mid-loop, whatever was
            // already added stays and is not rebuilt until clear.
            this.isLoadDataInitialized = true;
            this.loadDataList.clear();
            List modelLoaders = this.glideContext.getRegistry().getModelLoaders(this.model);
            int size = modelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData buildLoadData = ((ModelLoader) modelLoaders.get(i)).buildLoadData(this.model, this.width, this.height, this.options);
                // A loader that returns null contributes nothing to the list.
                if (buildLoadData != null) {
                    this.loadDataList.add(buildLoadData);
                }
            }
        }
        return this.loadDataList;
    }

    public List<Key> getCacheKeys() {
        if (!this.isCacheKeysInitialized) {
            this.isCacheKeysInitialized = true;
            this.cacheKeyList.clear();
            List loadData = getLoadData();
            int size = loadData.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData current = (ModelLoader.LoadData) loadData.get(i);
                // contains makes each add a linear scan, which keeps first-seen order without
                // duplicates; for example, two loaders sharing source key K contribute K once.
                if (!this.cacheKeyList.contains(current.sourceKey)) {
                    this.cacheKeyList.add(current.sourceKey);
                }
                // Alternate keys pass through the same duplicate check as source keys.
                for (int i2 = 0; i2 < current.alternateKeys.size(); i2++) {
                    if (!this.cacheKeyList.contains(current.alternateKeys.get(i2))) {
                        ((List) this.cacheKeyList).add(current.alternateKeys.get(i2));
                    }
                }
            }
        }
        return this.cacheKeyList;
    }

    <X> DataRewinder<X> getRewinder(X x) throws Registry.NoSourceEncoderAvailableException {
        // Delegates to the registry; its checked exception propagates to the caller.
        return this.glideContext.getRegistry().getRewinder(x);
    }
}
