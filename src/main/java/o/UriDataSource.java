/*
 * Declares a readable source that is opened from a DataSpec, reports its URI and response headers,
 * accepts transfer listeners and is closed after use; Factory creates new instances.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public
interface UriDataSource extends DataReader {
	
	Map<String, List<String>> getResponseHeaders();
	
	interface Factory {
		UriDataSource createDataSource();
	}
	
	void addTransferListener(TransferListener transferListener);
	
	long open(DataSpec dataSpec) throws IOException;
	
	Uri getUri();
	
	void close() throws IOException;
}
