/*
 * Tests the PDF viewer's download flow under Robolectric: the presenter queues a request with the
 * shadowed DownloadManager, the test sets that request's outcome, and a completion broadcast
 * reaches the registered receiver, which passes the download id back to the presenter. Each test
 * then checks the statuses the presenter emitted and whether the saved PDF can be loaded. A last
 * test inflates the viewer fragment's layout through data binding.
 */
package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.databinding.FragmentPdfViewerBinding;
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import o.PdfFile;
import shared.PdfViewerPresenter;
import shared.PresenterInjector;

/** The PDF viewer's download, as its screen joins the presenter and the download receiver. */
@RunWith(RobolectricTestRunner.class)
public class PdfDownloadTest {
    /**
     * The URL's last path segment is the file name the first test expects at the destination.
     */
    private static final String URL = "https://files.example/rules/fantasy-rules.pdf";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every status the presenter emits, in order, so a test can compare the whole
     * sequence with one expected list.
     */
    private final List<PDFStatus> statuses = new ArrayList<>();
    private PdfViewerPresenter presenter;

    @Before
    public void setUp() {
        presenter = PresenterInjector.createPresenterComponent().providePresenter();
        PdfDownloadBroadcastReceiver receiver = new PdfDownloadBroadcastReceiver();
        app.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Each download id the receiver emits goes to downloadPdf with the same URL, so
        // completions reach the presenter only through this broadcast path.
        receiver.observe().subscribe(id -> presenter.downloadPdf(URL, id));
        presenter.getDownloadStatus().subscribe(statuses::add);
    }

    private File destination;

    /**
     * Takes the highest queued id as the request startDownload just added, then sets its outcome
     * before any completion broadcast, so the presenter reads that status when the broadcast
     * arrives.
     */
    private long download(int status) {
        presenter.startDownload(URL);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = 0;
        try (Cursor queued = downloads.query(new DownloadManager.Query())) {
            while (queued.moveToNext()) {
                id = Math.max(id, queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
            }
        }
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(status);
        destination = new File(shadowOf(shadowOf(downloads).getRequest(id)).getDestination().getPath());
        return id;
    }

    private void finished(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Broadcast delivery and the subscribers run on the main looper, so it is drained before
        // any assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFinishedDownloadIsFoundInDownloads() throws Exception {
        assertNull(presenter.findPdf(URL));
        long id = download(DownloadManager.STATUS_SUCCESSFUL);
        // the download manager writes the file where it was asked to
        File saved = destination;
        assertEquals("fantasy-rules.pdf", saved.getName());
        // Writes the file the download manager would have written, so the presenter can find it at
        // the requested path.
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }

        // A completion for another download id must produce no status.
        finished(id + 1);
        assertTrue(statuses.isEmpty());
        finished(id);

        assertEquals(List.of(PDFStatus.DOWNLOAD_SUCCESS), statuses);
        PdfFile pdf = presenter.loadPdf(URL);
        assertEquals(saved.getAbsolutePath(), pdf.getFile().getAbsolutePath());
    }

    @Test
    public void aFailedDownloadIsReported() {
        // A failed request makes the presenter report DOWNLOAD_FAILED, and loadPdf then returns
        // null.
        finished(download(DownloadManager.STATUS_FAILED));

        assertEquals(List.of(PDFStatus.DOWNLOAD_FAILED), statuses);
        assertNull(presenter.loadPdf(URL));
    }

    /** The viewer fragment's layout binds through the mappers (the screen itself waits on PDFViewerActivity's keys). */
    @Test
    public void theViewersLayoutBindsItsScrollAndPagesContainer() {
        FragmentPdfViewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                new PdfViewerFragment().getFragmentLayout(), null, false);

        // The root view of the layout is the scroll view itself, not a wrapper around it.
        assertSame(binding.getRoot(), binding.pdfScroll);
        assertNotNull(binding.pdfContainer);
    }
}
