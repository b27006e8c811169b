package app

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.app.dream11.dream11.DreamApplication
import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.Callable

/**
 * Reads the device's phonebook (its phone numbers) a page at a time. After the last page it emits
 * one empty page, which tells the sync that the phonebook has been read.
 */
object PhonebookReader {
    private val PROJECTION = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.PHOTO_URI
    )

    fun canReadContacts(): Boolean =
        ContextCompat.checkSelfPermission(DreamApplication.getInstance(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED

    fun getContactCount(): Int =
        DreamApplication.getInstance().contentResolver
            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null)
            ?.use { it.count } ?: 0

    fun readContacts(pageSize: Long): Flowable<List<PhoneContact>> =
        Flowable.generate(Callable { 0 }, BiFunction<Int, Emitter<List<PhoneContact>>, Int> { offset, emitter ->
            val (page, next) = readPage(offset, pageSize.toInt())
            emitter.onNext(page)
            if (page.isEmpty()) emitter.onComplete()
            next
        })

    /** The page and the row after its last; rows without a number are passed over, not counted. */
    private fun readPage(offset: Int, pageSize: Int): Pair<List<PhoneContact>, Int> {
        val page = ArrayList<PhoneContact>()
        var next = offset
        DreamApplication.getInstance().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            if (cursor.moveToPosition(offset)) {
                do {
                    val number = cursor.getString(1)?.replace(Regex("[^0-9+]"), "")
                    if (!number.isNullOrEmpty()) {
                        page.add(PhoneContact(cursor.getString(0), number, cursor.getString(2)))
                    }
                } while (page.size < pageSize && cursor.moveToNext())
                next = cursor.position + 1
            }
        }
        return page to next
    }
}
