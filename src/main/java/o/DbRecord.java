package o;

import android.content.ContentValues;
import android.content.Context;

/**
 * Base class for records that are stored in a table.
 */
public abstract class DbRecord {

    /**
     * -1 marks a record with no stored row; save() picks insert over update on this value, and a
     * successful delete() resets it.
     */
    private long m_rowId = -1;

    public long getRowId() {
        return m_rowId;
    }

    public void setRowId(long rowId) {
        this.m_rowId = rowId;
    }

    /**
     * Either side null gives false, so two nulls are not equal.
     */
    protected boolean areEqual(Object left, Object right) {
        if (left == null || right == null) {
            return false;
        } else {
            return left.equals(right);
        }
    }

    /**
     * Inserts the record if it has no row id yet, otherwise updates it.
     */
    public boolean save(Context context) {
        long rowId = getRowId();
        RecordDao dao = getDao(context);
        if (rowId == -1) {
            // The dao's -1 result means the insert failed. This method does not copy a returned id
            // into m_rowId.
            return dao.insert(this) != -1;
        } else {
            return dao.update(getRowId(), toContentValues());
        }
    }

    /**
     * Deletes the record from the table.
     */
    public boolean delete(Context context) {
        boolean result;
        // With no stored row this still calls delete with -1.
        result = getDao(context).delete(getRowId());
        if (result) {
            /**
             * The record doesn't exist anymore, so move the row id to -1
             */
            setRowId(-1);
        }

        return result;
    }

    /**
     * Inserts the record into the table.
     */
    public long insert(Context context) {
        return getDao(context).insert(this);
    }

    /**
     * Update the record in the table that match the row id.
     */
    public boolean update(Context context) {
        return getDao(context).update(getRowId(), toContentValues());
    }

    public abstract <K extends DbRecord> RecordDao<K> getDao(Context context);

    public abstract ContentValues toContentValues();

    @Override
    public String toString() {
        return "rowid = " + getRowId() + "|" + toContentValues().toString();
    }
}
