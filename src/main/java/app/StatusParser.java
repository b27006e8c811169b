/*
 * Single-method contract that turns a response body's bytes into an upload status.
 */
package app;

import com.datadog.android.core.internal.net.UploadStatus;

public interface StatusParser
{
	public UploadStatus parseStatus(byte[] body);
}
