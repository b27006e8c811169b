package o;

import android.content.Context;

import com.garmeza.feature.downloader.DownloadState;
import com.garmeza.feature.downloader.FileType;

/**
 * Wraps a DownloadApi and a DownloadEngine. Each download() call replaces currentRequest, and the
 * default observer reads that field when each event arrives.
 */
public final class FileDownloaderImpl implements DownloadApi, Downloader {
    public static final Factory INSTANCE = new Factory((byte) 0);
    private final Context context;
    private final DownloadApi api;
    /**
     * Only the latest request is held. A second download() before the first one's events arrive
     * changes which request START and COMPLETE act on.
     */
    private DownloadRequest currentRequest;
    private boolean autoOpen;
    private final DownloadStateObserver defaultObserver;
    private final DownloadCallback callback;
    private final DownloadEngine progress;

    public FileDownloaderImpl(Context context, DownloadEngine progress, DownloadApi api) {
        Guards.checkParam(context, "context");
        Guards.checkParam(progress, "progress");
        Guards.checkParam(api, "api");
        this.context = context;
        this.progress = progress;
        this.api = api;
        FileDownloaderImpl outer = this;
        // Used only when download() gets a null observer. Caller-supplied observers get none of
        // this start, stop and open handling.
        this.defaultObserver = new DownloadStateObserver() {
            @Override
            public void onStateChanged(DownloadState state, String value) {
                Guards.checkParam(state, "state");
                DownloadRequest request = null;
                switch (state) {
                    case START -> {
                        FileDownloaderImpl downloader = outer;
                            DownloadRequest current = downloader.currentRequest;
                            if (current == null) {
                                // START needs a request set by download(). With none,
                                // Guards.requireInitialized is called and request stays null.
                                Guards.requireInitialized("request");
                            } else {
                                request = current;
                            }
                            downloader.startDownload(request, (DownloadCallback) outer.callback);
                    }
                    case PROGRESS -> outer.updateProgress(String.valueOf(value));
                    // Cancel and error both stop progress reporting and release the api, and no
                    // file is opened.
                    case CANCEL, ERROR -> {
                        outer.stopProgress();
                        outer.release();
                    }
                    // Progress is stopped before the file is opened. Folder, name and type are all
                    // read from currentRequest at this moment.
                    case COMPLETE -> {
                        outer.stopProgress();
                            Context context2 = outer.context;
                            DownloadRequest request2 = outer.currentRequest;
                            if (request2 == null) {
                                Guards.requireInitialized("request");
                                request2 = null;
                            }
                            String folderName = request2.getFolderName();
                            DownloadRequest request3 = outer.currentRequest;
                            if (request3 == null) {
                                Guards.requireInitialized("request");
                                request3 = null;
                            }
                            String filename = request3.getFilename();
                            DownloadRequest request4 = outer.currentRequest;
                            if (request4 == null) {
                                Guards.requireInitialized("request");
                            } else {
                                request = request4;
                            }
                            if (outer.autoOpen) {
                                FileOpener.open(context2, folderName, filename, request.getFileType());
                            }
                    }
                }
            }
        };
        // Passed to the engine on START. When the engine finishes, it does the same stop and
        // release as CANCEL and ERROR.
        this.callback = new DownloadCallback() {
            @Override
            public void onFinished() {
                FileDownloaderImpl.this.stopProgress();
                FileDownloaderImpl.this.release();
            }
        };
    }

    /**
     * url, folderName, filename and fileType are checked as parameters. message and observer may
     * be null.
     */
    @Override
    public void download(String url, String folderName, String filename, FileType fileType, String message, DownloadStateObserver observer, boolean shouldAutoOpen) {
        Guards.checkParam((Object) url, "url");
        Guards.checkParam((Object) folderName, "folderName");
        Guards.checkParam((Object) filename, "filename");
        Guards.checkParam(fileType, "fileType");
        DownloadRequest request = new DownloadRequest(this.context, url, folderName, filename, fileType, shouldAutoOpen, message);
        // Stored before subscribing so that events delivered during subscribe can already find the
        // request.
        this.currentRequest = request;
        this.autoOpen = shouldAutoOpen;
        if (observer != null) {
            subscribe(request, observer);
        } else {
            subscribe(request, this.defaultObserver);
        }
    }

    public void startDownload(DownloadRequest request, DownloadCallback listener) {
        Guards.checkParam(request, "request");
        Guards.checkParam(listener, "listener");
        this.progress.start(request, listener);
    }

    @Override
    public void subscribe(DownloadRequest request, DownloadStateObserver updater) {
        Guards.checkParam(request, "request");
        Guards.checkParam(updater, "updater");
        this.api.subscribe(request, updater);
    }

    @Override
    public void release() {
        this.api.release();
    }

    public void updateProgress(String progress) {
        Guards.checkParam((Object) progress, "progress");
        this.progress.reportProgress(progress);
    }

    public void stopProgress() {
        this.progress.stop();
    }

    /**
     * The byte constructor only delegates to the private one. It exists to build INSTANCE.
     */
    public static final class Factory {
        private Factory() {
        }

        public static Downloader create(Context context) {
            Guards.checkParam(context, "context");
            // Each call wires a new engine and a new api, so instances share no download state.
            return new FileDownloaderImpl(context, new DownloadEngine(context), new DownloadApiImpl());
        }

        public Factory(byte b) {
            this();
        }
    }
}
