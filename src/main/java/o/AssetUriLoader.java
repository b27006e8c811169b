package o;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements setSession {
  // Length of "file:///android_asset/".
  private static final int ASSET_PREFIX_LENGTH = 22;

  private final AssetManager assetManager;
  private final AssetFetcherFactory<Data> fetcherFactory;

  public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
    this.assetManager = assetManager;
    this.fetcherFactory = factory;
  }

  @Override
  public setSession.valueOf Instrument(
      Object model,
      int width,
      int height,
      BrowserActionsFallbackMenuUi$2 options) {
    return loadDataFor((Uri) model);
  }

  @Override
  public boolean InstrumentAction(Object model) {
    return isAssetUri((Uri) model);
  }

  public setSession.valueOf<Data> loadDataFor(Uri uri) {
    String path = uri.toString().substring(ASSET_PREFIX_LENGTH);
    return new setSession.valueOf<>(new checkCaller(uri),
        fetcherFactory.Instrument(assetManager, path));
  }

  public boolean isAssetUri(Uri uri) {
    // The empty check must come before get(0), so a URI with no path segments is rejected rather
    // than throwing.
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  public interface AssetFetcherFactory<Data> {
    onMenuShown<Data> Instrument(AssetManager assetManager, String path);
  }

  public static class FileDescriptorFactory
      implements setStartAnimations<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
    private final AssetManager assetManager;

    public FileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public setSession<Uri, ParcelFileDescriptor> InstrumentAction(
        CustomTabsService multiFactory) {
      // Each call builds a new loader. This factory is passed in as its fetcher factory.
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public onMenuShown<ParcelFileDescriptor> Instrument(AssetManager assetManager, String path) {
      return new openBrowserAction(assetManager, path);
    }
  }

  public static class InputStreamFactory
      implements setStartAnimations<Uri, InputStream>, AssetFetcherFactory<InputStream> {
    private final AssetManager assetManager;

    public InputStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public setSession<Uri, InputStream> InstrumentAction(CustomTabsService multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public onMenuShown<InputStream> Instrument(AssetManager assetManager, String path) {
      return new setDialogShownListenter(assetManager, path);
    }
  }
}
