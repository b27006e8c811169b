/*
 * Inflates the two suggested-profile row layouts under Robolectric, binds a RecommendedProfileItem
 * through each row's generated binding class and reads the bound views back. One anonymous
 * ProfileItemCallback stores the item each of its two methods receives in clicked or actioned, so
 * a test can compare that item by identity after a tap. The item helper builds the same profile
 * every time and varies only its user type. The third test uses this to bind one row twice and
 * compare it with a row bound once.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list's suggested-profile rows show a recommended profile and pass taps to its handler. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedProfileRowBindingTest {
    private RecommendedProfileItem clicked;
    private RecommendedProfileItem actioned;

    private final ProfileItemCallback handler = new ProfileItemCallback() {
        @Override
        public void onProfileClick(RecommendedProfileItem recommendedProfile) {
            clicked = recommendedProfile;
        }

        @Override
        public void onProfileItemAction(RecommendedProfileItem item) {
            actioned = item;
        }
    };

    private RecommendedProfileItem item(UserType userType) {
        // The follow input takes the same user type as the item, so the NORMAL and CELEBRITY cases
        // differ in both objects.
        FollowUnFollowInputData follow = new FollowUnFollowInputData(
                new UserConnection("7", SocialHelper.ConnectionStatus.FOLLOW), "RaviXI", "chat_list", 0, 7, userType, true, null);
        return new RecommendedProfileItem(7, "Ravi", userType, null, "RaviXI", "Follows 3 of your friends", "Cricketer",
                handler, follow, null, "1", "chat", "chat_list", false, 0);
    }

    private View inflate(int layout) {
        // Passing a parent with attachToRoot false gives the row its layout params from the parent
        // without adding it to the FrameLayout.
        return LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(layout, new FrameLayout(RuntimeEnvironment.getApplication()), false);
    }

    @Test
    public void reasonRowShowsProfileAndPassesTap() {
        View row = inflate(R.layout.adapter_chat_list_suggested_people_with_reason);
        ProfileBindingImpl binding = new ProfileBindingImpl(null, row);
        RecommendedProfileItem item = item(UserType.NORMAL);
        binding.setVariable(62, item);
        // executePendingBindings applies the variable at once; without it, the views would keep
        // their inflated text when the assertions read them.
        binding.executePendingBindings();

        assertEquals("Ravi", binding.nameText.getText().toString());
        assertEquals(View.VISIBLE, binding.nameText.getVisibility());
        assertEquals("RaviXI", binding.infoText.getText().toString());
        assertEquals("Follows 3 of your friends", binding.descriptionText.getText().toString());
        // The tap goes to the row root, and the handler must receive the very object that was
        // bound.
        row.performClick();
        assertSame(item, clicked);
    }

    @Test
    public void compactRowShowsCelebrityLabelAndPassesAction() {
        View row = inflate(R.layout.adapter_chat_list_suggested_people_without_reason);
        ProfileCompactBindingImpl binding = new ProfileCompactBindingImpl(null, row);
        RecommendedProfileItem item = item(UserType.CELEBRITY);
        binding.setVariable(62, item);
        binding.executePendingBindings();

        // For a CELEBRITY user the compact row's info line shows the item's category text, where
        // the reason row for a NORMAL user shows the team name.
        assertEquals("Cricketer", binding.infoText.getText().toString());
        // Here the action view, not the row, routes the tap to onProfileItemAction.
        binding.actionView.performClick();
        assertSame(item, actioned);
    }

    /** A row that showed a celebrity's label, recycled for another user, sizes that user's team name as a fresh row does. */
    @Test
    public void aRecycledRowSizesTheTeamNameAsAFreshRow() {
        ProfileBindingImpl recycled = new ProfileBindingImpl(null, inflate(R.layout.adapter_chat_list_suggested_people_with_reason));
        // Binding a CELEBRITY item and then a NORMAL one into one binding copies what a list does
        // when it reuses a row.
        recycled.setVariable(62, item(UserType.CELEBRITY));
        recycled.executePendingBindings();
        recycled.setVariable(62, item(UserType.NORMAL));
        recycled.executePendingBindings();
        ProfileBindingImpl fresh = new ProfileBindingImpl(null, inflate(R.layout.adapter_chat_list_suggested_people_with_reason));
        fresh.setVariable(62, item(UserType.NORMAL));
        fresh.executePendingBindings();

        assertEquals("RaviXI", recycled.infoText.getText().toString());
        // A delta of 0 demands the same pixel size, so any size set for the celebrity case must be
        // undone when the row is bound again.
        assertEquals(fresh.infoText.getTextSize(), recycled.infoText.getTextSize(), 0f);
    }
}
