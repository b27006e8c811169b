package shared

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.garmeza.feature.downloader.FileType

/** Downloads a file through the system's download manager, with a notification showing the title. */
class FileDownloader private constructor(private val context: Context) {

  /** Returns the download's id. An INSTALL file is saved as an app package the installer opens. */
  fun download(url: String, moduleName: String, fileName: String, fileType: FileType, title: String): Long {
    val request = DownloadManager.Request(Uri.parse(url))
      .setTitle(title)
      .setDescription(moduleName)
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
    if (fileType == FileType.INSTALL) {
      request.setMimeType("application/vnd.android.package-archive")
    }
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    return manager.enqueue(request)
  }

  companion object {
    @JvmStatic
    fun getInstance(context: Context): FileDownloader = FileDownloader(context.applicationContext)
  }
}
