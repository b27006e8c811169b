/*
 * Uploader that checks data is non-null, then reports SUCCESS without sending anything.
 */
package o;

import com.datadog.android.core.internal.net.UploadStatus;

public final class SuccessUploader implements DataUploader {
    @Override
    public UploadStatus upload(final byte[] data) {
        ArgumentChecks.checkNotNull(data, "data");
        return UploadStatus.SUCCESS;
    }
}
