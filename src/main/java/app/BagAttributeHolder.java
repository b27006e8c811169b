package app;

import java.util.Enumeration;

import o.MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$4;

/**
 * Gets and sets attribute values by key, and enumerates the keys.
 */
public interface BagAttributeHolder {
    BagAttributeValue getBagAttribute(MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$4 key);

    Enumeration getBagAttributeKeys();

    void setBagAttribute(MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$4 key, BagAttributeValue value);
}
