package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;

import common.ResourceProvider;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The recommended-profiles section loads the users the backend recommends on the feed and opens a profile. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedProfilePresenterTest {
    private final List<FlowState> flowStates = new ArrayList<>();
    private BackendStandIn backend;
    private Disposable view;
    private int adapterSets;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
    }

    @After
    public void tearDown() {
        if (view != null) view.dispose();
        System.clearProperty("d11.baseUrl");
        backend.stop();
        RxJavaPlugins.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadsTheFeedsRecommendationsAndOpensAProfile() throws Exception {
        backend.addRecommendedUser("FEED", 301, "guid-301", "Kings XI", "https://img/301.png", "NOT_CONNECTED", 740,
                "Plays  the same\ncontests");
        backend.addRecommendedUser("FEED", 302, "guid-302", "Night Owls", "https://img/302.png", "FOLLOW", null,
                "Follows you");
        ApolloClient apollo = ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl())
                .okHttpClient(new OkHttpClient()).build();
        SocialFeatureImpl social = new SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo,
                DreamApplication.getInstance().getSettings());
        RecommendedProfilePresenter presenter = new RecommendedProfilePresenter(
                new RecommendedProfilePresenter.RecommendedProfileListener() {
                    @Override
                    public void messageButtonClick(RecommendedProfileItem item, String sourceName) {
                    }

                    @Override
                    public void startRnRecommendedProfileFlow(String sourceName, String position) {
                    }

                    @Override
                    public void setProfileAdapter() {
                        adapterSets++;
                    }
                }, new ResourceProvider(RuntimeEnvironment.getApplication()), social);
        presenter.onStart();
        view = presenter.onResume(event -> { }, flowStates::add);
        RecommendedProfileVM page = (RecommendedProfileVM) presenter.getPageVM();

        presenter.loadRecommendedProfiles();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getProfiles().isEmpty());

        presenter.enableProfileLoading(true);
        await(() -> page.getProfiles().size() == 2);
        assertEquals(1, adapterSets);
        assertTrue(page.getSectionVisible().get());
        assertFalse(page.getShowMore().get());

        RecommendedProfileItem first = page.getProfiles().get(0);
        assertEquals("Kings XI", first.getName());
        assertEquals("Skill score 740", first.getDescription());
        assertEquals("Plays the same contests", first.getSubDescription());
        assertEquals(SocialHelper.ConnectionStatus.NOT_CONNECTED,
                first.getFollowInputData().getSocialConnectionData().getConnectionStatus());
        RecommendedProfileItem second = page.getProfiles().get(1);
        assertEquals("No skill score yet", second.getDescription());
        assertEquals(SocialHelper.ConnectionStatus.FOLLOW,
                second.getFollowInputData().getSocialConnectionData().getConnectionStatus());

        presenter.onProfileClick(second);
        await(() -> !flowStates.isEmpty());
        ProfileHolderFlowState profile = (ProfileHolderFlowState) flowStates.get(0);
        assertEquals(Integer.valueOf(302), profile.getUserId());
        assertEquals("guid-302", profile.getUserGuid());
        assertEquals(presenter.getSource(), profile.getReferrer());
    }
}
