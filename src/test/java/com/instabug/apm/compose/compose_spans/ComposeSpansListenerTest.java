/*
 * Wires the compose span pipeline to a real database and checks what is stored for one session. A
 * session row is inserted first. The spans handler is built over a database handler whose lambdas
 * write and read composable names, and the listener reaches it through a SpanEventRepository. That
 * repository's mapper turns a model into a cache model only when the model is complete, so a
 * composable disposed before rendering stores nothing. The parser, the manager and the handler
 * share one ComposeTraceConfiguration, so parsed features and run-time toggles both decide what
 * the handler keeps and returns.
 */
package com.instabug.apm.compose.compose_spans;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurationParser;
import com.instabug.apm.compose.compose_spans.configuration.ComposeTraceConfiguration;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansManagerImpl;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.configuration.SharedPreferencePropertyFactory;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.LimitConstraintApplier;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A composable's phase callbacks make one span; once it has rendered, the span is stored under the
 * current APM session, within the per-session limit, and only while compose tracing is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeSpansListenerTest {

    @Test
    public void aRenderedComposableIsStoredUnderTheCurrentSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The database manager must be initialised before getInstance is used below.
        DatabaseManager.init(context);
        ContentValues session = new ContentValues();
        session.put("core_session_id", "core-1");
        // insert returns the new row id; its string form is the session id that the Session proxy
        // reports and that getSessionSpans is queried with.
        String sessionId = String.valueOf(DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, session));

        // The first lambda maps a (cache model, session id) pair to a row of name, spans JSON and
        // session id. The second reads every cursor row into a list of composable names, which is
        // what the assertions compare.
        ComposeSpansDatabaseHandler store = new ComposeSpansDatabaseHandler(DatabaseManager.getInstance(), pair -> {
            ComposeSpansCacheModel model = (ComposeSpansCacheModel) ((Pair) pair).getFirst();
            ContentValues values = new ContentValues();
            values.put("composable_name", model.getName());
            values.put("spans", model.getSpansJsonString());
            values.put("session_id", (String) ((Pair) pair).getSecond());
            return values;
        }, cursor -> {
            List<String> names = new ArrayList<>();
            while (((Cursor) cursor).moveToNext()) {
                names.add(((Cursor) cursor).getString(((Cursor) cursor).getColumnIndex("composable_name")));
            }
            return names;
        }, new com.instabug.apm.logger.internal.a(null));
        // The constraint applier returns every value unchanged, so the parsed limit of 1 applies
        // as is. Both property factories read the same "apm" shared preferences file.
        ComposeTraceConfiguration config = new ComposeTraceConfiguration(apmOn(), new LimitConstraintApplier() {
            @Override
            public long applyConstraints(long value) {
                return value;
            }

            @Override
            public int applyConstraints(int value) {
                return value;
            }
        }, properties(context), properties(context));
        // The second argument is a proxy that answers null to every call, because proxy() is given
        // a null answer.
        ComposeSpansManagerImpl handler = new ComposeSpansManagerImpl(store,
                proxy(com.instabug.apm.cache.handler.session.c.class, null),
                config, new com.instabug.apm.logger.internal.a(apmOn()));
        // getId on this proxy returns the inserted row id.
        Session current = proxy(Session.class, sessionId);
        // The session handler proxy answers its no-argument c() with the current session. The
        // mapper yields a cache model with "[]" spans only for complete models, and the last
        // lambda passes names through unchanged.
        ComposeSpansListener listener = new ComposeSpansListener(new SpanEventRepository(handler,
                proxy(com.instabug.apm.handler.session.c.class, current),
                model -> ((ComposeSpansModel) model).isComplete()
                        ? new ComposeSpansCacheModel(((ComposeSpansModel) model).getComposableName(), "[]") : null,
                name -> name));

        // The features response turns tracing on, one span kept per session.
        ComposeSpansConfigurationParser parser = new ComposeSpansConfigurationParser(config);
        // Tracing is enabled with limit_per_request 1, so at most one span is kept per session.
        parser.parse(new JSONObject("{\"composables\":{\"enabled\":true,\"limit_per_request\":1}}"));
        compose(listener, 7, "Row");
        // Column is disposed without ever rendering, so only Row is expected to be stored.
        listener.onCompositionStarted(8, "Column", new EventTimeMetricCapture(), true);
        listener.onDispose(8, "Column", new EventTimeMetricCapture());
        assertEquals(List.of("Row"), handler.getSessionSpans(sessionId));
        // Box is rendered in the same session as Row, and with a limit of 1 the newer Box is the
        // one expected to remain.
        compose(listener, 9, "Box");
        assertEquals(List.of("Box"), handler.getSessionSpans(sessionId));

        // Turning spans off at run time drops what was kept; a response without the feature stops storing.
        new ComposeSpansManager(apmOn(), Runnable::run, () -> listener, config, handler).setEnabled(false);
        assertEquals(List.of(), handler.getSessionSpans(sessionId));
        // A response with enabled false means the Text span composed afterwards is expected not to
        // be stored.
        parser.parse(new JSONObject("{\"composables\":{\"enabled\":false}}"));
        compose(listener, 10, "Text");
        assertEquals(List.of(), handler.getSessionSpans(sessionId));
    }

    /**
     * Sends all six phase callbacks in order (composition, measure and layout, rendering, each
     * started then ended), which the assertions show is enough for the span to be stored.
     */
    private static void compose(ComposeSpansListener listener, int id, String name) {
        listener.onCompositionStarted(id, name, new EventTimeMetricCapture(), true);
        listener.onCompositionEnded(id, name, new EventTimeMetricCapture());
        listener.onMeasuringAndLayoutStarted(id, name, new EventTimeMetricCapture());
        listener.onMeasuringAndLayoutEnded(id, name, new EventTimeMetricCapture());
        listener.onRenderingStarted(id, name, new EventTimeMetricCapture());
        listener.onRenderingEnded(id, name, new EventTimeMetricCapture());
    }

    private static PreferencePropertyFactory properties(Context context) {
        return new SharedPreferencePropertyFactory(context.getSharedPreferences("apm", 0));
    }

    /**
     * The proxy answers true to any boolean method, 0 or 0L to int or long methods, and null to
     * all others.
     */
    private static com.instabug.apm.configuration.c apmOn() {
        return (com.instabug.apm.configuration.c) Proxy.newProxyInstance(ComposeSpansListenerTest.class.getClassLoader(),
                new Class<?>[]{com.instabug.apm.configuration.c.class},
                (p, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == long.class ? (Object) 0L : null);
    }

    /** The session's id for Session, the current session for the session handler, nothing else. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        // The answer is returned only for a no-argument getId or c; every other call returns null.
        return (T) Proxy.newProxyInstance(ComposeSpansListenerTest.class.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> (method.getName().equals("getId") || method.getName().equals("c"))
                        && (args == null || args.length == 0) ? answer : null);
    }
}
