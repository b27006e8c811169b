package o;

import android.content.ContentValues;

/** The table access o.DbRecord saves, updates and deletes its rows through. */
public interface RecordDao<K extends DbRecord> {
    long insert(DbRecord record);

    boolean update(long rowId, ContentValues values);

    boolean delete(long rowId);
}
