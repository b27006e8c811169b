package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Both open and close throw IOException, so callers must handle failure on each.
 */
public
interface UriDataSource extends ReadableSource {
	
	Map<String, List<String>> getResponseHeaders();
	
	interface Factory {
		UriDataSource createDataSource();
	}
	
	void addTransferListener(TransferCallback transferListener);
	
	long open(DataRequest dataSpec) throws IOException;
	
	Uri getUri();
	
	void close() throws IOException;
}
