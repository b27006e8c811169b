package o;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

/**
 * A session file sent with a crash report (GzipFileSource).
 */
public interface SessionFileSource {
    String getName();

    InputStream getStream();

    CrashlyticsReport.FilesPayload.File asFilePayload();
}
