package o;

/** A compiled SQL statement: bind string arguments, then query or execute it; o.SqlStatementWrapper implements it. */
public interface SqlStatement {
    void bind(int index, String value);

    DbCursor query();

    void execute();

    void close();
}
