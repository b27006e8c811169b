/*
 * Keeps experiment definitions in memory. They are loaded first from the data source's stored copy
 * and then updated by a remote fetch through the same source. initialize must run first, because
 * until then dataSource is null and fetch does nothing. Fetch results are saved back to the source
 * and merged into the map, except for names a getter has already read, so a value callers have
 * seen stays fixed until a forced refresh clears that record. The typed getters look up
 * experiment, variant and parameter, notify accessListener when a value is found and otherwise
 * return the caller's default.
 */
package o

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.HashSet

object ExperimentsManager {

    private var dataSource: ExperimentDataSource? = null
    /**
     * Guards initialize, so a second call neither swaps the data source nor starts another fetch.
     */
    private var initialized = false

    /**
     * Set while a fetch is outstanding, and cleared by both callbacks; a fetch requested meanwhile
     * is dropped rather than queued.
     */
    private var fetching = false

    @JvmStatic
    var fetchListener: ExperimentFetchListener? = null
    @JvmStatic
    var accessListener: ExperimentAccessListener? = null

    // Experiments that were already read keep their current values when a fetch completes
    private val accessedNames = HashSet<String>()
    private var experiments: HashMap<String, Experiment> = HashMap()
    /**
     * Carries fetch outcomes, and a success event includes the merged map as text. As a
     * PublishSubject it replays nothing, so events sent before subscription are lost.
     */
    private val statusEvents = PublishSubject.create<String>()
    @JvmStatic
    val fetchEvents = PublishSubject.create<String>()

    private val gson = Gson()

    fun initialize(dataSource: ExperimentDataSource) {
        if (initialized) {
            return
        }

        initialized = true
        this.dataSource = dataSource
        // The stored copy becomes the working map at once, so getters return cached values before
        // the remote fetch completes.
        experiments = dataSource.getExperiments()

        fetch(0)
    }

    private fun fetch(retryCount: Int) {
        // Attempts are numbered 0 to 3, so one failure chain makes at most four tries: fetch(0)
        // fails, onFetchFailure calls fetch(1), and so on until fetch(4) returns here.
        if (retryCount > 3) {
            return
        }

        // Taken before the fetching check, so the logged duration spans the whole request.
        val startTime = System.currentTimeMillis()

        if (!fetching) {
            fetching = true
            dataSource?.fetch(
                { experiments ->
                    onFetchSuccess(experiments, startTime)
                },
                { error ->
                    onFetchFailure(error, retryCount)
                }
            )
        }
    }

    private fun onFetchFailure(e: Throwable?, retryCount: Int) {
        e?.printStackTrace()
        fetching = false
        fetchListener?.let {
            e?.message
        }
        statusEvents.onNext("fetchFailure")
        fetchEvents?.onNext("fetchFailure")
        // Retries with no delay. fetching was cleared above, so this call is not dropped.
        fetch(retryCount + 1)
    }

    private fun onFetchSuccess(experiments: Map<String, Experiment>, startTime: Long) {
        fetching = false
        experiments.entries.forEach { experiment ->
            this.fetchListener?.onExperimentLoaded(experiment.value)
        }
        // The full fetched set is saved, including names kept out of the in-memory map, so the
        // next initialize starts from it.
        dataSource?.saveExperiments(experiments)
        val endTime = System.currentTimeMillis()
        Logger.log("Experiments fetched in %sms", (endTime - startTime))
        fetchListener?.let { ExperimentsStore.update(null) }
        // Merges rather than replaces: unread fetched names are added or overwritten, and entries
        // absent from the fetch stay. Example: if "a" was read and the fetch returns "a" and "b",
        // only "b" changes.
        for ((key, value) in experiments) {
            if (!accessedNames.contains(key)) {
                this.experiments[key] = value
            }
        }

        statusEvents.onNext("fetchSuccess: ${this.experiments}")
        fetchEvents?.onNext("fetchSuccess")
    }

    private fun refresh(force: Boolean) {
        if (force) {
            // A forced refresh forgets values, cache and read history, so the next fetch result
            // applies in full.
            experiments.clear()
            dataSource?.clearCache()
            accessedNames.clear()
        }

        fetch(0)
    }

    /**
     * Subscribe right away, because events sent before a subscriber attaches are not replayed.
     */
    fun refreshAndObserve(): Observable<String> {
        refresh(force = true)
        return statusEvents
    }

    @JvmStatic
    fun getBoolean(experimentName: String, defaultValue: Boolean): Boolean {
        return getBoolean(experimentName, "value", defaultValue)
    }

    @JvmStatic
    fun getString(experimentName: String, defaultValue: String): String {
        return getString(experimentName, "value", defaultValue) as? String
            ?: defaultValue
    }

    @JvmStatic
    fun getBoolean(experimentName: String, variableName: String, defaultValue: Boolean): Boolean {
        // Recorded before the lookup, so even a name with no value is frozen against later
        // fetches.
        accessedNames.add(experimentName)
        val experiment = experiments[experimentName]
        val value = experiment?.variant?.getParameter(variableName)?.getBooleanValue()

        // The listener fires only when a stored value is returned, never when the default is used.
        if (value != null) {
            this.accessListener?.onExperimentAccessed(experiment)
            return value
        }

        return defaultValue
    }

    @JvmStatic
    fun getString(experimentName: String, variableName: String, defaultValue: String): String {
        accessedNames.add(experimentName)
        val experiment = experiments[experimentName]
        val value = experiment?.variant?.getParameter(variableName)?.getStringValue()

        if (value != null) {
            this.accessListener?.onExperimentAccessed(experiment)
            return value
        }

        return defaultValue
    }

    @JvmStatic
    fun getInt(experimentName: String, variableName: String, defaultValue: Int): Int {
        accessedNames.add(experimentName)
        val experiment = experiments[experimentName]
        val value = experiment?.variant?.getParameter(variableName)?.getIntValue()

        if (value != null) {
            this.accessListener?.onExperimentAccessed(experiment)
            return value
        }

        return defaultValue
    }

    @JvmStatic
    fun getDouble(experimentName: String, variableName: String, defaultValue: Double): Double {
        accessedNames.add(experimentName)
        val experiment = experiments[experimentName]
        val value = experiment?.variant?.getParameter(variableName)?.getDoubleValue()

        if (value != null) {
            this.accessListener?.onExperimentAccessed(experiment)
            return value
        }

        return defaultValue
    }

    @JvmStatic
    fun getMap(experimentName: String, variableName: String): Map<String, Any> {
        accessedNames.add(experimentName)
        val experiment = experiments[experimentName]
        try {
            val variant = experiment?.variant
            if (variant != null) {
                val value = variant.getParameter(variableName)
                val dataType = object : TypeToken<Map<String, Any>>() {

                }.type
                // Gson turns the parameter into a generic map, and JSON numbers come back as
                // Double. A parse error is caught below and yields an empty map.
                val map = gson.fromJson<Map<String, Any>>(value, dataType)

                if (map != null) {
                    this.accessListener?.onExperimentAccessed(experiment)
                    return map
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing experiment or variant, a parse error or a null result all end here with a new
        // empty map.
        return HashMap<String, Any>()
    }

    @JvmStatic
    fun getMap(experimentName: String): Map<String, Any> {
        accessedNames.add(experimentName)
        val experiment = experiments[experimentName]
        try {
            val value = experiment?.variant
            if (value != null) {
                val dataType = object : TypeToken<Map<String, Any>>() {

                }.type
                val map = gson.fromJson<Map<String, Any>> (value as ExperimentParameter, dataType)

                if (map != null) {
                    this.accessListener?.onExperimentAccessed(experiment)
                    return map
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return HashMap<String, Any>()
    }

    /**
     * Called once for each fetched entry on success, before the merge into the in-memory map.
     */
    interface ExperimentFetchListener {
        fun onExperimentLoaded(experiment: Experiment)
    }

    interface ExperimentAccessListener {
        fun onExperimentAccessed(experiment: Experiment)
    }

}
