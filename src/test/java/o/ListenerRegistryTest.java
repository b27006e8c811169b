/*
 * Registers a key, parks a fetch on it while no value exists yet, then resolves the key with a
 * map; the promise must receive that map written as JSON, here {"id":7}, and the registry must be
 * empty afterwards.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.PromiseImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fetch made before the value arrives waits on the registered key and gets the value's JSON. */
@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {
    @After
    public void tearDown() {
        // The registry is static, so each test clears it to keep a parked fetch from reaching the
        // next test.
        ListenerRegistry.clear();
    }

    @Test
    public void parkedFetchIsResolvedWithTheValueThatArrivesLater() {
        List<Object> answers = new ArrayList<>();
        ListenerRegistry.register("team");
        ListenerRegistry.fetch("team", new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        assertTrue(answers.isEmpty());

        ListenerRegistry.resolve("team", Collections.singletonMap("id", 7));

        assertEquals(Collections.singletonList("{\"id\":7}"), answers);
        assertTrue(ListenerRegistry.isEmpty());
    }
}
