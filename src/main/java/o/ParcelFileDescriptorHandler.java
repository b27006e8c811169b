/*
 * Specialises AssetResourceLoader for assets opened as a ParcelFileDescriptor. loadResource and
 * closeResource forward to openDescriptor and closeDescriptor, which subclasses can override, and
 * getDataClass reports the descriptor type.
 */
package o;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class ParcelFileDescriptorHandler extends AssetResourceLoader {

    public ParcelFileDescriptorHandler(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    protected Object loadResource(AssetManager assetManager,
                                  String path) throws IOException {
        return openDescriptor(assetManager, path);
    }

    @Override
    protected void closeResource(Object resource) throws IOException {
        closeDescriptor((ParcelFileDescriptor) resource);
    }

    protected ParcelFileDescriptor openDescriptor(AssetManager assetManager, String path)
            throws IOException {
        // AssetManager.openFd works only for assets stored uncompressed in the package and throws
        // an IOException otherwise.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    protected void closeDescriptor(ParcelFileDescriptor descriptor)
            throws IOException {
        descriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
