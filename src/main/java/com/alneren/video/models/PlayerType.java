package com.alneren.video.models;

/** Which player plays a video source. */
public enum PlayerType {
    ALNEREN,
    F
}
