/*
 * Tests ErrorHandler and what a session-expired logout does. One test points the app's network
 * client at a local server that answers 401 and expects an ActionDialog on the home screen. Others
 * check that logoutAndNavigate clears the stored session, starts ReactHomeActivity at
 * LOGIN_SELECTION in a cleared task, and removes the user's chat notifications. A last test checks
 * that toErrorModel reads the code, title and text from an error body and takes the HTTP status
 * from the response. The handler keeps a dialog and the current activity, and chat history is
 * stored, so the setup and teardown reset each of them.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.chat.ChatNotificationHelper;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;

import o.AuthTokens;
import o.NetworkClientFactory;
import o.NetworkInfrastructure;
import o.UserSessionStore;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The session-expired logout: the stored session goes, and login selection opens in a new task. A
 * failed API call's error body gives the error the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    // the chats' notification history is kept in a store that outlives a test
    @Before
    @After
    public void clearStoredChats() {
        // Runs both before and after each test, so a chat left over from any run can't change a
        // notification count.
        ChatNotificationHelper.clearNotifications(DreamApplication.getInstance());
    }

    private HttpServer server;

    @After
    public void stopServer() {
        // Removes the base-URL override the server test sets, so later tests use their usual
        // address.
        System.clearProperty("d11.baseUrl");
        if (server != null) server.stop(0);
        // the dialog and the screen it was shown on are kept by the handler; the logout lets the dialog go
        ErrorHandler.getInstance().logoutAndNavigate(Robolectric.buildActivity(Activity.class).setup().get(), new LogoutHelper());
        // Drops the activity the handler still holds after the logout above.
        ErrorHandler.getInstance().setCurrentActivity(null);
    }

    @Test
    public void aCallWhoseSessionCantBeRenewedShowsSessionExpiredOnTheScreen() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reads the request body before answering, then answers every path with 401 and no
            // body.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("d11.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        // Saves tokens so there is a logged-in session for the client to try to renew.
        DreamApplication.getAppComponent().getUserComponent().getUserSession().saveAuth(new AuthTokens("access", "refresh"));
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        NetworkModule module = new NetworkModule(home.getApplication(), DreamApplication.getInstance().getAppDataProvider().getEventData());
        // The client is built with the home activity, which is where the dialog is expected to
        // appear.
        NetworkClientFactory.NetworkClient client = module.networkClient(module.getDeviceInfo(home), new NetworkInfrastructure(home));
        HttpInterface api = module.getHttpInterface(() -> module.getRetrofit(() -> client));

        // The local server never sends 403, so this code comes from the client's handling of the
        // refused session, not straight from the server.
        assertEquals(403, api.init().execute().code());
        // Runs the main-looper work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActionDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sessionExpiryLogsOutAndOpensLoginSelection() {
        UserSessionStore session = DreamApplication.getAppComponent().getUserComponent().getUserSession();
        // Starts logged out, since the previous test's teardown logout cleared any session.
        assertFalse(session.isUserLoggedIn());
        session.saveAuth(new AuthTokens("access", "refresh"));
        assertTrue(session.isUserLoggedIn());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ErrorHandler.getInstance().logoutAndNavigate(activity, new LogoutHelper());

        assertFalse(session.isUserLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReactHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FlowStates.LOGIN_SELECTION, ((FlowState) next.getSerializableExtra("Flow_State")).getFlowState());
        // Masking the flags with FLAG_ACTIVITY_CLEAR_TASK gives a nonzero value only if that bit
        // is set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void sessionExpiryLogoutTakesTheUsersChatsOffTheTray() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        // An empty process list means ActivityManager reports no running app process during this
        // test.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        ChatNotificationHelper.makeChatNotification(app, chatPush("league_1", "Weekend League", "Team locked?"));
        ShadowNotificationManager tray = shadowOf(app.getSystemService(NotificationManager.class));
        // A single chat push gives exactly one tray entry, with no summary.
        assertEquals(1, tray.getAllNotifications().size());

        ErrorHandler.getInstance().logoutAndNavigate(Robolectric.buildActivity(Activity.class).setup().get(), new LogoutHelper());

        // the logged-out user's chats leave the tray, and the next user's first push stands alone (no summary)
        assertEquals(0, tray.getAllNotifications().size());
        ChatNotificationHelper.makeChatNotification(app, chatPush("office_2", "Office Pool", "Join tonight"));
        // After the logout one push gives one entry again, which shows that no group summary was
        // added.
        assertEquals(1, tray.getAllNotifications().size());
    }

    private static String chatPush(String channelUrl, String name, String text) throws Exception {
        // Builds the push as JSON text: channel, sender and message fields, with empty image URLs
        // and data.
        return new JSONObject()
                .put("channel", new JSONObject().put("channel_url", channelUrl).put("name", name).put("custom_type", "GROUP").put("cover_img_url", ""))
                .put("sender", new JSONObject().put("id", "77").put("name", "Rohit").put("profile_url", ""))
                .put("message_id", "1").put("message", text).put("custom_type", "").put("data", "")
                .toString();
    }

    @Test
    public void aFailedCallsErrorBodyGivesTheServersCodeTitleAndText() {
        String body = "{\"error\":{\"MsgCode\":\"MG0119\",\"MsgTitle\":\"Oops\",\"MsgText\":\"Try again soon\"}}";
        // Response.error builds a failed 500 response with the JSON body, and HttpException wraps
        // it as a failed call would.
        HttpException failure = new HttpException(Response.error(500,
                ResponseBody.create(body, MediaType.get("application/json"))));

        ErrorModel.Error error = ErrorHandler.getInstance().toErrorModel(failure).getError();

        assertEquals("MG0119", error.getMsgCode());
        assertEquals("Oops", error.getMsgTitle());
        assertEquals("Try again soon", error.getMsgText());
        // The HTTP code is not in the body; it comes from the 500 response status.
        assertEquals(500, error.getHttpCode());
    }
}
