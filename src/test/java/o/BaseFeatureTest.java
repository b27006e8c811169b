package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.NewEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.EventQueue;

/** The features' base over the app's services: its events and its error mapping. */
@RunWith(RobolectricTestRunner.class)
public class BaseFeatureTest {

    private static BaseFeature feature() {
        shadowOf(Looper.getMainLooper()).idle();
        return new BaseFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().accessor());
    }

    @Test
    public void aFeaturesEventGoesToTheInHouseQueueWithTheAppsContext() throws InterruptedException {
        BaseFeature feature = feature();

        feature.pushLogsDataHighway("ChatWindow", "channel not found");

        EventQueue queue = ServiceFactory.getInstance().eventServicesManager.get().getEventQueue();
        NewEvents sent = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && sent == null; ) {
            for (NewEvents event : queue.getQueued()) {
                if (event.getEventName().equals("ChatWindow")) sent = event;
            }
            if (sent == null) Thread.sleep(50);
        }
        assertTrue("the event did not reach the in-house queue: " + queue.getQueued(), sent != null);
        assertEquals("channel not found", sent.getPropertiesMap().get("log"));
        assertEquals("android", sent.getPropertiesMap().get("platform"));
    }

    @Test
    public void anErrorNoPolicyMatchesShowsTheServersMessage() {
        ErrorResponse response = feature().mapError(new ErrorModel("E42", "Team limit reached"));

        assertEquals(ErrorActionEnum.SHOW_ERROR_MESSAGE, response.getAction());
        assertEquals("Team limit reached", ((com.app.dream11.model.ErrorMessage) response.getPayload()).getMessage());
    }
}
