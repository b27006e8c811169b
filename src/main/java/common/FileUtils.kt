package common

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

/** File helpers for the media pickers. */
object FileUtils {

    /** Copies the file into the app's cache directory and returns the copy's path. */
    @JvmStatic
    fun copyToCache(context: Context, path: String): String {
        val source = File(path)
        val target = File(context.cacheDir, source.name)
        if (source.absolutePath != target.absolutePath) {
            source.copyTo(target, overwrite = true)
        }
        return target.absolutePath
    }

    /** The mime type for the file's extension, or null when it is unknown. */
    @JvmStatic
    fun mimeType(path: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(File(path).toURI().toString())
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
