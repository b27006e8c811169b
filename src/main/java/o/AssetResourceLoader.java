package o;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens one asset path as a resource of the subclass's data class and closes it again.
 */
public abstract class AssetResourceLoader {
    protected final AssetManager assetManager;
    protected final String path;

    public AssetResourceLoader(AssetManager assetManager, String path) {
        this.assetManager = assetManager;
        this.path = path;
    }

    protected abstract Object loadResource(AssetManager assetManager, String path) throws IOException;

    protected abstract void closeResource(Object resource) throws IOException;

    public abstract Class<?> getDataClass();
}
