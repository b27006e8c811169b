/*
 * Runs ContactSyncRepository against a fake contacts provider, a local GraphQL backend and an
 * in-memory message pool, then checks what it stores. syncedRepository builds each piece and
 * writes a page size of two and the V1 or V2 flag into settings. It then starts the sync and polls
 * every 20 ms, for up to a minute, until the repository reports synced or an error. The tests read
 * back saved contacts, search results and counts, the error state, and a follow-status update
 * delivered through the captured subscriber. They also check page boundaries around an entry
 * without digits, and the synced flag as a feature sees it.
 */
package app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.apollographql.apollo.ApolloClient
import com.app.dream11.core.service.graphql.BackendStandIn
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import common.Device
import common.DeviceHolder
import common.Settings
import o.BaseUrls
import o.Message
import o.MessagePool
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A phonebook sync reads the device's contacts page by page (two numbers a page), sends their
 * numbers to the backend (the GraphQL stand-in), stores every contact with what the backend
 * matched, and reads them back from the database.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSyncRepositoryTest {

    /** The phonebook the test fills: name, number, photo. */
    open class Phonebook(private val rows: Array<Array<Any?>> = ROWS) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection and sort: every query returns all rows under the caller's
         * projection columns. Each row's values must therefore sit in that projection's column
         * order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            for (row in rows) cursor.addRow(row)
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The same phonebook with an entry whose number holds no digit, between Asha and Bina. */
    class PhonebookWithBlank : Phonebook(arrayOf(ROWS[0], arrayOf<Any?>("Blank", "-", null), ROWS[1], ROWS[2]))

    /**
     * Created fresh for each test. Its URL is set as the d11.baseUrl system property in
     * startBackend and cleared again in stopBackend.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        System.setProperty("d11.baseUrl", backend.baseUrl())
        // Only the second phonebook number is registered with the backend, so Bina alone becomes a
        // matched contact in the tests below.
        backend.addPhoneUser(42, "guid-42", "+919800000002", "Bina XI", "Bina", "https://img/42.png", "FOLLOWING")
    }

    @After
    fun stopBackend() {
        System.clearProperty("d11.baseUrl")
        backend.stop()
    }

    /**
     * Filled by the pool's subscribe as the repository subscribes. Tests use it to deliver
     * messages as if the pool had dispatched them. A later subscription to the same type replaces
     * the earlier one.
     */
    private val subscribers = HashMap<com.app.dream11.dream11.messagepool.NotifyType, MessagePool.Subscriber<Message>>()

    /** A repository over the test's phonebook and backend, synced once. */
    private fun syncedRepository(v2: Boolean, phonebook: Class<out Phonebook> = Phonebook::class.java): ContactSyncRepository {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(phonebook, ContactsContract.AUTHORITY)
        val device = Device(app)
        val settings: Settings = device.storage.preferences
        // Two numbers a page, so the three-entry phonebook needs two pages.
        settings.putLong("phonebook_sync_page_size", 2)
        settings.putBoolean("isPhonebookSyncV2Enabled", v2)
        val apollo = ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl()).okHttpClient(OkHttpClient()).build()
        val services = object : ServiceProvider {
            override val config = settings
            override val apiClient = ApiClient(GraphQLSocialApi(apollo))
        }
        val data = object : IAppDataProvider {
            override fun getDevice(): DeviceHolder = device
            override fun getEventData(): IEventDataProvider? = null
        }
        val pool = object : MessagePool<Message> {
            override fun dispatch(message: Message) {
                subscribers[message.notifyType]?.onMessage(message)
            }
            override fun subscribe(notifyType: com.app.dream11.dream11.messagepool.NotifyType, subscriber: MessagePool.Subscriber<Message>) {
                subscribers[notifyType] = subscriber
            }
        }
        val repository = ContactSyncRepository(services, data, pool)
        repository.beginSyncIfNot(NewEvents("PhonebookSynced"))
        // The sync runs asynchronously, so this loop waits for either end state. After a minute it
        // gives up and returns the repository as it stands, leaving the callers' assertions to
        // judge it.
        val deadline = System.currentTimeMillis() + 60_000
        while (!repository.isContactSynced() && repository.contactSyncState != ContactSyncStatus.SYNC_ERROR &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        return repository
    }

    @Test
    fun syncStoresThePhonebookAndReadsItBack() {
        val repository = syncedRepository(v2 = false)

        assertTrue(repository.isContactSynced())
        val saved = repository.getSavedContacts().blockingFirst()
        assertEquals(listOf("Bina"), saved.dream11Contacts.map { it.name })
        assertEquals("guid-42", saved.dream11Contacts[0].userGuid)
        assertEquals("FOLLOWING", saved.dream11Contacts[0].connectionStatus)
        assertEquals("https://img/42.png", saved.dream11Contacts[0].artworkSrc)
        // The unmatched contacts, Asha and Chandra, are kept as other contacts in phonebook order.
        assertEquals(listOf("Asha", "Chandra"), saved.otherContacts.map { it.name })
        // The search reads the database, so it runs off the main thread as its callers do.
        val found = io.reactivex.Single.fromCallable { repository.searchNonDream11Contacts("Chan") }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertEquals(listOf("Chandra"), found.map { it.name })
        // All three phonebook entries are counted, matched or not.
        assertEquals(3, repository.getTotalContactCount())
    }

    @Test
    fun aSyncTheBackendRefusesEndsInErrorAndIsNotMarkedSynced() {
        // The backend refuses the V2 mutation by name, so only a sync with v2 = true meets the
        // refusal.
        backend.refuse("PhoneBookSyncV2Mutation", "Try again later")
        val repository = syncedRepository(v2 = true)

        assertEquals(ContactSyncStatus.SYNC_ERROR, repository.contactSyncState)
        assertFalse(repository.isContactSynced())
    }

    @Test
    fun followStatusChangeReachesTheStoredContact() {
        // This run takes the V2 sync: the numbers go out and come back as one encoded JSON text.
        val repository = syncedRepository(v2 = true)
        assertEquals("FOLLOWING", repository.getSavedContacts().blockingFirst().dream11Contacts.single().connectionStatus)
        assertTrue(repository.isContactSynced())

        // The message pool hands the repository a follow-status change for the matched user.
        subscribers[com.app.dream11.dream11.messagepool.NotifyType.UPDATE_FOLLOW_STATUS]!!.onMessage(
            FollowStatusMessage(FollowStatusMessage.Data("guid-42", MyConnectionStatus.NOT_CONNECTED))
        )
        val deadline = System.currentTimeMillis() + 60_000
        var status: String? = null
        // The update is applied asynchronously, so the stored status is polled until it changes or
        // a minute passes.
        while (System.currentTimeMillis() < deadline) {
            status = repository.getSavedContacts().blockingFirst().dream11Contacts.single().connectionStatus
            if (status == "NOT_CONNECTED") break
            Thread.sleep(20)
        }
        assertEquals("NOT_CONNECTED", status)
    }

    @Test
    fun anEntryWithoutANumberMakesTheNextPageStartAfterThePageRead() {
        // Pages of two: the first passes over the blank entry and ends at Bina's row, so the
        // second starts at Chandra and Bina is stored once.
        val saved = syncedRepository(v2 = false, phonebook = PhonebookWithBlank::class.java).getSavedContacts().blockingFirst()

        // Bina appears once among the matched contacts, and the blank entry is in neither list.
        assertEquals(listOf("Bina"), saved.dream11Contacts.map { it.name })
        assertEquals(listOf("Asha", "Chandra"), saved.otherContacts.map { it.name })
    }

    @Test
    fun aFinishedSyncReadsAsSyncedToTheFeatures() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        syncedRepository(v2 = false)

        // The feature reads the synced flag through the shared data-holder and service factories,
        // not through this repository. The flag can only be true if the sync result reached that
        // shared state.
        val feature = o.BaseFeature(com.app.dream11.model.DataHolderFactory.getInstance().provider,
            com.app.dream11.core.factory.ServiceFactory.getInstance().accessor())
        assertTrue(feature.isPhoneBookSynced)
    }

    companion object {
        val ROWS = arrayOf(
            arrayOf<Any?>("Asha", "+91 98000 00001", null),
            arrayOf<Any?>("Bina", "+91-98000-00002", null),
            arrayOf<Any?>("Chandra", "+91 98000 00003", null)
        )
    }
}
