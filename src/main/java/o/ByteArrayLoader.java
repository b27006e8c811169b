/*
 * Serves a byte array as Glide model data by handing it to a pluggable converter that turns it
 * into the requested Data type. createLoadData keys the load on the array itself and pairs it with
 * a fetcher that runs the converter when Glide asks for data, then reports the result as local
 * data. The two nested factories plug in the ByteBuffer and InputStream converters. handles
 * accepts every array, and width, height and options play no part in the load.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
  private final ByteArrayConverter<Data> converter;

  public ByteArrayLoader(ByteArrayConverter<Data> converter) {
    this.converter = converter;
  }

  public ModelLoader.LoadData<Data> createLoadData(byte[] model) {
    // ObjectKey compares models with equals, and arrays use identity equality, so two arrays with
    // the same contents give different cache keys.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
  }

  public boolean isHandled() {
    return true;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
    return createLoadData(model);
  }

  @Override
  public boolean handles(byte[] model) {
    return isHandled();
  }

  public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
    @Override
    public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory factory) {
      return new ByteArrayLoader<>(new ByteBufferConverter());
    }

    @Override
    public void teardown() {
    }
  }

  public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
    @Override
    public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory factory) {
      return new ByteArrayLoader<>(new InputStreamConverter());
    }

    @Override
    public void teardown() {
    }
  }

  public static abstract interface ByteArrayConverter<Data> {
    public abstract Class<Data> getDataClass();

    public abstract Data convert(byte[] data);
  }

  static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
    private final ByteArrayLoader.ByteArrayConverter<Data> converter;
    private final byte[] data;

    ByteArrayFetcher(byte[] data, ByteArrayLoader.ByteArrayConverter<Data> converter) {
      this.data = data;
      this.converter = converter;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
      // Conversion runs on the calling thread and the result goes straight to the callback; there
      // is no onLoadFailed path, so an exception from the converter propagates to the caller.
      callback.onDataReady(converter.convert(data));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
