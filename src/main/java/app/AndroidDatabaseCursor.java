package app;

import android.database.Cursor;

/**
 * Delegating {@link DatabaseCursor} implementation to access raw data from a {@link Cursor}.
 */
final class AndroidDatabaseCursor implements DatabaseCursor {
    private final Cursor cursor;

    public AndroidDatabaseCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Move the cursor to the next row.
     *
     * @return whether the move succeeded
     */
    @Override
    public boolean next() {
        return cursor.moveToNext();
    }

    @Override
    public String getString(int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Long getLong(int index) {
        // NULL is checked first so a missing value comes back as null rather than a number that
        // reads like a stored zero.
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }

    @Override
    public void close() {
        cursor.close();
    }
}
