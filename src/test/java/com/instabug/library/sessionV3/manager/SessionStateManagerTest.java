/*
 * Subscribes to the core event bus, sets f.b holding a stub session on SessionStateManager, then
 * sets f.a.a, reading the current session back after each. Events may arrive on another thread, so
 * they are gathered in a copy-on-write list. That list is polled for up to 60 s before the
 * subscription is disposed and the event order checked.
 */
package com.instabug.library.sessionV3.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A session's state set on the manager is kept and announced to the SDK's core event bus. */
@RunWith(RobolectricTestRunner.class)
public class SessionStateManagerTest {

    @Test
    public void startAndFinishAreAnnounced() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        List<IBGSdkCoreEvent> events = new CopyOnWriteArrayList<>();
        IBGDisposable subscription = IBGCoreEventSubscriber.subscribe(events::add);
        // Only the stub's identity matters below, through assertSame; its getters just return
        // fixed values.
        Session session = new Session() {
            public String getId() { return "s1"; }
            public String getOs() { return "android"; }
            public String getUuid() { return "u1"; }
            public String getAppVersion() { return "1.0"; }
            public long getStartTimestampMicros() { return 1L; }
            public long getStartNanoTime() { return 1L; }
            public String getVersion() { return "V3"; }
        };

        SessionStateManager.INSTANCE.a(new f.b(session));
        // The no-argument a() returns the very instance held by the state set just before.
        assertSame(session, SessionStateManager.INSTANCE.a());
        SessionStateManager.INSTANCE.a(f.a.a);
        // Once f.a.a is set, no current session remains.
        assertNull(SessionStateManager.INSTANCE.a());

        long deadline = System.currentTimeMillis() + 60_000;
        // Polling stops once both events have arrived or the deadline passes.
        while (events.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        subscription.dispose();
        // Requiring exactly two events rules out extra announcements received before disposal.
        assertEquals(2, events.size());
        assertSame(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE, events.get(0));
        assertSame(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE, events.get(1));
    }
}
