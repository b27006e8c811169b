package com.alneren.video.models;

/** Streaming format of a video source. */
public enum VideoType {
    HLS,
    DASH
}
