package com.alneren.livestream.type;

/**
 * The DRM schemes of the live stream schema: WIDEVINE is the one the stream code asks for and
 * reports; $UNKNOWN is what the DRM probe reports when no scheme can be opened on the device.
 */
public enum DRMType {
  WIDEVINE,
  $UNKNOWN
}
