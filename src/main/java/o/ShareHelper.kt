/*
 * Puts the link in a plain-text send intent and opens an untitled chooser through
 * DreamApplication.getInstance(), with FLAG_ACTIVITY_NEW_TASK added.
 */
package o

import android.content.Intent
import com.app.dream11.dream11.DreamApplication

/** Shares a link through the system's share sheet. */
class ShareHelper {
    fun share(link: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        DreamApplication.getInstance()
            .startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
