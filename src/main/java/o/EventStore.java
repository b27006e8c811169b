/*
 * Declares, without implementing, how events held as JSONObject records are processed, stored
 * through a DBAdapter table and read back as EventBatch results. Every member is abstract, so
 * subclasses supply all of the storage logic.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.db.DBAdapter;
import com.clevertap.android.sdk.events.EventGroup;

import org.json.JSONObject;

public abstract class EventStore {

    public abstract DBAdapter getAdapter(final Context context);

    public abstract void initialize(final Context context);

    public abstract void process(final Context context, final JSONObject jsonObject);

    public abstract void process(final Context context, final JSONObject jsonObject, final int n);

    public abstract EventBatch getEvents(final Context context, final int n,
            final EventBatch batch, final EventGroup eventGroup);

    /**
     * These package-private overloads can only be reached from subclasses and from code in package
     * o, which keeps the lower-level read, parse and insert steps out of the public contract.
     */
    abstract EventBatch getEvents(final Context context, final int n, final EventBatch batch);

    abstract EventBatch parse(final JSONObject jsonObject, final EventBatch batch);

    abstract EventBatch insertEvents(final Context context, final int n, final EventBatch batch);

    abstract EventBatch insertEvents(final Context context, final DBAdapter.Table table, final int n,
            final EventBatch batch);
}
