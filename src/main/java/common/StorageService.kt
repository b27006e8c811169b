package common

import android.content.Context
import io.reactivex.Observable
import o.ImageCompressor
import java.io.File

/** The platform's storage jobs for the media pickers. */
class StorageService(private val context: Context) {

    /** A JPEG copy of the image in the cache, no larger than the given height and width, at the given quality. */
    fun compress(imageFile: File, height: Int, width: Int, quality: Int): Observable<File> =
        Observable.fromCallable { ImageCompressor(context).compress(imageFile, width, height, quality) }
}
