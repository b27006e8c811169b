package com.alneren.video.base;

/** Which ad-insertion SDK, if any, plays a server-side ad stream. */
public enum DAISDKType {
    NO_SDK,
    IMA_DAI_CORE,
    IMA_DAI_EXTENSION
}
