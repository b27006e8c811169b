package com.alneren.video.drm;

/** DRM system that protects a stream; its names match the streaming API's DRMProvider values. */
public enum DRMProvider {
    NONE,
    WIDEVINE
}
