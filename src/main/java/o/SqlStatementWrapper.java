/*
 * Adapts an androidx SupportSQLiteStatement to the SqlStatement interface. bind, execute and close
 * delegate to it, while query always throws UnsupportedOperationException.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqlStatementWrapper implements SqlStatement {
    private final SupportSQLiteStatement statement;

    public SqlStatementWrapper(SupportSQLiteStatement statement) {
        ExpressionChecks.InstrumentAction(statement, "statement");
        this.statement = statement;
    }

    @Override // o.SqlStatement
    public void bind(int i, String str) {
        // A null value is bound as SQL NULL through bindNull instead of being handed to
        // bindString.
        if (str == null) {
            this.statement.bindNull(i);
        } else {
            this.statement.bindString(i, str);
        }
    }

    @Override // o.SqlStatement
    public DbCursor query() {
        // unsupported() always throws, so the cast is never reached.
        return (DbCursor) (Object) unsupported();
    }

    public static Void unsupported() {
        throw new UnsupportedOperationException();
    }

    @Override // o.SqlStatement
    public void execute() {
        this.statement.execute();
    }

    @Override // o.SqlStatement
    public void close() {
        try {
            this.statement.close();
        } catch (Throwable e) {
            // sneakyThrow rethrows e unchanged, including checked exceptions, without wrapping it;
            // its return type lets this line be written as a throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
