package common

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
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

    /**
     * Copies a picked item (a content or file URI) into the app's cache directory under its
     * display name and returns the copy's path.
     */
    @JvmStatic
    fun resolvePath(context: Context, uri: String): String {
        val source = Uri.parse(uri)
        val name = context.contentResolver.query(source, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: source.lastPathSegment
            ?: "picked"
        val target = File(context.cacheDir, File(name).name)
        context.contentResolver.openInputStream(source)!!.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        return target.absolutePath
    }

    /** The mime type for the file's extension, or null when it is unknown. */
    @JvmStatic
    fun mimeType(path: String): String? {
        val extension = File(path).extension
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
