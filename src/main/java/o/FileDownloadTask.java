/*
 * Downloads one file from a URL into a folder on disk as a progress task and reports its state to
 * a listener. download stores the listener and starts the task. onPreExecute reports START,
 * doInBackground connects, creates the folders and copies the stream, and onPostExecute reports
 * COMPLETE unless the failed flag was set. copyStream publishes a percentage after each chunk and
 * hands the final percentage to cleanupIfIncomplete. That method deletes the partial file and
 * reports CANCEL when the percentage is not 100.
 */
package o;

import com.garmeza.feature.downloader.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FileDownloadTask extends ProgressTask<DownloadRequest, String, DownloadRequest>
        implements DownloadCallbacks {

    private File baseFolder;
    private DownloadListener listener;
    private File downloadFolder;
    /**
     * Set by an exception in doInBackground or by an incomplete copy. onPostExecute checks it so
     * that a failed or cancelled download never also reports COMPLETE.
     */
    private volatile boolean failed;

    @Override
    public void onPreExecute(DownloadRequest params) {
        Preconditions.checkNotNull(params, "params");
        super.onPreExecute( params);
        DownloadListener it = this.listener;
        if (it != null) {
            DownloadListener.Companion.notifyState(it, DownloadState.START, null, 2, null);

        }
    }


    @Override
    public DownloadRequest doInBackground(DownloadRequest request) {
        // flush and close in the finally block can throw a checked IOException. This outer try
        // passes it on unchecked through sneakyThrow.
        try {
            Preconditions.checkNotNull(request, "request");
            InputStream input = null;
            OutputStream output = null;

            try {

                String fileUrl = request.getUrl();

                URL url = new URL(fileUrl);
                URLConnection conn = url.openConnection();
                // Connecting comes first. A bad URL or an unreachable host fails here, before any
                // folder is created, and lands in the catch below as ERROR.
                conn.connect();

                baseFolder = FileLocator.baseFolder(request.getFolderName());
                // mkdir creates only the last path element and its result is ignored. If a folder
                // cannot be made, the failure shows up later, when the output file cannot be
                // opened.
                if (!baseFolder.exists()) {
                    baseFolder.mkdir();
                }
                downloadFolder = FileLocator.downloadFolder(request.getBaseFolderName(), request.getFolderName());
                if (!downloadFolder.exists()) {
                    downloadFolder.mkdir();
                }

                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conn.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                File folderL = downloadFolder;
                // resolveInFolder throws for a name that resolves outside the download folder,
                // such as "../x". That throw goes to the catch below like any other failure.
                File downloadLocation = resolveInFolder(folderL, request.getFileName());
                output = new FileOutputStream(downloadLocation);

                copyStream(lenghtOfFile, input, output, request);
            } catch (Exception e) {
                failed = true;
                DownloadListener it = listener;
                if (it != null) {
                    it.onStateChanged(DownloadState.ERROR, e.getMessage());
                }
            } finally {
                if (output != null) {
                    output.flush();
                }
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            }

            return request;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final void copyStream(int lenghtOfFile, InputStream input, OutputStream output, DownloadRequest request) throws IOException {
        Preconditions.checkNotNull(input, "input");
        Preconditions.checkNotNull(output, "output");
        Preconditions.checkNotNull(request, "request");

        long total = 0;
        int progress = 0;

        byte[] data = new byte[1024];
        int l = 0;

        // The read happens before the flag is checked. If getCancelFlag() no longer holds true,
        // the chunk just read is dropped without being written, and the loop ends with l not equal
        // to -1.
        while ((l = input.read(data)) != -1 && Preconditions.areEqual(getCancelFlag().get(), true)) {
            total += l;

            if (lenghtOfFile >= 0) {
                // total is a long, so 100 * total cannot overflow. For example, 512000 bytes of
                // 1024000 gives 100 * 512000 / 1024000 = 50. progress reaches 100 only when total
                // reaches the reported length.
                int progress_temp = (int) (100 * total / lenghtOfFile);

                progress = progress_temp;
                publishPercent(String.valueOf(progress_temp));
            }

            // writing data to file
            output.write(data, 0, l);
        }
        // With an unknown length, reaching the end of the stream counts as complete.
        if (lenghtOfFile < 0 && l == -1) {
            progress = 100;
        }
        // With a known length, progress holds the last percentage computed. A stream that ends
        // early or a loop stopped by the flag leaves it below 100, which triggers cleanup.
        cleanupIfIncomplete(progress, request);
    }

    /**
     * Any value other than exactly 100 counts as incomplete. The method deletes the file that
     * FileLocator.downloadFile names for the request and reports CANCEL, not ERROR.
     */
    public final void cleanupIfIncomplete(int progress, DownloadRequest request) {
        Preconditions.checkNotNull(request, "request");
        if (progress != 100) {
            failed = true;
            FileLocator.downloadFile(request.getBaseFolderName(), request.getFileName(), request.getFolderName()).delete();
            DownloadListener downloadListener = listener;
            if (downloadListener != null) {
                DownloadListener.Companion.notifyState(downloadListener, DownloadState.CANCEL, null, 2, null);

            }
        }
    }

    @Override
    public void onProgressUpdate(String progress) {
        super.onProgressUpdate(progress);

        DownloadListener it = listener;
        if (it != null) {
            it.onStateChanged(DownloadState.PROGRESS, progress);

        }
    }

    @Override
    public void onPostExecute(DownloadRequest result) {
        super.onPostExecute( result);
        DownloadListener it = listener;
        // finishTask runs whether or not COMPLETE was sent.
        if (it != null && !failed) {
            DownloadListener.Companion.notifyState(it, DownloadState.COMPLETE, null, 2, null);

        }
        finishTask();
    }

    @Override
    public void onCancelled() {
        // A cancelled task reports nothing to the listener here; it only runs finishTask.
        finishTask();
    }

    @Override
    public void download(DownloadRequest downloadRequest, DownloadListener updater) {
        Preconditions.checkNotNull(downloadRequest, "downloadRequest");
        Preconditions.checkNotNull(updater, "updater");
        // The listener must be set before execute, because onPreExecute and every later step read
        // it.
        listener = updater;
        execute(downloadRequest);
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links before the comparison.
     * The separator appended to base stops a sibling such as "/d2/x" from passing as inside "/d".
     * A name that resolves to the folder itself is rejected too.
     */
    private static File resolveInFolder(File folder, String fileName) throws IOException {
        File base = folder.getAbsoluteFile().getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object is
        // thrown unchanged.
        throw (T) thrown;
    }
}
