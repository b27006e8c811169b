/*
 * Abstract contract for a transport holding a key, offset, headers, buffers, callback, cache
 * entry, settings, padding, dimensions and display units. It also declares reset, flush and
 * toArray. No behaviour or call order is defined here; every member is left to subclasses.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;
import java.util.List;

public abstract class Transport {

    public abstract Key getOffset();

    public abstract IteratorImpl getIterator();

    public abstract Payload getRangeInfo();

    public abstract void setEntry(CacheEntry cacheEntry);

    public abstract void setPayload(Payload payload);

    public abstract void setName(String name);

    public abstract ContextCallback getCallback();

    public abstract void setListener(Listener listener);

    public abstract List<Buffer> getBuffers();

    public abstract Headers getHeaders();

    public abstract void setKey(Key key);

    /**
     * Display units are the CleverTap SDK model objects.
     */
    public abstract void setUnits(ArrayList<CleverTapDisplayUnit> cleverTapDisplayUnitArrayList);

    /**
     * reset is package-private, so only subclasses in package o can implement it.
     */
    abstract void reset();

    public abstract CacheEntry getEntry();

    public abstract Index getIndex();

    public abstract void setCallback(ContextCallback contextCallback);

    public abstract void setHeaders(Headers headers);

    public abstract void setShadow(Shadow shadow);

    public abstract Settings getInitSettings();

    public abstract Cleanup getCleanup();

    public abstract ArrayHelper toArray();

    public abstract void flush();

    public abstract void setInitSettings(Settings settings);

    public abstract Dimensions getSize();

    public abstract void setPadding(Padding padding);

    public abstract Padding getPadding();

    public abstract void setDimensions(Dimensions dimensions);
}
