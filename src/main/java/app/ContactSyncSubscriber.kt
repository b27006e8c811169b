/*
 * Drives one phonebook sync page by page. It requests one page on start, sends each page through
 * ContactSyncRepository.syncContacts, and requests the next page only after the synced chunk has
 * been reported. For each chunk it adds to the shared Ref counters, pushes a ContactSyncResult to
 * the repository's subject and emits CONTACT_SYNC_PROGRESS. Once the shared completion flag is
 * set, it marks the repository synced, emits CONTACT_SYNC_COMPLETE, logs analytics and completes
 * the subject. A sync failure emits CONTACT_SYNC_ERROR, sets SYNC_ERROR and runs
 * SyncFailureTracker.
 */
package app

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref
import io.reactivex.subscribers.DefaultSubscriber as RxSubscriber

internal class ContactSyncSubscriber(
    private val isCompleted: Ref.BooleanRef,
    private val repository: ContactSyncRepository,
    private val dream11ContactCount: Ref.IntRef,
    private val currentCount: Ref.IntRef,
    private val event: NewEvents,
    private val startTime: Long
) : RxSubscriber<List<PhoneContact>>() {

    override fun onNext(contacts: List<PhoneContact>?) {
        onContactsRead(contacts)
    }

    // Pulls the phonebook one page at a time.
    override fun onStart() {
        request(1L)
    }

    /**
     * This sets the same flag as the doOnComplete in beginSync, and only onContactsSynced reads
     * it.
     */
    override fun onComplete() {
        isCompleted.element = true
    }

    fun onContactsRead(contacts: List<PhoneContact>?) {
        contacts?.let {
            // An empty page sets the flag before syncing, so the empty result from syncContacts
            // takes the completion branch instead of requesting another page.
            if (it.isEmpty()) {
                isCompleted.element = true
            }
            // The handle to this inner subscription is not kept. Failures go to onSyncError.
            repository.syncContacts(it).subscribe({ syncedContacts ->
                onContactsSynced(
                    dream11ContactCount,
                    currentCount,
                    repository,
                    isCompleted,
                    event,
                    this,
                    startTime,
                    syncedContacts
                )
            }) { throwable ->
                onSyncError(
                    throwable
                )
            }
        }
    }

    private fun onContactsSynced(
        dream11ContactCount: Ref.IntRef,
        currentCount: Ref.IntRef,
        repository: ContactSyncRepository,
        isCompleted: Ref.BooleanRef,
        event: NewEvents,
        subscriber: ContactSyncSubscriber,
        startTime: Long,
        syncedContacts: List<Contact>
    ) {
        val notOnDream11 = ArrayList<Contact>()
        val onDream11 = ArrayList<Contact>()
        for (user in syncedContacts) {
            // Backend-matched contacts carry a positive id and unmatched ones keep 0. For example,
            // a 20-contact chunk with 3 matches adds 3 to dream11ContactCount and 20 to
            // currentCount.
            if (user.id > 0) {
                onDream11.add(user)
            } else {
                notOnDream11.add(user)
            }
        }
        dream11ContactCount.element += onDream11.size
        currentCount.element += syncedContacts.size

        repository.contactChunkSubject?.onNext(ContactSyncResult(notOnDream11, onDream11, currentCount.element))

        val progressEvent = ReactEvent("CONTACT_SYNC_PROGRESS")
        val progressData = WritableNativeMap()
        progressData.putArray("dream11Contacts", ContactArrayMapper.toReadableArray(onDream11))
        progressData.putArray("nonDream11Contacts", ContactArrayMapper.toReadableArray(notOnDream11))
        progressData.putInt("currentCount", currentCount.element)
        progressData.putInt("totalCount", repository.getTotalContactCount())
        ReactEventEmitter.emit(progressEvent, EventBody.Payload.Data(progressData), isCompleted.element)

        // On completion the progress event is removed before the complete event is emitted.
        // timeSpent is in whole seconds, so 12,500 ms gives 12. The subject's last item carries
        // only the total phonebook count.
        if (isCompleted.element) {
            repository.contactSyncState = ContactSyncStatus.SYNC_COMPLETED
            repository.markSynced()
            ReactEventEmitter.removeEvent(ReactEvent("CONTACT_SYNC_PROGRESS"))
            ReactEventEmitter.emit(
                ReactEvent("CONTACT_SYNC_COMPLETE"),
                EventBody.Payload.Data(HashMap<String, Serializable>())
            )
            event.addProperty("timeSpent", (Date().time - startTime) / 1000)
            event.addProperty("SizeOfPhonebook", currentCount.element)
            event.addProperty("contactsondream11", dream11ContactCount.element)
            repository.logAnalyticsEvent(event)
            repository.contactChunkSubject?.onNext(ContactSyncResult(count = repository.getTotalContactCount()))
            repository.contactChunkSubject?.onComplete()
        }

        // Requesting only here means at most one page is in flight, and the reader waits until
        // each chunk is stored and reported.
        if (!isCompleted.element) {
            subscriber.request(1L)
        }
    }

    private fun onSyncError(t: Throwable) {
        val errorEvent = ReactEvent("CONTACT_SYNC_ERROR")
        val errorData = WritableNativeMap()
        // Errors of type ErrorModel supply both a message and a code, while other throwables
        // supply only their message.
        if (t is ErrorModel) {
            errorData.putString("message", t.error.message)
            errorData.putString("code", t.error.code)
        } else {
            errorData.putString("message", t.message)
        }
        ReactEventEmitter.emit(errorEvent, EventBody.Payload.Data(errorData))
        onError(t)
    }

    /**
     * SYNC_ERROR makes isContactSyncing false, so beginSyncIfNot can start a new sync. The subject
     * receives the error before SyncFailureTracker runs inside runSafely.
     */
    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        repository.contactSyncState = ContactSyncStatus.SYNC_ERROR
        if (e != null) {
            repository.contactChunkSubject?.onError(e)
            repository.contactChunkSubject?.onComplete()
        }
        runSafely(
            SyncFailureTracker(
                e,
                repository
            )
        )
    }
}
