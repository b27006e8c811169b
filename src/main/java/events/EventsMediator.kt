package events

import android.app.Application
import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import o.PersistedEvent

/**
 * Routes events either straight to batching or through EventFilterConfig. The in-house events are
 * batched and sent on size or timer, and pending events are persisted to the DB.
 */
class EventsMediator @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val globalPropsManager: GlobalPropsManager,
    moduleProvider: ModuleProvider
    ) {
    @Volatile
    private var persistenceTimerRunning = false
    private lateinit var persistenceTimerTask: TimerTask
    private var flushTimer: Timer? = null
    @Volatile
    private var flushTimerRunning = false
    private lateinit var timerTask: TimerTask
    private var persistenceTimer: Timer? = null
    private val config: GlobalPropsConfig = moduleProvider.getGlobalPropsConfig() as GlobalPropsConfig
    var batchCounter: Int = 1
    private val gson = Gson()
    /**
     * These are set-backed, so an equal EventBody added twice is kept once.
     */
    private val entries: MutableCollection<EventBody> = Collections.synchronizedCollection(mutableSetOf())
    private val failQueue: MutableCollection<EventBody> = Collections.synchronizedCollection(mutableSetOf())
    private val waitQueue: MutableCollection<Event>  = Collections.synchronizedCollection(mutableSetOf())
    /**
     * The events of the batches on their way. Their DB rows stay until the send succeeds, so a
     * restore meanwhile skips them, as it skips the entries and the failed events still held.
     */
    private val sending: MutableCollection<EventBody> = Collections.synchronizedCollection(mutableSetOf())
    /**
     * Callbacks are keyed by eventId and held softly, so a caller's callback can be collected
     * before it is invoked. They are cleared once the wait queue is processed.
     */
    private val callbacks: HashMap<String, SoftReference<IEventCallback>> = hashMapOf()
    private val mutex = Mutex()

    /**
     * Uncaught exceptions in launched work are dropped without being logged.
     */
    private val scopeContext: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    private val eventIdKey = "_pluggerEventId"

    init {
        registerLifecycleCallbacks()
        if (config.isClientConfigEnabled()) fetchClientConfig()
        // Persisted filtered events and waiting events are restored before the timers start, so
        // the first flush can include them.
        if (config.isPersistenceEnabled()){
            restoreFilteredEvents()
            restoreWaitQueue()
            startPersistenceTimer()
            startFlushTimerLoop()
        }
    }

    fun sendEvent(event: Event) {
        // Every call writes a fresh id into the params under eventIdKey, replacing any earlier
        // value.
        event.params[eventIdKey] = UUID.randomUUID().toString()
        if (!config.isClientConfigEnabled()) {
            sendWithoutFilter(event)
            return
        }
        // events wait until the client config is known
        if (!EventFilterConfig.isConfigLoaded()) {
            // Callbacks and DB rows are keyed by eventId, so a queued event must have one.
            if (event.eventId.isEmpty()) event.eventId = UUID.randomUUID().toString()
            waitQueue.add(event)
        } else
            filterAndSend(event)
    }

    fun sendEvent(event: Event, iEventCallback: IEventCallback){
        event.params[eventIdKey] = UUID.randomUUID().toString()
        if (!config.isClientConfigEnabled()) {
            sendWithoutFilter(event, SoftReference(iEventCallback))
            return
        }
        if (!EventFilterConfig.isConfigLoaded()) {
            if (event.eventId.isEmpty()) event.eventId = UUID.randomUUID().toString()
            synchronized(callbacks) { callbacks[event.eventId] = SoftReference(iEventCallback) }
            waitQueue.add(event)
        }else
            filterAndSend(event, SoftReference(iEventCallback))
    }

    fun updateGlobalProps(map : HashMap<String, Any>){
        if (config.isGlobalPropsEnabled()) globalPropsManager.update(map)
    }

    /**
     * Stores the event in the entries list, or sends it right away as a single batch
     * @param eventName the event name
     * @param params the list of parameters
     * @param isFlush if the event is sent as a flush
     * @param eventId the id of the event
     * */
    private suspend fun storeEvent(eventName: String, params: Map<String, Any>, isFlush: Boolean, eventId: String = UUID.randomUUID().toString()) {
        val eventBody = EventBody(eventName, params, System.currentTimeMillis(), eventId)
        // Flush events, or any event when batching is off, skip the entries and go out at once as
        // a one-event batch.
        if(!isFlush && config.isBatchingEnabled()) {
            try { entries.add(eventBody) } catch (e: Exception) {PluggerLog.error("EventsMediator", e)}
            // The batch is sent as soon as the size limit is reached. For example, with batchSize
            // 20 the 20th event sends all 20 at once. The flush timer stops and is restarted by
            // the next stored event.
            // Events are stored from several coroutines at once, so the check and the take share
            // one lock and a full batch is taken by one of them only.
            val batch = synchronized(entries) {
                if (entries.size >= config.getBatchConfig().batchSize()) takeEntries() else null
            }
            if (batch != null) {
                stopFlushTimer()
                sendBatch(batch)
                return
            }
            // This restarts the interval flush after a size-triggered send stopped it.
            if(!flushTimerRunning) startFlushTimerLoop()
            return
        }
        val batch = mutableListOf(eventBody)
        sendBatch(EventBatch(batch))
    }

    /**
     * moves all entries into a new batch; an event stored meanwhile waits for the next one
     * */
    private fun takeEntries(): EventBatch = synchronized(entries) {
        val items = mutableListOf<EventBody>()
        for (it in entries) items.add(it)
        entries.clear()
        EventBatch(items)
    }

    private fun registerLifecycleCallbacks() {
        eventsRepository.environment().context()?.let {
            (it as Application).registerActivityLifecycleCallbacks(object : ForegroundCallbacks {
                override fun getBatchCounter(): Int {
                    return batchCounter
                }

                override fun setBatchCounter(value: Int) {
                    batchCounter = value
                }

                override fun onForeground() {
                    PluggerLog.debug("EventsMediator", "onApplicationInForeground")
                    restoreFilteredEvents()
                    restoreWaitQueue()
                    startFlushTimerLoop()
                    startPersistenceTimer()
                }

                // On background the pending entries are sent and also written to the DB. The wait
                // queue is saved and both timers stop, and onForeground restores and restarts all
                // of these.
                override fun onBackground() {
                    PluggerLog.debug("EventsMediator", "onApplicationInBackground")
                    // Written before their batch goes out: a refused batch is in the DB for the next
                    // start, and a sent one's rows are deleted after they are written.
                    val persisted = persistEntries()
                    CoroutineScope(scopeContext).launch {
                        val batch = takeEntries()
                        persisted.join()
                        if (batch.events.isNotEmpty()) sendBatch(batch)
                    }
                    flushWaitQueue()
                    stopFlushTimer()
                    stopPersistenceTimer()
                }
            })
        }
    }

    /**
     * saves the entries list to the db as filtered events
     * */
    private fun persistEntries(): Job {
        // The entries are read now, before a send started after this call takes them.
        val waiting = synchronized(entries) { entries.toList() }
        // The lock only covers launching; the DB write runs later under the mutex.
        return synchronized(this) {
            CoroutineScope(scopeContext).launch {
                mutex.withLock {
                    val persisted = mutableListOf<PersistedEvent>()
                    waiting.forEach {
                        val json = gson.toJson(it)
                        // Each body keeps its original timestamp and id so it can be restored and
                        // later deleted by id.
                        persisted.add(PersistedEvent(json, it.timeStampToAdd, "FILTERED", it.eventId, 1))
                    }
                    eventsRepository.persistEvents(this, persisted)
                    PluggerLog.debug("EventsMediator", "persisted main queue events: " + persisted.map { it.eventId })
                }
            }
        }
    }

    /**
     * saves the wait queue to the db as unfiltered events
     * */
    private fun flushWaitQueue(){
        synchronized(this) {
            if (waitQueue.isNotEmpty()) {
                CoroutineScope(scopeContext).launch {
                    mutex.withLock {
                        val persisted = mutableListOf<PersistedEvent>()
                        synchronized(waitQueue) { waitQueue.toList() }.forEach {
                            val json = gson.toJson(it)
                            // Unlike the entries, the timestamp recorded here is the persist time,
                            // not the event time.
                            persisted.add(PersistedEvent(json, System.currentTimeMillis(), "UNFILTERED", it.eventId, 1))
                        }
                        eventsRepository.persistEvents(this, persisted)
                        PluggerLog.debug("EventsMediator", "persisted wait queue events: " + persisted.map { it.eventId })
                    }
                }
            }
        }
    }

    private fun fetchClientConfig() {
        CoroutineScope(scopeContext).launch {
            when (val result = eventsRepository.fetchClientConfig(EventFilterConfig.getRequestParams())) {
                is ApiResult.Success -> {
                    PluggerLog.info("EventsMediator", "getClientConfigData: network success")
                    // This round trip through JSON turns the generic response data into a
                    // ClientConfigResponse.
                    val res = gson.fromJson(gson.toJson(result.data), ClientConfigResponse::class.java)
                    // the config is saved only when it has destinations and filters
                    val saved = res.data?.eventsConfig?.destinations?.let { destinations ->
                        EventFilterConfig.setDestinations(destinations)
                        res.data?.eventsConfig?.filters?.let { filters ->
                            EventFilterConfig.setFilters(filters)
                            eventsRepository.saveClientConfig(gson.toJson(res))
                        }
                    }
                    if (saved == null) EventFilterConfig.setDestinations(DefaultDestinations.fallback())
                    EventFilterConfig.setConfigLoaded(true)
                    processWaitQueue()
                }
                is ApiResult.NetworkError -> {
                    PluggerLog.debug("EventsMediator", "getClientConfigData: network error")
                    loadStoredClientConfig()
                }
                is ApiResult.ApiError -> loadStoredClientConfig()
            }
        }
    }

    /**
     * reads the client config saved in the db, falling back to the default destinations
     * */
    private suspend fun loadStoredClientConfig() {
        val clientConfig = eventsRepository.loadClientConfig()
        // An empty stored string means no config was saved, and the default destinations are used
        // instead.
        if (clientConfig.isNotEmpty()) {
            val res = gson.fromJson(clientConfig, ClientConfigResponse::class.java)
            res.data?.eventsConfig?.destinations?.let { EventFilterConfig.setDestinations(it) }
            res.data?.eventsConfig?.filters?.let { EventFilterConfig.setFilters(it) }
        } else {
            PluggerLog.info("PlugEvents", "Could not find ClientConfig data, Adding DH by default to destinations")
            EventFilterConfig.setDestinations(DefaultDestinations.withDh())
        }
        // Both branches mark the config loaded, so processWaitQueue called from here always takes
        // its sending branch.
        EventFilterConfig.setConfigLoaded(true)
        processWaitQueue()
    }

    /**
     * sends the waiting events once the client config is loaded, else fails their callbacks
     * */
    private suspend fun processWaitQueue() {
        // When the config is not loaded, waiting events stay queued and only their callbacks are
        // failed and dropped.
        if (EventFilterConfig.isConfigLoaded()) {
            mutex.withLock {
                if (waitQueue.isNotEmpty()) {
                    synchronized(waitQueue) {
                        synchronized(callbacks) {
                            for (event in waitQueue) {
                                callbacks.map { }
                                // This is null for events queued without a callback, and then
                                // filterAndSend reports to no one.
                                filterAndSend(event, callbacks[event.eventId])
                            }
                            waitQueue.clear()
                            callbacks.clear()
                        }
                    }
                }
            }
        } else {
            mutex.withLock {
                if (waitQueue.isNotEmpty()) {
                    synchronized(waitQueue) {
                        synchronized(callbacks) {
                            for (event in waitQueue) {
                                callbacks[event.eventId]?.get()?.error(Throwable("ERROR_IN_CLIENT_CONFIG"))
                            }
                            callbacks.clear()
                        }
                    }
                }
            }
        }
    }

    private fun sendWithoutFilter(event: Event, iEventCallback: SoftReference<IEventCallback>? = null) {
        CoroutineScope(scopeContext).launch {
            // No eventId is passed, so storeEvent assigns a new one.
            storeEvent(event.eventName, event.params, event.isFlush)
            // Unfiltered, the event goes in-house only, so the caller gets no other destination.
            launch(Dispatchers.Main) { iEventCallback?.get()?.sendEventToDestinations(HashMap()) }
        }
    }

    /**
     * filters the event per destination, stores the in-house one and passes the rest to the callback
     * */
    private fun filterAndSend(jobEvent: Event, iEventCallback: SoftReference<IEventCallback>? = null) {
        CoroutineScope(scopeContext).launch {
            mutex.withLock {
                // A waiting event goes on now: the row written for it while it waited goes too.
                if (jobEvent.eventId.isNotEmpty()) eventsRepository.deleteEvents(this, listOf(jobEvent.eventId), "UNFILTERED")
                val result = HashMap<String, Event>()
                for (entry in EventFilterConfig.filter(jobEvent.routingKey, jobEvent.copy())) {
                    mergeGlobalProps(entry.value.event)
                    // The in-house copy is stored for batching. Every other destination is handed
                    // back to the caller, keyed by destination name.
                    if (entry.key == EventDestinations.IN_HOUSE) {
                        storeFilteredEvent(entry.value)
                    }
                    if (entry.key != EventDestinations.IN_HOUSE) {
                        result[entry.key.toString()] = entry.value.event
                    }
                }
                // Callbacks run on the main thread after every destination is handled. They run
                // even when the result is empty because only the in-house destination matched.
                launch(Dispatchers.Main) {
                    iEventCallback?.get()?.sendEventToDestinations(result)
                }
            }
        }
    }

    private suspend fun storeFilteredEvent(destinationEvent: DestinationEvent) {
        if (destinationEvent.event.eventId.isNotEmpty()) {
            storeEvent(destinationEvent.event.eventName, destinationEvent.event.params, destinationEvent.event.isFlush, destinationEvent.event.eventId)
        } else {
            storeEvent(destinationEvent.event.eventName, destinationEvent.event.params, destinationEvent.event.isFlush)
        }
    }

    private fun mergeGlobalProps(event: Event) {
        if (config.isGlobalPropsEnabled()) {
            // Global props go first and the event's params second, so the event's own value wins
            // on a key clash. The cast holds because Map.plus returns a LinkedHashMap.
            event.params = (globalPropsManager.getGlobalProps() + event.params) as HashMap<String, Any>
        }
    }

    /**
     * restores unfiltered events from the db to the wait queue and sends them when destinations are known
     * */
    private fun restoreWaitQueue() {
        CoroutineScope(scopeContext).launch {
            mutex.withLock {
                val listOfDBEvents = mutableListOf<Event>()
                val ids = ArrayList<String>()
                waitQueue.forEach {
                    ids.add(it.eventId)
                }
                val dbEvents = eventsRepository.fetchUnfilteredEvents(this, ids)
                PluggerLog.debug("EventsMediator", "retrieved unfiltered events: " + dbEvents.map { it.eventId })
                dbEvents.forEach {
                    listOfDBEvents.add(gson.fromJson(it.payload, Event::class.java))
                }
                if (listOfDBEvents.isNotEmpty()) {
                    val eventIds = ArrayList<String>()
                    listOfDBEvents.forEach { eventIds.add(it.eventId) }
                    waitQueue.addAll(listOfDBEvents)
                    eventsRepository.updateEventStatus(this, eventIds, "UNFILTERED", 1)
                    PluggerLog.debug("EventsMediator", "listOfDBEvents.isNotEmpty case: " + listOfDBEvents)
                }
                if (waitQueue.isNotEmpty() && EventFilterConfig.getDestinations().isNotEmpty()) {
                    // Each filterAndSend launches its own coroutine that needs the mutex held
                    // here, so those sends start only after this block returns.
                    synchronized(waitQueue) {
                        for (it in waitQueue) filterAndSend(it)
                        waitQueue.clear()
                    }
                }
            }
        }
    }

    /**
     * restores filtered queue events from the db to the entries list
     * */
    private fun restoreFilteredEvents() {
        CoroutineScope(scopeContext).launch {
            mutex.withLock {
                val listOfDBEvents = mutableListOf<EventBody>()
                val ids = ArrayList<String>()
                (entries + sending + failQueue).forEach {
                    ids.add(it.eventId)
                }
                val dbEvents = eventsRepository.fetchFilteredEvents(this, ids)
                PluggerLog.debug("EventsMediator", "retrieved filtered events: " + dbEvents.map { it.eventId })
                dbEvents.forEach {
                    listOfDBEvents.add(gson.fromJson(it.payload, EventBody::class.java))
                }
                if (listOfDBEvents.isNotEmpty()) {
                    val eventIds = ArrayList<String>()
                    listOfDBEvents.forEach {
                        eventIds.add(it.eventId)
                        // Restored bodies re-enter storeEvent as non-flush with their original id.
                        // With batching on they rejoin entries and may fill a batch; the id lets
                        // the DB row be deleted after a successful send.
                        storeEvent(it.eventName, it.params, false, it.eventId)
                    }
                    eventsRepository.updateEventStatus(this, eventIds, "FILTERED", 1)
                    PluggerLog.debug("EventsMediator", "fetchFilteredEventsFromDB.listOfDBEvents.isNotEmpty case: " + listOfDBEvents)
                }
            }
        }
    }

    /**
     * Sends a batch of events to the server
     * @param eventBatch the events to send
     * */
    private suspend fun sendBatch(eventBatch: EventBatch) {
        // The send is launched and not awaited, so callers continue before the result is known.
        sending.addAll(eventBatch.events)
        CoroutineScope(scopeContext).launch {
            when (val response = eventsRepository.sendBatch(eventBatch)) {
                is ApiResult.Success -> {
                    val data = response.data as String
                    val ids = ArrayList<String>()
                    // Only a body equal to "Success" collects ids. Any other successful body
                    // deletes nothing and does not re-queue the fail queue.
                    if (data == "Success") {
                        PluggerLog.info("EventsMediator", "Batch Sent Successfully")
                        eventBatch.events.forEach { ids.add(it.eventId) }
                    }
                    // failed events go back to the entries for another try
                    if (data == "Success" && failQueue.isNotEmpty()) {
                        PluggerLog.debug("EventsMediator", "Batch Sent Successfully, and saving to failQueue" + failQueue.map { it.eventId })
                        synchronized(failQueue) {
                            entries.addAll(failQueue)
                            if (!flushTimerRunning) startFlushTimerLoop()
                            failQueue.clear()
                        }
                    }
                    // This removes the sent events' FILTERED rows. When the body is not "Success"
                    // the id list is empty.
                    eventsRepository.deleteEvents(this, ids, "FILTERED")
                }
                is ApiResult.NetworkError -> {
                    PluggerLog.info("EventsMediator", "Batch failed, NETWORK ERROR")
                    addToFailQueue(eventBatch)
                }
                is ApiResult.ApiError -> {
                    PluggerLog.info("EventsMediator", "Batch failed, API EXCEPTION " + response)
                    addToFailQueue(eventBatch)
                }
            }
            sending.removeAll(eventBatch.events)
        }
    }

    private fun addToFailQueue(eventBatch: EventBatch) {
        failQueue.addAll(eventBatch.events)
    }

    /**
     * creates a new flush task, that sends all elements in the entries list to the server
     * */
    private fun createFlushTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                CoroutineScope(scopeContext).launch {
                    // Taken under the entries' lock first: a size-triggered send may have taken them meanwhile.
                    val batch = takeEntries()
                    if (batch.events.isNotEmpty()) sendBatch(batch)
                }
            }
        }
    }

    /**
     * creates the task that saves the entries list to the db
     * */
    private fun createPersistenceTask() {
        persistenceTimerTask = object : TimerTask() {
            override fun run() {
                CoroutineScope(scopeContext).launch {
                    // persistEntries launches its own coroutine, so this one only triggers it.
                    persistEntries()
                }
            }
        }
    }

    /**
     * creates and starts the flush timer
     * */
    @Synchronized
    private fun startFlushTimerLoop(){
        if(!config.isBatchingEnabled()) return
        flushTimer?.cancel()
        flushTimer = Timer()
        createFlushTask()
        // The first flush comes one interval after start, then one every interval. For example,
        // 5000 ms gives flushes at 5 s, 10 s, 15 s.
        flushTimer?.schedule(timerTask, config.getBatchConfig().interval(), config.getBatchConfig().interval())
        flushTimerRunning = true
    }

    /**
     * stops the flush timer
     * */
    @Synchronized
    private fun stopFlushTimer(){
        // A cancelled Timer cannot be rescheduled, which is why each start creates a new Timer.
        flushTimer?.let {
            it.cancel()
            it.purge()
            flushTimerRunning = false
        }
    }

    /**
     * Unlike the flush timer, this starts whether or not batching is enabled.
     */
    private fun startPersistenceTimer(){
        persistenceTimer = Timer()
        createPersistenceTask()
        persistenceTimer?.schedule(persistenceTimerTask, config.getPersistenceConfig().interval(), config.getPersistenceConfig().interval())
        persistenceTimerRunning = true
    }

    private fun stopPersistenceTimer(){
        persistenceTimer?.let {
            it.cancel()
            it.purge()
            persistenceTimerRunning = false
        }
    }
}
