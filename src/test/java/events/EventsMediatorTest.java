package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import android.app.Activity;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The in-house pipeline: events are batched and POSTed to the events endpoint, a local server here. */
@RunWith(RobolectricTestRunner.class)
public class EventsMediatorTest {
    private HttpServer server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<Integer> statuses = new LinkedBlockingQueue<>();
    /** A status that holds its request until released, then answers 200. */
    private static final int HELD = 0;
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Integer status = statuses.poll();
            if (status != null && status == HELD) {
                try {
                    release.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            int code = status == null || status == HELD ? 200 : status;
            byte[] body = (code == 200 ? "Success" : "Server error").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // a held request does not keep the next ones waiting
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
    }

    private EventsMediator mediator(int batchSize, long interval) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        GlobalPropsConfig config = new GlobalPropsConfig(false, false, false, new BatchConfig(batchSize, interval), new BatchConfig(0, 30_000L));
        return new EventsMediator(new HttpEventsRepository(url, null, new okhttp3.OkHttpClient()), new GlobalPropsManager(), () -> config);
    }

    /** Sends the event and waits until it stands in the mediator's batch: the batch's live list. */
    private static Collection<?> waitingAfterSending(EventsMediator mediator, String name) throws Exception {
        mediator.sendEvent(event(name));
        return filled(mediator, "entries");
    }

    /** Waits until the mediator's queue named holds an event: the queue's live list. */
    private static Collection<?> filled(EventsMediator mediator, String queue) throws Exception {
        Field field = EventsMediator.class.getDeclaredField(queue);
        field.setAccessible(true);
        Collection<?> waiting = (Collection<?>) field.get(mediator);
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && waiting.isEmpty(); ) {
            Thread.sleep(10);
        }
        return waiting;
    }

    /** Collects the batches the server gets from now until one holds the text. */
    private void receiveUntil(java.util.List<String> batches, String text) throws Exception {
        int from = batches.size();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (batches.size() == from || !batches.get(batches.size() - 1).contains(text)); ) {
            String batch = received.poll(500, TimeUnit.MILLISECONDS);
            if (batch != null) batches.add(batch);
        }
    }

    private static Event event(String name) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "home");
        return new Event(name, props, "", false);
    }

    @Test
    public void eventsGoOutAsOneBatchWhenTheBatchIsFull() throws Exception {
        // no timed flush within the test: only the full batch sends
        EventsMediator mediator = mediator(2, 600_000L);
        mediator.sendEvent(event("LeagueJoinClicked"));
        mediator.sendEvent(event("GroupUnmuted"));

        String batch = received.poll(60, TimeUnit.SECONDS);
        assertNotNull("no batch reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"LeagueJoinClicked\"") && batch.contains("\"eventName\":\"GroupUnmuted\""));
        assertTrue(batch, batch.contains("\"screen\":\"home\""));
        assertEquals(null, received.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aBatchTheServerRefusesIsSentAgainAfterTheNextSuccess() throws Exception {
        statuses.add(500);
        EventsMediator mediator = mediator(2, 300L);
        mediator.sendEvent(event("First"));
        mediator.sendEvent(event("Second"));
        String refused = received.poll(60, TimeUnit.SECONDS);
        assertNotNull(refused);
        // the refused events must be back in the mediator's fail queue before the next batch succeeds
        Field failed = EventsMediator.class.getDeclaredField("failQueue");
        failed.setAccessible(true);
        Collection<?> failQueue = (Collection<?>) failed.get(mediator);
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && failQueue.isEmpty(); ) {
            Thread.sleep(10);
        }

        mediator.sendEvent(event("Third"));
        mediator.sendEvent(event("Fourth"));

        // the refused events went back to the queue and leave with a later batch (which one
        // depends on when the timed flush runs)
        StringBuilder later = new StringBuilder();
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !(later.indexOf("\"First\"") >= 0
                && later.indexOf("\"Second\"") >= 0 && later.indexOf("\"Third\"") >= 0
                && later.indexOf("\"Fourth\"") >= 0)) {
            String batch = received.poll(500, TimeUnit.MILLISECONDS);
            if (batch != null) later.append(batch);
        }
        assertTrue("the refused events were dropped: " + later, later.indexOf("\"eventName\":\"First\"") >= 0
                && later.indexOf("\"eventName\":\"Second\"") >= 0);
        assertTrue(later.toString(), later.indexOf("\"eventName\":\"Third\"") >= 0
                && later.indexOf("\"eventName\":\"Fourth\"") >= 0);
    }

    @Test
    public void goingToTheBackgroundSendsTheWaitingEvents() throws Exception {
        // as from JS: the pipeline is made while the app's activity is shown
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        EventsMediator mediator = mediatorOn(storeOnServer());
        // the event is in the batch before the app leaves
        waitingAfterSending(mediator, "MatchViewed");

        shown.pause().stop();

        String batch = received.poll(60, TimeUnit.SECONDS);
        assertNotNull("the waiting batch was not sent when the app went to the background", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"MatchViewed\""));
    }

    /**
     * The app leaves while the stored queue's lock is held (as while an event is filtered): the
     * waiting events are sent and written to the store, so a batch the server refuses goes out
     * again from the store at the next start.
     */
    @Test
    public void aBatchRefusedAsTheAppLeavesIsSentAgainAfterARestart() throws Exception {
        statuses.add(500);
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        HttpEventsRepository store = storeOnServer();
        EventsMediator mediator = mediatorOn(store);
        Collection<?> waiting = waitingAfterSending(mediator, "MatchViewed");
        Field lockField = EventsMediator.class.getDeclaredField("mutex");
        lockField.setAccessible(true);
        kotlinx.coroutines.sync.Mutex lock = (kotlinx.coroutines.sync.Mutex) lockField.get(mediator);
        assertTrue(lock.tryLock(null));

        shown.pause().stop();
        // the batch is taken for sending before the lock is free again
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !waiting.isEmpty(); ) {
            Thread.sleep(10);
        }
        lock.unlock(null);
        String refused = received.poll(60, TimeUnit.SECONDS);
        assertTrue(String.valueOf(refused), refused != null && refused.contains("\"eventName\":\"MatchViewed\""));

        // the next start reads the store
        GlobalPropsConfig stored = new GlobalPropsConfig(false, true, false, new BatchConfig(10, 300L), new BatchConfig(0, 600_000L));
        new EventsMediator(store, new GlobalPropsManager(), () -> stored);
        String again = received.poll(60, TimeUnit.SECONDS);
        assertTrue("the refused event was not kept for the next start: " + again,
                again != null && again.contains("\"eventName\":\"MatchViewed\""));
    }

    /** How many times the server got the id of the event named: each event's id goes out once. */
    private static int timesSent(Iterable<String> batches, String name) {
        Pattern id = Pattern.compile("\\{\"eventName\":\"" + name + "\",\"props\":\\{[^}]*\"_pluggerEventId\":\"([^\"]+)\"");
        java.util.Map<String, Integer> counts = new HashMap<>();
        for (String batch : batches) {
            for (Matcher m = id.matcher(batch); m.find(); ) counts.merge(m.group(1), 1, Integer::sum);
        }
        assertEquals(counts.toString(), 1, counts.size());
        return counts.values().iterator().next();
    }

    /** The app's events store, sending to this test's server. */
    private HttpEventsRepository storeOnServer() {
        return new HttpEventsRepository("http://127.0.0.1:" + server.getAddress().getPort(),
                RuntimeEnvironment.getApplication(), new okhttp3.OkHttpClient());
    }

    /** A mediator sending batches of ten through the store, with no timed flush meanwhile. */
    private static EventsMediator mediatorOn(HttpEventsRepository store) {
        GlobalPropsConfig config = new GlobalPropsConfig(false, false, false, new BatchConfig(10, 600_000L), new BatchConfig(0, 600_000L));
        return new EventsMediator(store, new GlobalPropsManager(), () -> config);
    }

    /**
     * The app comes back while the batch it sent on leaving is still on its way: the stored copy of
     * that batch is not read back and sent a second time.
     */
    @Test
    public void aBatchStillSendingWhenTheAppReturnsGoesOutOnce() throws Exception {
        statuses.add(HELD);
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        EventsMediator mediator = mediatorOn(storeOnServer());
        waitingAfterSending(mediator, "MatchViewed");
        shown.pause().stop();
        java.util.List<String> batches = new java.util.ArrayList<>();
        batches.add(received.poll(60, TimeUnit.SECONDS));

        // back while the server holds the batch; the next leave sends what is waiting then
        ActivityController<Activity> back = Robolectric.buildActivity(Activity.class).setup();
        waitingAfterSending(mediator, "Marker");
        back.pause().stop();
        receiveUntil(batches, "\"Marker\"");
        release.countDown();
        assertEquals(String.join("\n", batches), 1, timesSent(batches, "MatchViewed"));
    }

    /**
     * The batch sent on leaving is refused: it stays in the store and among the failed events, and
     * goes out once after the app is back, not once from each.
     */
    @Test
    public void aBatchRefusedAsTheAppLeavesIsAcceptedOnceAfterItReturns() throws Exception {
        statuses.add(500);
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        EventsMediator mediator = mediatorOn(storeOnServer());
        waitingAfterSending(mediator, "MatchViewed");
        shown.pause().stop();
        assertNotNull(received.poll(60, TimeUnit.SECONDS));
        filled(mediator, "failQueue");

        // back and away: the waiting batch is accepted, and the failed events wait for the next
        ActivityController<Activity> back = Robolectric.buildActivity(Activity.class).setup();
        waitingAfterSending(mediator, "Marker");
        back.pause().stop();
        java.util.List<String> accepted = new java.util.ArrayList<>();
        receiveUntil(accepted, "\"Marker\"");
        filled(mediator, "entries");
        ActivityController<Activity> again = Robolectric.buildActivity(Activity.class).setup();
        again.pause().stop();
        receiveUntil(accepted, "\"MatchViewed\"");
        assertEquals(String.join("\n", accepted), 1, timesSent(accepted, "MatchViewed"));
    }

    /** The waiting events the store holds (those written while the client config was not known). */
    private static java.util.List<?> storedWaiting(HttpEventsRepository store) throws Exception {
        return (java.util.List<?>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, next) -> store.fetchUnfilteredEvents(scope, java.util.Collections.emptyList(), next));
    }

    /**
     * An event waits for the client config and is written to the store as the app leaves; once the
     * config comes and the event is sent on, its stored row goes, or each return read it back and
     * sent it again.
     */
    @Test
    public void aWaitingEventSentOnceTheConfigComesLeavesTheStore() throws Exception {
        CountDownLatch configured = new CountDownLatch(1);
        server.createContext("/client-config", exchange -> {
            try {
                configured.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        HttpEventsRepository store = storeOnServer();
        GlobalPropsConfig config = new GlobalPropsConfig(true, true, false, new BatchConfig(10, 600_000L), new BatchConfig(0, 600_000L));
        try {
            EventsMediator mediator = new EventsMediator(store, new GlobalPropsManager(), () -> config);
            mediator.sendEvent(event("MatchViewed"));
            filled(mediator, "waitQueue");
            shown.pause().stop();
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && storedWaiting(store).isEmpty(); ) {
                Thread.sleep(10);
            }
            assertEquals(1, storedWaiting(store).size());

            configured.countDown();
            filled(mediator, "entries");
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !storedWaiting(store).isEmpty(); ) {
                Thread.sleep(10);
            }
            assertEquals(java.util.Collections.emptyList(), storedWaiting(store));
        } finally {
            configured.countDown();
            EventFilterConfig.INSTANCE.setConfigLoaded(false);
            EventFilterConfig.INSTANCE.setDestinations(java.util.Collections.emptyList());
            EventFilterConfig.INSTANCE.setFilters(java.util.Collections.emptyList());
        }
    }
}
