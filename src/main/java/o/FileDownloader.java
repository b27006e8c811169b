/*
 * Contract for downloading a URL for a module into a destination path as a given file type,
 * reporting to an optional listener.
 */
package o;

import com.garmeza.feature.downloader.FileType;

public interface FileDownloader {
    void download(String url, String moduleName, String destPath, FileType fileType, String headersString, DownloadStateListener listener, boolean forceNewSession);

    final class Defaults {
        public static void download(FileDownloader downloader, String url, String moduleName, String destPath, FileType fileType, String headersString, DownloadStateListener listener, boolean forceNewSession, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: download");
            }
            // Mask bits 16, 32 and 64 reset headers, listener and forceNewSession to null, null
            // and false; mask 48, for example, clears headers and listener but keeps
            // forceNewSession.
            downloader.download(url, moduleName, destPath, fileType, (mask & 16) != 0 ? null : headersString, (mask & 32) != 0 ? null : listener, (mask & 64) != 0 ? false : forceNewSession);
        }
    }
}
