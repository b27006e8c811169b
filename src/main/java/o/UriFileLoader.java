/*
 * Glide model loader that resolves a MediaStore content Uri to the File behind it by reading the
 * _data column through the ContentResolver. Factory keeps the Context and builds the loader, and
 * handles accepts a Uri through MediaStoreUtil. buildLoadData keys the result by an ObjectKey of
 * the Uri and hands over a fetcher. The fetcher's loadData runs the query and reports either a
 * File or a FileNotFoundException.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileLoader implements ModelLoader<Uri, File> {
    private final Context context;

    @Override // o.ModelLoader
    public ModelLoader.LoadData buildLoadData(Uri uri, int i, int i2, Options options) {
        return createLoadData(uri);
    }

    @Override // o.ModelLoader
    public boolean handles(Uri uri) {
        return canHandle(uri);
    }

    public UriFileLoader(Context context) {
        this.context = context;
    }

    public ModelLoader.LoadData<File> createLoadData(Uri uri) {
        return new ModelLoader.LoadData<>(new ObjectKey(uri), new UriFileFetcher(this.context, uri));
    }

    public static boolean canHandle(Uri uri) {
        // MediaStoreUtil.isMediaStoreUri decides which Uris are accepted.
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    static class UriFileFetcher implements DataFetcher<File> {
        /**
         * Only the file path column is requested, since that is the only column loadData reads.
         */
        private static final String[] PROJECTION = {"_data"};
        private final Context context;
        private final Uri uri;

        @Override // o.DataFetcher
        public void cleanup() {
        }

        @Override // o.DataFetcher
        public void cancel() {
        }

        UriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override // o.DataFetcher
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            String str = null;
            // The resolver may return null. In that case, as with a cursor that has no rows, str
            // stays null and the load fails below.
            Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
            if (query != null) {
                try {
                    // Only the first row is used. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the column is absent, and the finally block
                    // still closes the cursor.
                    if (query.moveToFirst()) {
                        str = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    query.close();
                }
            }
            // Null and empty paths both count as not found, so a Uri with no matching row reaches
            // onLoadFailed with the Uri in the message instead of producing a File for an empty
            // path.
            if (TextUtils.isEmpty(str)) {
                FileNotFoundException exception = new FileNotFoundException("Failed to find file path for: " + this.uri);
                callback.onLoadFailed(exception);
                return;
            }
            // The path is wrapped as a File without checking that the file exists.
            callback.onDataReady(new File(str));
        }

        @Override // o.DataFetcher
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override // o.DataFetcher
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override // o.ModelLoaderFactory
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new UriFileLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
