package app;

/** A forward-only cursor over query rows, as app.AndroidDatabaseCursor reads them. */
interface DatabaseCursor {
    boolean next();

    String getString(int index);

    Long getLong(int index);

    void close();
}
