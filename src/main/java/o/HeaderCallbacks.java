/*
 * Declares a nested callback type that receives an OkHttp Headers set.
 */
package o;

import okhttp3.Headers;

public interface HeaderCallbacks {

	interface Listener {
		void onHeaders(Headers headers);
	}
}
