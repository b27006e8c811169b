package shared

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import common.AnalyticsTracker
import common.BasePresenter
import io.reactivex.Observable
import java.io.File
import io.reactivex.subjects.PublishSubject
import o.FileUtils
import o.PdfFile

/**
 * The PDF viewer's presenter: finds a PDF already in the Downloads folder (where FileUtils looks),
 * else downloads it there through the system's download manager, and tells the screen when that
 * download ends.
 */
class PdfViewerPresenter(private val context: Context) : BasePresenter<Any?>() {
    private val downloadIds = HashMap<String, Long>()
    private val downloadStatus = PublishSubject.create<PDFStatus>()

    override fun initializeVM(): Any? = null

    /** The screen may look for or fetch the file: the app is always ready here. */
    fun getReadyState(): Observable<Boolean> = Observable.just(true)

    fun getDownloadStatus(): Observable<PDFStatus>? = downloadStatus

    fun findPdf(url: String): PdfFile? = FileUtils.getDownloadFile(fileName(url))?.let { PdfFile(it) }

    fun loadPdf(url: String): PdfFile? = findPdf(url)

    fun startDownload(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + fileName(url))))
        downloadIds[url] = downloadManager().enqueue(request)
    }

    /** A finished download of this URL's file ends in success or failure; other downloads are not this screen's. */
    fun downloadPdf(url: String, downloadId: Long) {
        if (downloadIds[url] != downloadId) return
        downloadManager().query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            val status = if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            } else {
                DownloadManager.STATUS_FAILED
            }
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> downloadStatus.onNext(PDFStatus.DOWNLOAD_SUCCESS)
                DownloadManager.STATUS_FAILED -> downloadStatus.onNext(PDFStatus.DOWNLOAD_FAILED)
            }
        }
    }

    /** Shares the downloaded PDF with another app; nothing to share before it is downloaded. */
    fun openPdf(url: String) {
        val pdf = findPdf(url)?.file ?: return
        val share = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, FileUtils.getUriForFile(context, pdf))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun reportError(message: String) {
        postError(message)
    }

    fun trackView(fileName: String?) {
        AnalyticsTracker().track(NewEvents("PDFViewed").addProperty("fileName", fileName ?: ""), EventTracker.IN_HOUSE)
    }

    fun trackAction(action: String) {
        AnalyticsTracker().track(NewEvents("PDFViewerAction").addProperty("action", action), EventTracker.IN_HOUSE)
    }

    private fun downloadManager() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private fun fileName(url: String) = URLUtil.guessFileName(url, null, "application/pdf")
}
