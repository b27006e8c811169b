/*
 * Glide model loader that turns a File into a ByteBuffer of its bytes. Factory.build creates the
 * loader. buildLoadData wraps the file in a LoadData keyed by an ObjectKey of the File. Glide
 * later calls the fetcher's loadData, which reads the file and answers through the callback with
 * either the buffer or the IOException.
 */
package o;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {
    @Override // o.ModelLoader
    public ModelLoader.LoadData buildLoadData(File file, int i, int i2, Options options) {
        return createLoadData(file);
    }

    @Override // o.ModelLoader
    public boolean handles(File file) {
        return canHandle();
    }

    public ModelLoader.LoadData<ByteBuffer> createLoadData(File file) {
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFetcher(file));
    }

    /**
     * Every File is accepted and nothing checks that it exists, so a missing file only shows up as
     * a failure inside loadData.
     */
    public boolean canHandle() {
        return true;
    }

    static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        private final File file;

        /**
         * The fetcher keeps no state beyond the File, so cleanup and cancel have nothing to
         * release or stop.
         */
        @Override // o.DataFetcher
        public void cleanup() {
        }

        @Override // o.DataFetcher
        public void cancel() {
        }

        ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override // o.DataFetcher
        public void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            // An IOException from the read goes to onLoadFailed instead of propagating out of
            // loadData.
            try {
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                callback.onLoadFailed(e);
            }
        }

        @Override // o.DataFetcher
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // o.DataFetcher
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override // o.ModelLoaderFactory
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
