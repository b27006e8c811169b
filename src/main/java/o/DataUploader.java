package o;

import com.datadog.android.core.internal.net.UploadStatus;

/**
 * Uploads a batch of bytes and tells how it went; SuccessUploader implements it.
 */
public interface DataUploader {
    UploadStatus upload(byte[] data);
}
