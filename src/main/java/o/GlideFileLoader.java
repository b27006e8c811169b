package o;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads data from a File, e.g. as {@link ParcelFileDescriptor} or {@link java.io.InputStream}.
 *
 * @param <Data> The type of data that will be loaded from the File.
 */
public class GlideFileLoader<Data> implements ModelLoader<File, Data> {
  /**
   * Shared by every FileFetcher this loader creates; it opens and closes the data for each load.
   */
  private final FileOpener<Data> loader;

  public GlideFileLoader(FileOpener<Data> opener) {
    this.loader = opener;
  }

  /**
   * Accepts every File, because canHandle always returns true.
   */
  @Override
  public boolean handles(File model) {
    return canHandle();
  }

  /**
   * width, height and options do not affect the result; the File alone decides the key and the
   * fetcher.
   */
  @Override
  public ModelLoader.LoadData<Data> buildLoadData(File model, int width, int height,
      Options options) {

    return createLoadData(model);
  }

  public ModelLoader.LoadData<Data> createLoadData(File file) {
    // Each call creates a new fetcher, and nothing is opened until loadData runs.
    return new ModelLoader.LoadData<Data>(new ObjectKey(file), new FileFetcher<Data>(file, loader));
  }

  public boolean canHandle() {
    return true;
  }

  /**
   * Opens and closes an arbitrary data type from a File.
   *
   * @param <Data> The type of data that will be obtained from a File (ie
   *               {@link ParcelFileDescriptor} or {@link java.io.InputStream}).
   */
  public interface FileOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /**
   * Factory that loads data from Files as {@link ParcelFileDescriptor}s.
   */
  public static class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {
    public FileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {
        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Read-only mode. A missing file throws FileNotFoundException, which loadData reports as
          // a failed load.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
          parcelFileDescriptor.close();
        }

        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }
      });
    }
  }

  public static class FileInputStreamFactory extends Factory<InputStream> {
    public FileInputStreamFactory() {
      super(new FileOpener<InputStream>() {
        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }

        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }
      });
    }
  }

  /**
   * Factory for loaders that open Files with the given {@link FileOpener}.
   *
   * @param <Data> The type of data loaded from the File.
   */
  public static class Factory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> loader;

    public Factory(FileOpener<Data> opener) {
      this.loader = opener;
    }

    /**
     * multiFactory is not used; each build returns a new loader sharing this factory's opener.
     */
    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
      return new GlideFileLoader<Data>(loader);
    }

    @Override
    public final void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Fetches data for a File using a {@link FileOpener}.
   */
  static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    /**
     * Set by loadData and closed by cleanup. Stays null when opening fails, so cleanup then has
     * nothing to close.
     */
    private Data data;

    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    /**
     * Opens the file within this call and hands the data to callback; it stays open until cleanup.
     */
    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
      try {
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // A close failure is swallowed, so cleanup never throws.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * Nothing to interrupt, since opening happens entirely inside loadData.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }
  }
}
