package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class cleanUpSession<Data> implements setSession<Integer, Data> {
  private final Resources resources;
  private final setSession<Uri, Data> uriLoader;

  public static class UriFactory implements setStartAnimations<Integer, Uri> {
    private final Resources resources;
    public UriFactory(Resources resources) {
      this.resources = resources;
    }
    @Override public setSession<Integer, Uri> build(CustomTabsService multiFactory) {
      return new cleanUpSession<>(resources, CustomTabsService$FilePurpose.Instrument());
    }
  }

  public static final class FileDescriptorFactory
      implements setStartAnimations<Integer, AssetFileDescriptor> {
    private final Resources resources;

    public FileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public setSession<Integer, AssetFileDescriptor> build(CustomTabsService multiFactory) {
      return new cleanUpSession<>(resources,
          multiFactory.values(Uri.class, AssetFileDescriptor.class));
    }
  }

  public static class InputStreamFactory implements setStartAnimations<Integer, InputStream> {
    private final Resources resources;
    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }
    @Override public setSession<Integer, InputStream> build(CustomTabsService multiFactory) {
      return new cleanUpSession<>(resources, multiFactory.values(Uri.class, InputStream.class));
    }
  }

  public static class ParcelFileDescriptorFactory
      implements setStartAnimations<Integer, ParcelFileDescriptor> {
    private final Resources resources;
    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }
    @Override public setSession<Integer, ParcelFileDescriptor> build(
        CustomTabsService multiFactory) {
      return new cleanUpSession<>(resources,
          multiFactory.values(Uri.class, ParcelFileDescriptor.class));
    }
  }

  public cleanUpSession(Resources resources, setSession<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public valueOf<Data> buildLoadData(
      Integer model, int width, int height, BrowserActionsFallbackMenuUi$2 options) {
    Uri uri = toUri(model);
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
    return true;
  }
}
