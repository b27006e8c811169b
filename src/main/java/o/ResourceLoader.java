/*
 * Glide model loader that takes an Android resource id and rebuilds it as an android.resource URI
 * from the id's package, type and entry names. It then hands that URI to a wrapped URI loader for
 * the actual data. Each of the four nested factories pairs a Resources with a different URI
 * loader. UriFactory stops at the Uri itself, while the others ask the MultiModelLoaderFactory for
 * a loader from Uri to their own data type. An id that the resources cannot resolve yields null
 * load data instead of an exception.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
  private final Resources resources;
  private final ModelLoader<Uri, Data> uriLoader;

  public static class UriFactory implements ModelLoaderFactory<Integer, Uri> {
    private final Resources resources;
    public UriFactory(Resources resources) {
      this.resources = resources;
    }
    @Override public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
      // UnitModelLoader hands its model back unchanged as the data, so this loader turns a
      // resource id straight into its URI.
      return new ResourceLoader<>(resources, UnitModelLoader.<Uri>getInstance());
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public static final class FileDescriptorFactory
      implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
    private final Resources resources;

    public FileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // The multi-factory supplies whichever registered loader turns a Uri into an
      // AssetFileDescriptor.
      return new ResourceLoader<>(resources,
          multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public static class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
    private final Resources resources;
    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }
    @Override public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    private final Resources resources;
    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }
    @Override public ModelLoader<Integer, ParcelFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new ResourceLoader<>(resources,
          multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(
      Integer model, int width, int height, Options options) {
    Uri uri = toUri(model);
    // A null from toUri means the id was not found. Returning null load data tells Glide this
    // loader cannot load the model.
    return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
  }

  private Uri toUri(Integer model) {
    try {
      return Uri.parse(
          "android.resource://"
              + resources.getResourcePackageName(model)
              + '/'
              + resources.getResourceTypeName(model)
              + '/'
              + resources.getResourceEntryName(model));
    } catch (Resources.NotFoundException e) {
      Log.isLoggable("ResourceLoader", Log.WARN);
      return null;
    }
  }

  @Override
  public boolean handles(Integer model) {
    // Claims every Integer. An id that is not a resource is only caught later, when toUri returns
    // null.
    return true;
  }
}
