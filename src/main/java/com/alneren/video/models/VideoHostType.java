package com.alneren.video.models;

/** Where a video session plays: on the device or on a cast receiver. */
public enum VideoHostType {
    MOBILE,
    CAST
}
