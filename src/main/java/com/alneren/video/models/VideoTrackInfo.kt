package com.alneren.video.models

/** One video track the player can select: its height and bit rate (as the player's "videoTrackInfo" rows give them). */
class VideoTrackInfo(val height: Int, private val bitrate: Int) {
	fun getBitrate(): Int = bitrate
}
