/*
 * Wraps one DefaultTrackSelector, shared by every instance through the companion object, to list
 * and choose audio, video and text tracks for an attached ExoPlayer. Listing and selection both
 * find the renderer whose type matches (1 audio, 2 video, 3 text) and read its mapped track
 * groups; nothing happens until the selector has mapped tracks and attachPlayer has stored a
 * player. Each select call records its choice so reapplySettings can replay all three later.
 * Bitrate limits go through reapply, which either caps video bitrate or overrides the video
 * selection with the track nearest a preferred bitrate.
 */
package app

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.accessibility.CaptioningManager
import com.alneren.video.base.ExoPlayerConfig
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import java.util.Locale

class TrackSelectionManager(
    private val context: Context,
    trackListener: TrackSelectionSupport.TrackListener,
    config: ExoPlayerConfig,
    logger: PlayerLogger
) {
    /**
     * Set only once by attachPlayer; reapply and rendererIndexFor stop early while it is null.
     */
    private var player: ExoPlayer? = null
    /**
     * Holds the maximum video bitrate set by setMaxBitrate; 0 means reapply imposes no cap.
     */
    private var rendererIndex: Int = 0
    /**
     * Target video bitrate for reapply; 0 turns off the nearest-track override and uses the cap
     * instead.
     */
    private var preferredBitrate: Int = 0
    /**
     * The last type and value passed to each select call, replayed by reapplySettings: audio in
     * audioType/audioValue, video in videoType/pendingValue, text in pendingType/pendingValueAny.
     */
    private var audioType: String = ""
    private var audioValue: Any = ""
    private var videoType: String = ""
    private var pendingValue: Any = ""
    private var pendingType: String = ""
    private var pendingValueAny: Any = ""

    init {
        // Only the first instance creates the factory and selector; later instances reuse them and
        // their trackListener and config arguments are not stored.
        if (sharedListener == null) {
            sharedListener = TrackSelectionSupport.SelectionFactory(config, trackListener)
            trackSelector = DefaultTrackSelector(
                context.applicationContext,
                sharedListener!! as ExoTrackSelection.Factory
            )
        }
        setMaxBitrate(rendererIndex)
    }

    /**
     * A second call with another player is ignored, so the first player stays bound for this
     * instance.
     */
    fun attachPlayer(player: ExoPlayer) {
        if (this.player == null) {
            this.player = player
            reapply()
        }
    }

    fun getAudioTracks(): ArrayList<Map<String, Any?>> {
        val arrayList = ArrayList<Map<String, Any?>>()
        // Only format 0 of each audio group is reported, giving one entry per group.
        val track = trackGroupsFor(1) ?: return arrayList
        val length = track.length
        var i = 0
        while (i < length) {
            val format = track.get(i).getFormat(0)
            arrayList.add(toMap(format))
            i++
        }
        return arrayList
    }

    fun getVideoTracks(): List<Map<String, Any?>> {
        // Keyed by height, so formats sharing a height collapse to the last one seen; with 720 in
        // two groups only the later map remains, and HashMap order decides the returned order.
        val hashMap = HashMap<Int, Map<String, Any?>>()
        val track = trackGroupsFor(2) ?: run {
            val collection = hashMap.values
            return collection.toList()
        }
        val length = track.length
        for (i in 0 until length) {
            val trackGroup = track.get(i)
            val length2 = trackGroup.length
            for (j in 0 until length2) {
                val format = trackGroup.getFormat(j)
                val videoTrack = toMapVideo(format)
                val height = videoTrack["height"] as Int
                hashMap[height] = videoTrack
            }
        }
        val collection2 = hashMap.values
        return collection2.toList()
    }

    fun getTextTracks(): ArrayList<Map<String, Any?>> {
        val arrayList = ArrayList<Map<String, Any?>>()
        // As with audio, one entry per text group, taken from its first format.
        val track = trackGroupsFor(3) ?: return arrayList
        val length2 = track.length
        for (i2 in 0 until length2) {
            val format2 = track.get(i2).getFormat(0)
            arrayList.add(toMapText(format2))
        }
        return arrayList
    }

    /**
     * Replays the stored selections in audio, video, text order, for example after new tracks are
     * mapped.
     */
    fun reapplySettings() {
        selectAudioTrack(audioType, audioValue)
        selectVideoTrack(videoType, pendingValue)
        selectTextTrack(pendingType, pendingValueAny)
    }

    fun selectVideoTrack(type: String, value: Any) {
        this.videoType = type
        pendingValue = value
        applySelection(2, type, value)
    }

    fun selectAudioTrack(type: String, value: Any) {
        audioType = type
        audioValue = value
        applySelection(1, type, value)
    }

    fun selectTextTrack(type: String, value: Any) {
        pendingType = type
        pendingValueAny = value
        applySelection(3, type, value)
    }

    /**
     * Changing the value reapplies parameters at once; setting the same value does nothing.
     */
    fun setMaxBitrate(i: Int) {
        if (rendererIndex != i) {
            rendererIndex = i
            reapply()
        }
    }

    fun getMaxBitrate(): Int {
        return rendererIndex
    }

    fun setPreferredBitrate(bitrate: Int) {
        if (preferredBitrate == bitrate) {
            return
        }
        preferredBitrate = bitrate
        reapply()
    }

    fun reapply() {
        // Each guard returns silently, so calls made before the player and mapped tracks exist
        // take effect only when reapply runs again, as attachPlayer does.
        val defaultTrackSelector = trackSelector ?: return
        val mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo ?: return
        player ?: return
        val values = rendererIndexFor(2)
        if (values == -1) {
            return
        }
        // With rendererIndex 800000 the cap is 800000 bits per second; with 0 it is Int.MAX_VALUE.
        // Clearing overrides drops any earlier choice on the video renderer, including one from
        // applySelection.
        if (preferredBitrate == 0) {
            trackSelector!!.setParameters(
                trackSelector!!.buildUponParameters()
                    .setMaxVideoBitrate(if (rendererIndex != 0) rendererIndex else Int.MAX_VALUE)
                    .clearSelectionOverrides(values)
            )
            return
        }
        // Lifts any cap left by the branch above before choosing a single track.
        trackSelector!!.setParameters(trackSelector!!.buildUponParameters().setMaxVideoBitrate(Int.MAX_VALUE))
        val trackGroups = mappedTrackInfo.getTrackGroups(values)
        var bestGroup = -1
        var bestTrack = -1
        var bestBitrate = -1
        for (track in 0 until trackGroups.length) {
            val trackGroup = trackGroups.get(track)
            for (i2 in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(i2)
                // 4: the renderer handles this format
                if (mappedTrackInfo.getTrackSupport(values, track, i2) == 4) {
                    // Example with preferredBitrate 2000000 and supported tracks at 1000000,
                    // 3000000, 1500000: 1000000 is taken first, 3000000 is rejected as above the
                    // target, 1500000 replaces it. If tracks start at 3000000 then 5000000,
                    // 1000000, the lower 1000000 wins because any lower bitrate beats a best that
                    // exceeds the target.
                    if (bestBitrate != -1) {
                        // Prefer the highest bitrate up to the preferred one, else the lowest above it
                        val better = if (bestBitrate > preferredBitrate) {
                            format.bitrate < bestBitrate
                        } else {
                            bestBitrate + 1 <= format.bitrate && format.bitrate <= preferredBitrate
                        }
                        if (!better) {
                            continue
                        }
                    }
                    bestBitrate = format.bitrate
                    bestTrack = i2
                    bestGroup = track
                }
            }
        }
        // Stays -1 only when no format reports support, and then the parameters keep just the
        // lifted cap.
        if (bestGroup != -1 && bestTrack != -1) {
            trackSelector!!.setParameters(
                trackSelector!!.buildUponParameters().setSelectionOverride(
                    values,
                    trackGroups,
                    DefaultTrackSelector.SelectionOverride(bestGroup, bestTrack)
                )
            )
        }
    }

    /**
     * Compares each group's first format with the device's two-letter and three-letter language
     * codes, for example en and eng; -1 for no groups, 0 when nothing matches.
     */
    private fun indexOfDefaultLanguage(track: TrackGroupArray): Int {
        if (track.length == 0) return -1
        val language = Locale.getDefault().language
        val iSO3Language = Locale.getDefault().isO3Language
        val length2 = track.length
        for (i3 in 0 until length2) {
            val format2 = track.get(i3).getFormat(0)
            val str = format2.language ?: continue
            if (str == language) {
                return i3
            }
            if (str == iSO3Language) {
                return i3
            }
        }
        return 0
    }

    /**
     * Returns the first renderer that has mapped groups and the requested type, or -1 when the
     * selector, mapped info or player is missing.
     */
    private fun rendererIndexFor(i: Int): Int {
        val defaultTrackSelector = trackSelector ?: return -1
        val mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo ?: return -1
        if (player == null) {
            return -1
        }
        val rendererCount = player!!.rendererCount
        for (i5 in 0 until rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(i5)
            if (trackGroups.length != 0) {
                if (player!!.getRendererType(i5) == i) {
                    return i5
                }
            }
        }
        return -1
    }

    private fun trackGroupsFor(i: Int): TrackGroupArray? {
        // Throws if no instance has created the shared selector yet.
        val selector = trackSelector!!
        return selector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            rendererIndexFor(i).takeIf { it != -1 }?.let {
                mappedTrackInfo.getTrackGroups(it)
            }
        }
    }

    private fun applySelection(i: Int, s: String, any: Any) {
        val defaultTrackSelector = trackSelector!!
        val mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo ?: return
        val values = rendererIndexFor(i)
        if (values == -1) {
            return
        }
        val trackGroups = mappedTrackInfo.getTrackGroups(values)
        // The override uses track 0 of the chosen group unless the resolution match or the video
        // fallback below replaces these indices.
        var sArray = intArrayOf(0)
        // An empty type is replaced by the string decode builds from these arguments; the type
        // then drives the branches below.
        val s2 = if (TextUtils.isEmpty(s)) decode(
            false,
            6 - TextUtils.lastIndexOf("", '0', 0),
            Gravity.getAbsoluteGravity(0, 0) + 202,
            TextUtils.lastIndexOf("", '0', 0) + 7,
            charArrayOf()
        ).intern() else s

        // Built once from the current parameters with this renderer disabled, and used both for
        // disabled and for the case where no group is found.
        val parameters = trackSelector!!.parameters.buildUpon()
            .setRendererDisabled(values, true)
            .build()

        if (s2 == "disabled") {
            trackSelector!!.setParameters(parameters as TrackSelectionParameters)
            return
        }
        val noVideoAvailable32 = -1
        var noVideoAvailable2 = noVideoAvailable32
        if (s2 == "language") {
            var i2 = 0
            while (i2 < trackGroups.length) {
                val track2 = trackGroups.get(i2).getFormat(0)
                if (track2.language != null) {
                    // Casts the value to String, so a non-String value throws ClassCastException.
                    if (track2.language == any as String) {
                        noVideoAvailable2 = i2
                        break
                    }
                }
                i2++
            }
        } else if (s2 == "title") {
            var i3 = 0
            while (i3 < trackGroups.length) {
                val track3 = trackGroups.get(i3).getFormat(0)
                if (track3.id != null) {
                    if (track3.id == any as String) {
                        noVideoAvailable2 = i3
                        break
                    }
                }
                i3++
            }
        } else if (s2 == "index") {
            val intValue = any as Int
            // A value at or above the group count selects nothing and falls to the handling below.
            noVideoAvailable2 = if (intValue < trackGroups.length) intValue else -1
        } else if (s2 == "resolution") {
            val intValue2 = any as Int
            var i4 = 0
            while (i4 < trackGroups.length) {
                val group = trackGroups.get(i4)
                var j2 = 0
                while (j2 < group.length) {
                    val track4 = group.getFormat(j2)
                    if (track4.height == intValue2) {
                        sArray[0] = j2
                        noVideoAvailable2 = i4
                        // The break leaves only the inner loop, so a later group with a matching
                        // height replaces an earlier one.
                        break
                    }
                    j2++
                }
                i4++
            }
        } else if (i == 3) {
            // Text with no explicit type picks the device-language group only when system captions
            // are on; otherwise it stays -1 and the renderer is disabled.
            val systemService = context.getSystemService("captioning")
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.accessibility.CaptioningManager")
            noVideoAvailable2 =
                if ((systemService as CaptioningManager).isEnabled) indexOfDefaultLanguage(
                    trackGroups
                ) else noVideoAvailable2
        } else if (i == 1) {
            noVideoAvailable2 = indexOfDefaultLanguage(trackGroups)
        }
        // Video never ends up disabled while groups exist: all tracks of group 0 are selected, for
        // example indices 0, 1, 2 for a group of three.
        if (noVideoAvailable2 == -1 && i == 2) {
            if (trackGroups.length != 0) {
                val trackGroup = trackGroups.get(0)
                sArray = IntArray(trackGroup.length) { index2 -> index2 }
                noVideoAvailable2 = 0
            }
        }
        if (noVideoAvailable2 == -1) {
            trackSelector!!.setParameters(parameters as TrackSelectionParameters)
            return
        }
        // Re-enables the renderer, since an earlier call may have disabled it, and overrides its
        // selection with the chosen group and indices.
        val parameters2 = trackSelector!!.parameters.buildUpon()
            .setRendererDisabled(values, false)
            .setSelectionOverride(
                values,
                trackGroups,
                DefaultTrackSelector.SelectionOverride(noVideoAvailable2, *sArray)
            ).build()

        trackSelector!!.setParameters(parameters2 as TrackSelectionParameters)
    }

    companion object {
        /**
         * Shared by all instances and set only by the first constructor run.
         */
        private var trackSelector: DefaultTrackSelector? = null
        private var sharedListener: TrackSelectionSupport.SelectionFactory? = null
        /**
         * Set in the companion initializer and subtracted from every character in decode.
         */
        private var decodeOffset = 0

        init {
            initKeys()
        }

        @JvmStatic
        fun currentTrackSelector(): DefaultTrackSelector? {
            return trackSelector
        }

        @JvmStatic
        fun requireSelector(): DefaultTrackSelector {
            return trackSelector!!
        }

        @JvmStatic
        fun putSelectedTrack(track: TrackGroup, trackFormat: Format, record: MutableMap<String, Any>) {
            record["trackGroupId"] = track.id
            record["trackGroupType"] = track.type
            if (track.type == 1) {
                record["selectedAudioTrack"] = toMap(trackFormat)
            } else if (track.type == 2) {
                record["selectedVideoTrack"] = toMapVideo(trackFormat)
            } else if (track.type == 3) {
                record["selectedTextTrack"] = toMapText(trackFormat)
            }
        }

        private fun toMap(audioTrack: Format): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            val id = ""
            // Null id and language are replaced by local defaults, while the MIME type is stored
            // as is and may be null.
            val id2 = audioTrack.id ?: id
            map["title"] = id2
            map["type"] = audioTrack.sampleMimeType
            val str = ""
            val language = audioTrack.language ?: str
            map["language"] = language
            val format = ""
            val str2 = if (audioTrack.bitrate != -1) {
                String.format(Locale.US, format, audioTrack.bitrate / 1E6f)
            } else {
                format
            }
            map["bitrate"] = str2
            return map
        }

        private fun toMapVideo(videoTrack: Format): Map<String, Any?> {
            val hashMap = HashMap<String, Any?>()
            val str2 = ""
            // -1, the library's unset value, becomes 0 for width, height and bitrate.
            hashMap["width"] = if (videoTrack.width == -1) 0 else videoTrack.width
            hashMap["height"] = if (videoTrack.height == -1) 0 else videoTrack.height
            hashMap["bitrate"] = if (videoTrack.bitrate == -1) 0 else videoTrack.bitrate
            val codecs2 = if (TextUtils.isEmpty(videoTrack.codecs)) str2 else videoTrack.codecs!!
            hashMap["codecs"] = codecs2
            val id = if (TextUtils.isEmpty(videoTrack.id)) str2 else videoTrack.id!!
            hashMap["trackId"] = id
            return hashMap
        }

        private fun toMapText(textTrack: Format): Map<String, Any?> {
            val hashMap = HashMap<String, Any?>()
            val str = ""
            // Empty or null id, MIME type and language are replaced by one local default.
            val id = if (TextUtils.isEmpty(textTrack.id)) str else textTrack.id!!
            hashMap["title"] = id
            val sampleMimeType =
                if (TextUtils.isEmpty(textTrack.sampleMimeType)) str else textTrack.sampleMimeType!!
            hashMap["type"] = sampleMimeType
            val language = if (TextUtils.isEmpty(textTrack.language)) str else textTrack.language!!
            hashMap["language"] = language
            return hashMap
        }

        @JvmStatic
        fun handleTracks(tracks: ArrayList<Map<String, Any?>>) {
            // Nothing is done with the tracks here.
        }

        private fun initKeys() {
            decodeOffset = 97
        }

        /**
         * Shifts each of the first length characters by keys minus decodeOffset, rotates left by
         * times, and reverses when asked; rotating abcde by 2 gives cdeab.
         */
        private fun decode(reverse: Boolean, length: Int, keys: Int, times: Int, chars: CharArray): String {
            var chars2 = CharArray(length)
            var index = 0
            while (index < length) {
                chars2[index] = (chars[index].code + keys).toChar()
                chars2[index] = (chars2[index].code - decodeOffset).toChar()
                index++
            }
            if (times > 0) {
                val chars3 = CharArray(length)

                System.arraycopy(
                    chars2, 0, chars3, 0, length
                )
                // Moves the first times characters to the end and the rest to the front; times
                // above length makes these copies go out of range.
                System.arraycopy(chars3, 0, chars2, length - times, times)
                System.arraycopy(chars3, times, chars2, 0, length - times)
            }
            if (reverse) {
                val chars4 = CharArray(length)
                index = 0
                while (index < length) {
                    chars4[index] = chars2[length - index - 1]
                    index++
                }
                chars2 = chars4
            }
            return String(chars2)
        }
    }
}
