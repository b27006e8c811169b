package com.alneren.video.models

/** What the player knows of a loaded video: its video tracks. */
class VideoInfo(val videoTrackInfo: List<VideoTrackInfo>)
