/*
 * Checks that RecommendedProfilePresenter turns the users the backend recommends for FEED into
 * view-model items, and turns a profile click into a ProfileHolderFlowState. The presenter works
 * through a SocialFeatureImpl backed by the SocialBackend rule's server. It is started, its view
 * is subscribed through onResume, and loading stays off until enableProfileLoading(true) is
 * called. Results arrive asynchronously, so the test polls with SocialBackend.await.
 */
package o;

import static o.SocialBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState;
import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;

import common.ResourceProvider;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The recommended-profiles section loads the users the backend recommends on the feed and opens a profile. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedProfilePresenterTest {
    /**
     * Collects every flow state the presenter emits through onResume's second callback.
     */
    private final List<FlowState> flowStates = new ArrayList<>();
    @Rule
    public final SocialBackend server = new SocialBackend();
    private Disposable view;
    /**
     * Counts setProfileAdapter calls; one load must set the adapter exactly once.
     */
    private int adapterSets;

    @After
    public void tearDown() {
        // Disposes the view subscription so the presenter emits nothing into a finished test.
        if (view != null) view.dispose();
    }

    @Test
    public void loadsTheFeedsRecommendationsAndOpensAProfile() throws Exception {
        // The first user has score 740 and a description with a double space and a newline; the
        // second has a null score.
        server.backend.addRecommendedUser("FEED", 301, "guid-301", "Kings XI", "https://img/301.png", "NOT_CONNECTED", 740,
                "Plays  the same\ncontests");
        server.backend.addRecommendedUser("FEED", 302, "guid-302", "Night Owls", "https://img/302.png", "FOLLOW", null,
                "Follows you");
        SocialFeatureImpl social = server.social();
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

        // Before loading is enabled, a load request leaves the list empty even after all queued
        // main-looper work has run.
        presenter.loadRecommendedProfiles();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getProfiles().isEmpty());

        presenter.enableProfileLoading(true);
        // Enabling loading alone fetches both users; no second load call is made.
        await(() -> page.getProfiles().size() == 2);
        assertEquals(1, adapterSets);
        assertTrue(page.getSectionVisible().get());
        // With these two users the show-more flag stays false.
        assertFalse(page.getShowMore().get());

        RecommendedProfileItem first = page.getProfiles().get(0);
        assertEquals("Kings XI", first.getName());
        // Score 740 becomes "Skill score 740", and the double space and newline in the description
        // each collapse to a single space.
        assertEquals("Skill score 740", first.getDescription());
        assertEquals("Plays the same contests", first.getSubDescription());
        assertEquals(SocialHelper.ConnectionStatus.NOT_CONNECTED,
                first.getFollowInputData().getSocialConnectionData().getConnectionStatus());
        RecommendedProfileItem second = page.getProfiles().get(1);
        // A null score shows a fixed no-score text instead of a number.
        assertEquals("No skill score yet", second.getDescription());
        assertEquals(SocialHelper.ConnectionStatus.FOLLOW,
                second.getFollowInputData().getSocialConnectionData().getConnectionStatus());

        // Clicking the second profile emits a flow state carrying its id 302, its guid and the
        // presenter's source as referrer.
        presenter.onProfileClick(second);
        await(() -> !flowStates.isEmpty());
        ProfileHolderFlowState profile = (ProfileHolderFlowState) flowStates.get(0);
        assertEquals(Integer.valueOf(302), profile.getUserId());
        assertEquals("guid-302", profile.getUserGuid());
        assertEquals(presenter.getSource(), profile.getReferrer());
    }
}
