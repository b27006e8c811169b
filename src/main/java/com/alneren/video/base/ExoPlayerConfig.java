package com.alneren.video.base;

/**
 * ExoPlayer settings of the video player: the adaptive track selection's bandwidth limits.
 */
public class ExoPlayerConfig {
    public int minDurationForQualityIncreaseMs = 10000;
    public int maxDurationForQualityDecreaseMs = 25000;
    public int minDurationToRetainAfterDiscardMs = 25000;
    public float bandwidthFraction = 0.7f;
    public float bufferedFractionToLiveEdgeForQualityIncrease = 0.75f;
}
