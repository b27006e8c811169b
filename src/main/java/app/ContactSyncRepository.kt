/*
 * Syncs the device phonebook with the backend one page at a time, stores each matched chunk in a
 * local contact database, and answers listing and search queries from that store. beginSyncIfNot
 * creates a fresh ReplaySubject and calls beginSync, which clears the stored contacts and the
 * synced flag, then feeds PhonebookReader pages to a ContactSyncSubscriber. For each page that
 * subscriber calls syncContacts, which sends the mobile numbers through the V1 or V2 API depending
 * on a config flag, maps the reply onto the phone contacts, inserts them and reads the inserted
 * rows back. contactSyncState and contactChunkSubject are shared with the subscriber, which
 * updates them as chunks finish or fail, while log-out and follow-status messages reset or patch
 * the stored data.
 */
package app

import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.ReplaySubject
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Flowable as RxFlowable
import io.reactivex.Observable as RxObservable
import io.reactivex.disposables.Disposable as RxDisposable
import io.reactivex.schedulers.Schedulers as RxSchedulers
import javax.inject.Inject as InjectConstructor
import o.Message
import o.MessagePool

class ContactSyncRepository @InjectConstructor constructor(
    provider: ServiceProvider,
    dataProvider: IAppDataProvider,
    messagePool: MessagePool<Message>
) : BaseRepository(dataProvider, provider), MessagePool.Subscriber<Message> {

    /**
     * Read by isContactSyncing to block a second sync. beginSync sets it to SYNCING,
     * ContactSyncSubscriber sets it to SYNC_COMPLETED or SYNC_ERROR, and log-out sets it back to
     * WAITING_FOR_SYNC.
     */
    internal var contactSyncState = ContactSyncStatus.WAITING_FOR_SYNC
    private var syncDisposable: RxDisposable? = null
    /**
     * Replays every chunk result to subscribers that join late. beginSyncIfNot replaces it for
     * each new sync, and the subscriber completes it or passes it an error. It stays null until
     * the first sync starts, so every use goes through a safe call.
     */
    internal var contactChunkSubject: ReplaySubject<ContactSyncResult>? = null

    /**
     * Subscribing here routes follow-status and log-out messages to onMessage for as long as the
     * pool keeps this subscriber.
     */
    init {
        messagePool.subscribe(NotifyType.UPDATE_FOLLOW_STATUS, this)
        messagePool.subscribe(NotifyType.LOG_OUT, this)
    }

    /**
     * Reads false when the flag was never written. markSynced sets it after the last chunk, and it
     * is cleared when a sync starts or the user logs out.
     */
    fun isContactSynced(): Boolean {
        return dataProvider.device.storage.preferences.getBoolean(BaseRepository.PREF_IS_SYNCED, false)
    }

    private fun getContactDao(): ContactDao {
        return ContactDatabase.getInstance().contactDao()
    }

    internal fun markSynced() {
        dataProvider.device.storage.preferences.putBoolean(BaseRepository.PREF_IS_SYNCED, true)
    }

    private fun clearSyncedFlag() {
        dataProvider.device.storage.preferences.putBoolean(BaseRepository.PREF_IS_SYNCED, false)
    }

    /**
     * A new subject is created only when no sync is running, so a caller joining a running sync
     * keeps the existing subject and its replayed chunks.
     */
    fun beginSyncIfNot(newEvents: NewEvents) {
        if (!isContactSyncing()) {
            contactChunkSubject = ReplaySubject.create()
            beginSync(newEvents)
        }
    }

    fun isContactSyncing(): Boolean {
        return contactSyncState == ContactSyncStatus.SYNCING
    }

    /**
     * Reads every stored row on the io scheduler and splits the rows by isOnDream11. For example,
     * five rows with two flagged give two Dream11 contacts and three others. The count is 0
     * because this result is not a progress update.
     */
    fun getSavedContacts(): RxObservable<ContactSyncResult> {
        return RxObservable.fromCallable { getContactDao().getAllContacts() }
            .subscribeOn(RxSchedulers.io())
            .map { contacts ->
                val dream11Contacts = ArrayList<Contact>()
                val otherContacts = ArrayList<Contact>()
                for (contact in contacts) {
                    if (contact.isOnDream11) {
                        dream11Contacts.add(contact)
                    } else {
                        otherContacts.add(contact)
                    }
                }
                ContactSyncResult(otherContacts, dream11Contacts, 0)
            }
    }

    private fun deleteAllContacts() {
        getContactDao().deleteAll()
    }

    private fun beginSync(newEvents: NewEvents) {
        if (isContactSyncing()) return
        contactSyncState = ContactSyncStatus.SYNCING
        syncDisposable?.dispose()
        // These holders are shared with ContactSyncSubscriber: the completion flag, the running
        // number of synced contacts and the number found on Dream11. They are created for each
        // sync, so the counts start at zero.
        val isSyncCompleted = Ref.BooleanRef()
        val currentCount = Ref.IntRef()
        val dream11CountRef = Ref.IntRef()
        val pageSize = getSyncPageSize()
        // The subscriber subtracts this from the finish time to report timeSpent.
        val startTime = Date().time

        // Phonebook pages are read one at a time; the subscriber requests the next page after each chunk is synced.
        PhonebookReader.readContacts(pageSize).doOnSubscribe {
            // The store is wiped when the reader is subscribed, before the first page arrives.
            // Rows from an earlier sync therefore never mix with the new chunks, and
            // isContactSynced reads false until this sync finishes.
            contactSyncState = ContactSyncStatus.SYNCING
            clearSyncedFlag()
            deleteAllContacts()
        }.doOnComplete {
            // The subscriber's onComplete sets the same flag. It is read in onContactsSynced after
            // each chunk to decide whether to finish or to request the next page.
            isSyncCompleted.element = true
        }.subscribeOn(RxSchedulers.computation())
            .subscribe(ContactSyncSubscriber(isSyncCompleted, this, dream11CountRef, currentCount, newEvents, startTime))
    }

    /**
     * An empty page returns one empty list without calling the backend, so the subscriber can
     * still report progress and finish. Otherwise fromArray emits the whole page as one list, and
     * its numbers go to the V2 or V1 call depending on the isPhonebookSyncV2Enabled config value.
     */
    internal fun syncContacts(contacts: List<PhoneContact>): RxFlowable<List<Contact>> {
        return if (contacts.isEmpty()) {
            RxFlowable.just(emptyList())
        } else {
            RxObservable.fromArray(contacts).map { phoneContacts ->
                phoneContacts.map { it.mobileNumber }
            }.flatMap { mobileNumbers ->
                if (serviceProvider.config.getBoolean("isPhonebookSyncV2Enabled")) {
                    syncContactsV2(mobileNumbers, contacts)
                } else {
                    syncContactsV1(mobileNumbers, contacts)
                }
            }.flatMap { syncedContacts ->
                // Store the synced chunk and read it back through the ids of the inserted rows.
                val ids = ContactDatabase.getInstance().contactDao().insertAll(syncedContacts)
                // The first and last returned ids are used as a range. For example, ids [41, 42,
                // 43] read rows 41 to 43, a single id is read alone, and no ids give an empty
                // list.
                RxObservable.just(
                    if (ids.size >= 2) {
                        getContactDao().getContactsInRange(ids.first(), ids.last())
                    } else if (ids.size == 1) {
                        getContactDao().getContactsWithId(ids.first())
                    } else {
                        emptyList()
                    }
                )
            }.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    private fun syncContactsV2(mobileNumbers: List<String>, contacts: List<PhoneContact>): RxObservable<List<Contact>> {
        return serviceProvider.apiClient.socialApi.syncPhonebookV2(mobileNumbers).flatMap { response ->
            val device = dataProvider.device
            // The V2 reply carries its data as a string that is decrypted on the device and parsed
            // as a JSON array. When the decrypted text is null or empty, the page yields an empty
            // list, so nothing from it is stored or counted.
            val decryptedResponse = device.decrypt(response.data?.phoneBookSyncV2)
            if (!decryptedResponse.isNullOrEmpty()) {
                RxObservable.just(parseSyncedContacts(JSONArray(decryptedResponse), contacts))
            } else {
                RxObservable.just(emptyList())
            }
        }
    }

    private fun syncContactsV1(mobileNumbers: List<String>, contacts: List<PhoneContact>): RxObservable<List<Contact>> {
        return serviceProvider.apiClient.socialApi.syncPhonebook(mobileNumbers).flatMap { response ->
            val phoneBookSyncV1 = response.data?.phoneBookSyncV1
            val syncedContacts = if (phoneBookSyncV1 != null) {
                mapSyncedContacts(phoneBookSyncV1, contacts)
            } else {
                emptyList()
            }
            RxObservable.just(syncedContacts)
        }
    }

    fun searchContacts(searchQuery: String): List<Contact> {
        return getContactDao().searchAll(searchQuery)
    }

    fun searchDream11Contacts(searchQuery: String): List<Contact> {
        return getContactDao().searchDream11(searchQuery)
    }

    fun searchNonDream11Contacts(searchQuery: String): List<Contact> {
        return getContactDao().searchNonDream11(searchQuery)
    }

    fun getTotalContactCount(): Int {
        // Gives 0 when contacts cannot be read. The subscriber sends this value as totalCount in
        // its progress events.
        return if (PhonebookReader.canReadContacts()) PhonebookReader.getContactCount() else 0
    }

    // Matches the backend's JSON entries to the phonebook contacts by mobile number.
    @Throws(JSONException::class)
    private fun parseSyncedContacts(array: JSONArray, contacts: List<PhoneContact>): List<Contact> {
        // When two entries share a mobileNumber, the later one overwrites the earlier one. A
        // missing key or a non-object artwork throws JSONException, which fails the page.
        val contactsByNumber = HashMap<String, JSONObject>()
        val length = array.length()
        for (index in 0 until length) {
            contactsByNumber[(array.get(index) as JSONObject).getString("mobileNumber")] = array.get(index) as JSONObject
        }
        val syncedContacts = ArrayList<Contact>()
        for (phoneContact in contacts) {
            val backendContact = contactsByNumber[phoneContact.mobileNumber]
            // Every phone contact produces one Contact. Its id stays 0 unless the number matched a
            // backend entry, and ContactSyncSubscriber uses id > 0 to split the chunk.
            val contact = Contact(0, phoneContact.name, phoneContact.mobileNumber, phoneContact.photoUri)
            if (backendContact != null) {
                contact.userGuid = backendContact.getString("userGuid")
                contact.artworkSrc = (backendContact.get("artwork") as JSONObject).getString("src")
                contact.connectionStatus = backendContact.getString("myConnectionStatus")
                contact.id = backendContact.getInt("id")
                contact.teamName = backendContact.getString("teamName")
            }
            syncedContacts.add(contact)
        }
        return syncedContacts
    }

    private fun mapSyncedContacts(
        phoneBookSyncV1: PhonebookSyncMutation.PhoneBookSyncV1,
        contacts: List<PhoneContact>
    ): List<Contact> {
        // Edge numbers arrive encrypted and are decrypted before they become keys, so they can be
        // compared with the plain phonebook numbers. Null edges and null numbers are skipped.
        val edgesByNumber = HashMap<String?, PhonebookSyncMutation.Edge>()
        for (edge in phoneBookSyncV1.edges) {
            if (edge != null) {
                val mobileNumber = edge.mobileNumber
                if (mobileNumber != null) {
                    edgesByNumber[dataProvider.device.decrypt(mobileNumber)] = edge
                }
            }
        }
        val syncedContacts = ArrayList<Contact>()
        for (phoneContact in contacts) {
            val contact = Contact(0, phoneContact.name, phoneContact.mobileNumber, phoneContact.photoUri)
            val edge = edgesByNumber[phoneContact.mobileNumber]
            if (edge != null) {
                contact.teamName = edge.teamName
                contact.id = edge.id
                contact.userGuid = edge.userGuid
                contact.myConnectionStatus = edge.myConnectionStatus
                contact.userFullName = edge.userFullName
                // Only the first artwork is used, and an empty artwork list leaves artworkSrc
                // null.
                val artwork = edge.artwork.firstOrNull()
                contact.artworkSrc = artwork?.src
            }
            syncedContacts.add(contact)
        }
        return syncedContacts
    }

    fun getSyncPageSize(): Long {
        // This value is the page size passed to PhonebookReader.readContacts.
        return serviceProvider.config.getLong("phonebook_sync_page_size")
    }

    fun updateConnectionStatus(socialConnectionStatus: String, userGUid: String) {
        getContactDao().updateConnectionStatus(socialConnectionStatus, userGUid)
    }

    /**
     * Database work in both branches runs on the io scheduler, off the calling thread. Log-out
     * resets the flag, the stored rows and the state, so a later beginSyncIfNot can start again. A
     * follow update converts the status with SocialHelper.keyOf and patches rows by userGuid.
     * Follow messages that are not FollowStatusMessage, and all other message types, are ignored.
     */
    override fun onMessage(message: Message) {
        when (message.notifyType) {
            NotifyType.LOG_OUT -> RxSchedulers.io().scheduleDirect {
                clearSyncedFlag()
                deleteAllContacts()
                contactSyncState = ContactSyncStatus.WAITING_FOR_SYNC
            }
            NotifyType.UPDATE_FOLLOW_STATUS -> {
                if (message is FollowStatusMessage) {
                    RxSchedulers.io().scheduleDirect {
                        val connectionStatus = SocialHelper.keyOf(message.data.socialConnectionStatus)
                        updateConnectionStatus(connectionStatus, message.data.userGuid)
                    }
                }
            }
            else -> {
            }
        }
    }
}
