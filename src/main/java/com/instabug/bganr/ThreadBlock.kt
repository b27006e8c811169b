package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.Pair

import org.json.JSONException
import org.json.JSONObject

/**
 * Parse and store data for scanning the Thread_Block's content.
 *
 * @param threadBlock The thread block content in the Thread-dump file that represents a single thread.
 */
internal class ThreadBlock(private val threadBlock: String) {

    /**
     * Extracts the thread name, ID, priority, and state from the direct thread block.
     * Attrs are [1]:name, [2]:priority, [3]:id, [4]:state from "XXX" daemon prio=XXX tid=XXX XXX etc
     */
    private val attrsMatcher: Matcher by lazy {
        // E.g. `"main" prio=5 tid=1 Runnable` gives name main, priority 5, id 1, state Runnable.
        // If nothing matches, group() throws, so callers wrap it in runCatching.
        Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        ).matcher(threadBlock).apply { find() }
    }

    val isMain: Boolean
        get() = runCatching {
            // A block whose header does not parse counts as not main.
            attrsMatcher.group(1).equals("main", ignoreCase = true)
        }.getOrDefault(false)

    val isTerminated: Boolean
        get() = runCatching {
            // Compares the parsed state word, in any case, with TERMINATED.
            attrsMatcher.group(4).equals(Thread.State.TERMINATED.name, ignoreCase = true)
        }.getOrDefault(false)

    /**
     * @return the location of the first frame as `File:line`;
     * a location without a line gets `:-2` for native methods and `:-1` otherwise.
     */
    private val location: String?
        get() {
            val location = frames().firstOrNull()?.second

            if (location != null) {
                // A location with a colon is kept as is, e.g. `B.java:10`.
                if (location.matches("(.*):(.*)".toRegex()))
                    return location
                // E.g. `Native Method` becomes `Native Method:-2` and `Unknown Source` becomes
                // `Unknown Source:-1`.
                return (if (location.equals("Native Method", true)) "$location:-2" else "$location:-1")
            }

            return null
        }

    /**
     * Maps the frames in the thread block to pairs of `[formatted frame, File:line]`.
     */
    private fun frames(): Sequence<Pair<String, String?>> = sequence {
        // Frames need exactly two leading spaces. `  at a.B.c(B.java:10)` gives `\t at
        // a.B.c(B.java:10)\n` and `B.java:10`.
        val p = Pattern.compile(" {2}at (.*\\((.*)\\))")
        val m = p.matcher(threadBlock)
        try {
            while (m.find()) {
                yield(String.format("\t at %s\n", m.group(1)) to m.group(2))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Attrs are [1]:name, [2]:priority, [3]:id, [4]:state from "XXX" daemon prio=XXX tid=XXX XXX etc
     */
    private fun toThreadJson() = JSONObject().apply {

        // Id is group 3 and priority group 2. Unparsed fields are left out of the JSON.
        val attrs = Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        ).matcher(threadBlock).apply { find() }
        runCatching {
            with(attrs) {
                group(1)?.let {
                    put("threadName", it)
                }
                group(3)?.toLongOrNull()?.let {
                    put("threadId", it)
                }
                group(2)?.toIntOrNull()?.let {
                    put("threadPriority", it)
                }
                group(4)?.let {
                    put("threadState", it)
                }
            }
        }

        // Thread group name from `group="..."`
        runCatching {
            // The greedy `.*` runs to the last quote on that line.
            Pattern.compile("group=\"(.*)\"")
                .matcher(threadBlock)
                .apply { find() }
                .group(1)?.let {
                    put("threadGroup", JSONObject().apply {
                        put("name", it)
                    })
                }
        }
    }

    @Throws(JSONException::class)
    fun toJson(isMainThread: Boolean, framesLimit: Int): JSONObject {
        val jo = JSONObject()

        // Thread JSON section:
        val joThread = toThreadJson()
        val (s, droppedFrames) = stackTrace(limit = framesLimit)
        // True only if the block is named main and the caller flags it as the main thread.
        joThread.put("isMain", isMain && isMainThread)
        joThread.put("isCrashing", false)
        joThread.put("stackTrace", s)
        joThread.put("droppedFrames", droppedFrames)

        jo.put("thread", joThread)

        return jo
    }

    @Throws(JSONException::class)
    fun toErrorJson(message: String, exception: String): JSONObject {
        val jo = JSONObject()

        // Thread JSON section:
        jo.put("thread", toThreadJson())

        // Error JSON section:
        val errorJson = JSONObject().apply {
            put("name", message)
            put("exception", exception)
            // No frame limit here, so the dropped count is ignored.
            val (s, _) = stackTrace(errorName = exception)
            put("stackTrace", s)
            location?.let { put("location", it) }
        }
        jo.put("error", errorJson)

        return jo
    }

    /**
     * Builds the stacktrace text from at most [limit] frames, headed by [errorName] if given,
     * paired with the number of dropped frames.
     */
    private fun stackTrace(
        limit: Int = Int.MAX_VALUE,
        errorName: String? = null
    ): Pair<String, Int> {
        var framesCount = 0
        val stackTrace = StringBuilder()
        if (errorName != null) stackTrace.append(errorName).append('\n')

        // Every frame is counted; only the first [limit] are written, so the rest are dropped.
        frames()
            .onEach { framesCount++ }
            .filter { framesCount <= limit }
            .forEach { (frame, _) ->
                stackTrace.append(frame)
            }
        // Frames that fit give 0, never a negative count.
        return stackTrace.toString() to ((framesCount - limit).takeIf { it > 0 } ?: 0)
    }
}
