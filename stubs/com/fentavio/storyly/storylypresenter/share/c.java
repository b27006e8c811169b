package com.fentavio.storyly.storylypresenter.share;

/**
 * Stand-in for the stories SDK's story share type (the SDK is not served; the SDK names it c):
 * what o.ShareItemEntity holds and compares; no member is called.
 */
public class c {
}
