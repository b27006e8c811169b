/*
 * Exercises the chat tab's promotions banner end to end. Each test starts a local backend, points
 * the app at it through the d11.baseUrl system property, binds a ChatListBannerVM to a
 * MyPromotionView, calls fetchPromotion, and pumps the main looper until the result lands. Clicks
 * on the pager's instantiated pages then show where each banner type goes: an external-browser
 * banner starts an ACTION_VIEW intent, while in-app and deep-link banners hand a FlowState to the
 * view model's flow callback.
 */
package com.app.dream11.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;


import java.util.ArrayList;
import java.util.List;

import o.AuthTokens;
import o.PromotionViewBindingImpl;
import o.UserSessionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The chat tab's promotions banner: its banners loaded from the backend, and where a click goes. */
@RunWith(RobolectricTestRunner.class)
public class MyPromotionViewTest {
    /**
     * Serves the promotions each test adds and records the Authorization header of each query.
     */
    private BackendStandIn backend;
    private Activity activity;
    /**
     * Collects every FlowState the view model passes to its flow callback, in click order.
     */
    private final List<FlowState> flows = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The base URL property sends the app's requests to this backend, and tearDown clears it.
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        // The promotions are added under the key cricket, so this setting is set to the same value
        // before they are fetched.
        DreamApplication.getInstance().getSettings().putString("site_key", "cricket");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // the app's screens are on a Material theme, which the error snackbar needs
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("d11.baseUrl");
        backend.stop();
        o.GlideTagReset.reset();
    }

    /**
     * Kept in a field so a test can run executePendingBindings again once the data has arrived.
     */
    private PromotionViewBindingImpl binding;

    /** The chat list's banner row: its binding hands the view model to the banner. */
    private MyPromotionView bannerFor(ChatListBannerVM vm) {
        MyPromotionView view = new MyPromotionView(activity);
        // The generated binding finds existing views by these tags, the root's layout tag and
        // binding_1, rather than inflating new ones.
        view.setTag("binding_1");
        FrameLayout root = new FrameLayout(activity);
        root.setTag("layout/adapter_chat_list_banner_0");
        root.addView(view);
        activity.setContentView(root);
        binding = new PromotionViewBindingImpl(null, root);
        binding.setViewModel(vm);
        // Binds now, so the view model reaches the banner before any fetch.
        binding.executePendingBindings();
        return view;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for at most 60 seconds: idling the main looper runs posted results, and the short
        // sleep gives the network thread time. A timeout returns without failing, so callers
        // assert afterwards.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The user's banners are asked for on the app's API client, with the signed-in user's token. */
    @Test
    public void chatBannersLoadAndAClickOpensTheirPage() throws Exception {
        // The saved token is what the client sends, checked below as Bearer token-9.
        new UserSessionStore(activity).saveAuth(new AuthTokens("token-9", "refresh-9"));
        // Two CHAT_BANNER promotions and one LEAGUE_BANNER are added, and only the two chat ones
        // should reach the pager.
        backend.addPromotion("cricket", 7, "CHAT_BANNER", "SMALL", "Mega contest", "EXTERNAL_BROWSER",
                "https://promo.example/mega", "https://cdn.example/mega.png");
        backend.addPromotion("cricket", 8, "CHAT_BANNER", "SMALL", "Invite friends", "INTERNAL_BROWSER",
                "https://promo.example/invite", "https://cdn.example/invite.png");
        backend.addPromotion("cricket", 9, "LEAGUE_BANNER", "SMALL", "League", "INTERNAL_BROWSER",
                "https://promo.example/league", "https://cdn.example/league.png");
        // flows::add makes each flow the banner requests land in flows.
        ChatListBannerVM vm = new ChatListBannerVM(true, flows::add, 3000);
        MyPromotionView view = bannerFor(vm);

        vm.fetchPromotion(false);
        waitFor(() -> Boolean.TRUE.equals(vm.getPromotionVisibility().get()));

        // only the chat banners come, one page and one indicator tab each
        assertTrue(vm.getPromotionVisibility().get());
        assertEquals(2, view.getOffersViewPager().getRealCount());
        assertEquals(2, view.getPageIndicator().getTabCount());
        assertEquals(View.GONE, view.getShimmerFrameLayout().getVisibility());
        // Rebinding applies the now true visibility to the view itself.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Bearer token-9", backend.authorization("MyPromotionsQuery"));

        FrameLayout pages = new FrameLayout(activity);
        // an external banner opens its page outside the app
        ((View) view.getOffersViewPager().getAdapter().instantiateItem(pages, 0)).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://promo.example/mega", opened.getDataString());
        assertTrue(flows.isEmpty());

        // an in-app banner asks the screen for the web page flow
        ((View) view.getOffersViewPager().getAdapter().instantiateItem(pages, 1)).performClick();
        // Page 1, the INTERNAL_BROWSER banner, yields one WEBVIEW flow carrying its link as url.
        assertEquals(1, flows.size());
        assertEquals(FlowStates.WEBVIEW, flows.get(0).getFlowState());
        assertEquals("https://promo.example/invite", flows.get(0).getString("url"));
    }

    /** A banner of neither browser type links into the app: a click opens the screen its link names, with its query. */
    @Test
    public void anInAppLinkBannerOpensTheScreenItNames() throws Exception {
        // A DEEPLINK banner: the find_people path leads to FIND_PEOPLE, and the query parameter
        // source=banner becomes the flow's source extra.
        backend.addPromotion("cricket", 10, "CHAT_BANNER", "SMALL", "Find friends", "DEEPLINK",
                "https://www.sampleapp.example/find_people?source=banner", "https://cdn.example/find.png");
        ChatListBannerVM vm = new ChatListBannerVM(true, flows::add, 3000);
        MyPromotionView view = bannerFor(vm);
        vm.fetchPromotion(false);
        waitFor(() -> Boolean.TRUE.equals(vm.getPromotionVisibility().get()));

        ((View) view.getOffersViewPager().getAdapter().instantiateItem(new FrameLayout(activity), 0)).performClick();

        assertEquals(FlowStates.FIND_PEOPLE, flows.get(0).getFlowState());
        assertEquals("banner", flows.get(0).getString("source"));
    }

    @Test
    public void aFailedLoadHidesTheBanner() throws Exception {
        // nothing listens any more where the banner's backend should be
        BackendStandIn gone = new BackendStandIn().start();
        // The URL of a backend that is started and then stopped points at an address where nothing
        // listens, so the fetch fails.
        System.setProperty("d11.baseUrl", gone.baseUrl());
        gone.stop();
        ChatListBannerVM vm = new ChatListBannerVM(true, flows::add, 3000);
        MyPromotionView view = bannerFor(vm);
        boolean[] done = {false};
        // Forwards completion to the view model and raises done, since a visibility that stays
        // false cannot end the wait.
        view.setPromotionListner((isEmpty, isLoaded) -> {
            vm.getPromotionListener().onPromotionFetchComplete(isEmpty, isLoaded);
            done[0] = true;
        });
        vm.fetchPromotion(false);
        waitFor(() -> done[0]);

        assertTrue(done[0]);
        // A failed load leaves the banner hidden and stops the shimmer.
        assertFalse(vm.getPromotionVisibility().get());
        assertEquals(View.GONE, view.getShimmerFrameLayout().getVisibility());
    }
}
