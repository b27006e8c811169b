/*
 * Stores compose span records in the apm_compose_spans SQLite table, keyed by session, through a
 * DatabaseManager. Each operation opens the database, runs one insert, query or delete, and wraps
 * the outcome in a Kotlin Result. Any Throwable is therefore handed to logError instead of being
 * thrown. Failures become neutral return values: -1 for insert, 0 for trimSessionSpans and null
 * for getSessionSpans. Rows go in through the mapper and come out through the cursor parser. Both
 * trim methods keep only the rows with the highest span_id values.
 */
package com.instabug.apm.compose.compose_spans.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeSpansDatabaseHandler implements ComposeSpansCacheHandler {
    private final @NotNull DatabaseManager databaseManager;
    private final @NotNull Mapper modelContentValuesMapper;
    private final @NotNull Parser cursorParser;
    private final @NotNull com.instabug.apm.logger.internal.a logger;

    public ComposeSpansDatabaseHandler(@NotNull DatabaseManager databaseManager, @NotNull Mapper modelContentValuesMapper, @NotNull Parser cursorParser, @NotNull com.instabug.apm.logger.internal.a logger) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(modelContentValuesMapper, "modelContentValuesMapper");
        Intrinsics.checkNotNullParameter(cursorParser, "cursorParser");
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.databaseManager = databaseManager;
        this.modelContentValuesMapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
        this.logger = logger;
    }

    /**
     * This is the single error path for every operation. The throwable and a fixed message go both
     * to the injected logger and to non-fatal diagnostics.
     */
    private final void logError(Throwable throwable) {
        String errorMessage = "ComposeSpans Database error";

        logger.b(errorMessage, throwable);
        IBGDiagnostics.reportNonFatal(throwable, errorMessage);
    }

    private final SQLiteDatabaseWrapper getDatabase() {

        // The result of openDatabase is null-checked, so a null database throws here; every caller
        // runs this inside its try block, so that case becomes a logged failure.
        SQLiteDatabaseWrapper checkNotNullExpressionValue = this.databaseManager.openDatabase();
        Intrinsics.checkNotNullExpressionValue(checkNotNullExpressionValue, "databaseManager.openDatabase()");
        return checkNotNullExpressionValue;
    }

    @Override
    public int trimSessionSpans(@NotNull String sessionId, int limit) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        Object left;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = this.getDatabase();
            String table = "apm_compose_spans";
            // Deletes this session's rows except the newest limit rows by span_id; the session id
            // is bound twice, once for the outer filter and once for the subquery. Example: a
            // session with span_ids 1 to 250 and limit 200 loses ids 1 to 50, and the method
            // returns 50.
            String selection = "session_id = ? AND span_id NOT IN (SELECT span_id FROM apm_compose_spans WHERE session_id = ? ORDER BY span_id DESC  LIMIT ?)";
            String[] selectionArgs = new String[]{sessionId, sessionId, String.valueOf(limit)};
            left = database.delete(table, selection, selectionArgs);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            left = ResultKt.createFailure(e);
        }

        Throwable throwable = left instanceof Result.Failure ? ((Result.Failure) left).exception : null;
        if (throwable != null) {
            this.logError(throwable);
        }

        // The delete count is returned on success, while any failure yields 0, so a failed trim
        // and a trim that removed nothing return the same value.
        Object result = left instanceof Result.Failure ? null : left;
        return result != null ? (Integer) result : 0;
    }

    @Override
    public long insert(@NotNull ComposeSpansCacheModel model, @NotNull String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Object left;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = this.getDatabase();
            String table = "apm_compose_spans";
            String nullColumnHack = null;
            // The mapper receives the model and session id together as a Pair and must produce
            // ContentValues; any other result fails the cast, and that error is caught below.
            Pair pair = new Pair(model, sessionId);
            ContentValues contentValues = (ContentValues) this.modelContentValuesMapper.map(pair);
            // The row id returned by insert becomes the method's result when no exception occurs.
            left = database.insert(table, nullColumnHack, contentValues);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            left = ResultKt.createFailure(e);
        }

        Throwable throwable = left instanceof Result.Failure ? ((Result.Failure) left).exception : null;
        if (throwable != null) {
            this.logError(throwable);
        }

        Long it = null;
        if (!(left instanceof Result.Failure)) {
            it = (Long) left;
        }

        // An exception yields -1, the sentinel ComposeSpansManagerImpl checks to decide whether a
        // span was stored.
        return it == null ? -1L : it;
    }

    @Override
    @Nullable
    public List getSessionSpans(@NotNull String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        Object left;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = this.getDatabase();
            String table = "apm_compose_spans";
            String selection = "session_id = ?";
            String[] selectionArgs = new String[]{sessionId};
            String[] columns = null;
            // Null columns select every column, and no ordering is requested, so rows come back in
            // whatever order the query yields.
            Cursor cursor = database.query(table, columns, selection, selectionArgs, (String) null, (String) null, (String) null);
            List spans;
            try {
                spans = (List) this.cursorParser.parse(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            left = spans;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            left = ResultKt.createFailure(e);
        }

        Throwable throwable = left instanceof Result.Failure ? ((Result.Failure) left).exception : null;
        if (throwable != null) {
            this.logError(throwable);
        }

        Object result = left instanceof Result.Failure ? null : left;
        // Returns null on failure, or else whatever list the parser produced;
        // ComposeSpansManagerImpl turns null into an empty list.
        return (List) result;
    }

    @Override
    public void deleteAllSpans() {

        Object left;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = this.getDatabase();
            String table = "apm_compose_spans";
            String whereClause = null;
            String[] whereArgs = null;
            // A null where clause and null arguments delete every row in the table; the deleted
            // count is discarded.
            left = database.delete(table, whereClause, whereArgs);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            left = ResultKt.createFailure(e);
        }

        Throwable throwable = left instanceof Result.Failure ? ((Result.Failure) left).exception : null;
        if (throwable != null) {
            this.logError(throwable);
        }
    }

    @Override
    public void trimSpans(int limit) {

        Object left;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = this.getDatabase();
            String table = "apm_compose_spans";
            // Applies the same newest-first rule as trimSessionSpans but across all sessions: with
            // 1200 rows and limit 1000, the 200 lowest span_ids are deleted whatever session they
            // belong to.
            String selection = "span_id NOT IN (SELECT span_id FROM apm_compose_spans ORDER BY span_id DESC  LIMIT ?)";
            String[] selectionArgs = new String[]{String.valueOf(limit)};
            left = database.delete(table, selection, selectionArgs);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            left = ResultKt.createFailure(e);
        }

        Throwable throwable = left instanceof Result.Failure ? ((Result.Failure) left).exception : null;
        if (throwable != null) {
            this.logError(throwable);
        }
    }
}
