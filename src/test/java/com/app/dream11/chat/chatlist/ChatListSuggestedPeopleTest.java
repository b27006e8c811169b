/*
 * These tests check the chat list's suggested-people component under Robolectric, with a
 * SocialBackend rule serving the recommended users. Each test seeds the backend, installs
 * server.social() as the social feature, and then builds the component. The component is built
 * through data binding, inside the chat tab, or directly. Because the fetch runs asynchronously,
 * each test polls with await until the inner RecyclerView's adapter holds the expected number of
 * rows. tearDown undoes the process-wide state that each test sets up.
 */
package com.app.dream11.chat.chatlist;

import static o.SocialBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.model.ErrorModel;

import common.FeatureProvider;

import java.io.File;
import java.nio.file.Files;

import o.ProfileBindingImpl;
import o.ProfileCallback;
import o.SocialBackend;
import o.SuggestedPeopleBindingImpl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list's suggested people show the users the backend recommends as rows of its component. */
@RunWith(RobolectricTestRunner.class)
public class ChatListSuggestedPeopleTest {
    /**
     * The rule gives each test its own backend, and users are added to server.backend before any
     * component reads them.
     */
    @Rule
    public final SocialBackend server = new SocialBackend();

    @After
    public void tearDown() throws Exception {
        // Resets the Glide tag state shared across the process, so image loads started in one test
        // cannot affect views in the next.
        o.GlideTagReset.reset();
        // FeatureProvider is a singleton, so without this the next test's components would still
        // reach this test's backend.
        FeatureProvider.getInstance().setSocialFeature(null);
    }

    @Test
    public void recommendedProfilesShowAsRows() throws Exception {
        // Seeds one FEED recommendation with id 301, name "Kings XI", status NOT_CONNECTED and
        // score 740; the row asserts below read back the name and the score.
        server.backend.addRecommendedUser("FEED", 301, "guid-301", "Kings XI", "https://img/301.png", "NOT_CONNECTED", 740,
                "Plays the same contests");
        // This must come before the view model or component exists, since they reach the backend
        // through FeatureProvider.
        FeatureProvider.getInstance().setSocialFeature(server.social());
        // The layout gets a parent for its layout params but is not attached to it, so root is the
        // component itself, which the later cast relies on.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(
                R.layout.adapter_chat_list_suggested_people, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        SuggestedPeopleBindingImpl binding = new SuggestedPeopleBindingImpl(null, root);
        // The callback ignores warnings, errors and successes, because the test checks only what
        // the rows show.
        ChatListSuggestedPeopleVM vm = new ChatListSuggestedPeopleVM(new ProfileCallback() {
            @Override
            public void showWarningMessage(String message) {
            }

            @Override
            public void onError(ErrorModel message) {
            }

            @Override
            public void onSuccess(String message) {
            }
        });
        binding.setViewModel(vm);
        // Flushes the binding now rather than on a later frame, so the component has its view
        // model before the polling starts.
        binding.executePendingBindings();

        ChatListSuggestedPeopleComponent component = (ChatListSuggestedPeopleComponent) root;
        // Child 1 of the component is the RecyclerView of profiles.
        RecyclerView list = (RecyclerView) component.getChildAt(1);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The list is detached and never laid out, so it creates no view holders itself, and the
        // test creates and binds row 0 by hand.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ProfileBindingImpl profile = DataBindingUtil.getBinding(row.itemView);
        assertEquals("Kings XI", profile.nameText.getText().toString());
        // The score 740 is shown as "Skill score 740" in the description; the reason text does not
        // appear there.
        assertEquals("Skill score 740", profile.descriptionText.getText().toString());

        // A list size of 4 together with the find-contacts flag, once rebound, must switch row 0
        // to the layout without a reason and make child 0 visible.
        vm.getChatListSize().set(4);
        vm.getShouldShowFindContacts().set(true);
        binding.executePendingBindings();
        assertEquals(R.layout.adapter_chat_list_suggested_people_without_reason, adapter.getItemViewType(0));
        assertEquals(View.VISIBLE, component.getChildAt(0).getVisibility());
    }

    /** The chat tab of a user without chats shows its suggested people row with the users the backend recommends. */
    @Test
    public void theChatTabsSuggestedPeopleRowShowsTheRecommendedUsers() throws Exception {
        server.backend.addRecommendedUser("FEED", 303, "guid-303", "Royal Strikers", "https://img/303.png", "NOT_CONNECTED", 610,
                "Plays the same contests");
        FeatureProvider.getInstance().setSocialFeature(server.social());
        // Opens the chat tab through ChatListPresenterTest's helper with an empty chat list, so
        // the suggested-people row is one of the list's children.
        ChatListFragment fragment = ChatListPresenterTest.openChatTab("4111", 0, new java.util.ArrayList<>());
        RecyclerView chats = fragment.requireView().findViewById(R.id.rvChatGroups);
        // A one-element array lets the lambda store the row it finds, because locals captured by a
        // lambda must be effectively final.
        ChatListSuggestedPeopleComponent[] row = new ChatListSuggestedPeopleComponent[1];
        await(() -> {
            // Lays out the whole list on each poll, so rows bound after the data arrives become
            // children that the loop can see.
            ChatListPresenterTest.layOutWhole(chats);
            for (int i = 0; i < chats.getChildCount(); i++) {
                if (chats.getChildAt(i) instanceof ChatListSuggestedPeopleComponent) row[0] = (ChatListSuggestedPeopleComponent) chats.getChildAt(i);
            }
            // Until the row and its adapter exist, the poll returns false and await tries again.
            RecyclerView.Adapter<?> people = row[0] == null ? null : ((RecyclerView) row[0].getChildAt(1)).getAdapter();
            return people != null && people.getItemCount() == 1;
        });
    }

    @Test
    public void rowScrolledOffWhileLoadingLoadsWhenBack() throws Exception {
        server.backend.addRecommendedUser("FEED", 302, "guid-302", "Royal Strikers", "https://img/302.png", "NOT_CONNECTED", 610,
                "Plays the same contests");
        FeatureProvider.getInstance().setSocialFeature(server.social());
        // A real activity lets the component be attached to and detached from a window.
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        ChatListSuggestedPeopleComponent component = new ChatListSuggestedPeopleComponent(activity);
        list.addView(component);
        component.setShouldMakeNetworkCall(true);
        // Detaching and reattaching right after the fetch request mimics the row scrolling off
        // while loading, and the list must still fill once the row is back.
        list.removeView(component);
        list.addView(component);

        RecyclerView profiles = (RecyclerView) component.getChildAt(1);
        await(() -> profiles.getAdapter() != null && profiles.getAdapter().getItemCount() == 1);
    }

    /**
     * A row whose user has a picture, recycled for one without before that picture is shown, shows
     * the default picture: the earlier user's load does not land in it.
     */
    @Test
    public void aRecycledRowShowsNoEarlierUsersPicture() throws Exception {
        // Writes a picture into the cache directory so Glide can load it from a local path.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kings.png");
        Files.write(picture.toPath(), Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", Base64.DEFAULT));
        server.backend.addRecommendedUser("FEED", 301, "guid-301", "Kings XI", picture.getAbsolutePath(), "NOT_CONNECTED", 740, "Plays the same contests");
        // The second user has an empty picture path, so that user's row should fall back to the
        // default picture.
        server.backend.addRecommendedUser("FEED", 302, "guid-302", "Royal Strikers", "", "NOT_CONNECTED", 610, "Plays the same contests");
        FeatureProvider.getInstance().setSocialFeature(server.social());
        // The component is never attached; setShouldMakeNetworkCall alone starts the fetch.
        ChatListSuggestedPeopleComponent component = new ChatListSuggestedPeopleComponent(RuntimeEnvironment.getApplication());
        component.setShouldMakeNetworkCall(true);
        RecyclerView list = (RecyclerView) component.getChildAt(1);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Both holders use row 0's view type, so either holder can be bound to either user.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, adapter.getItemViewType(0));
        RecyclerView.ViewHolder kings = adapter.createViewHolder(list, adapter.getItemViewType(0));

        // Binds recycled to user 301, which starts that picture's load, then binds kings to 301 as
        // well, then rebinds recycled to user 302 before the load ends.
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(kings, 0);
        adapter.bindViewHolder(recycled, 1);
        ProfileBindingImpl row = DataBindingUtil.getBinding(recycled.itemView);
        ProfileBindingImpl other = DataBindingUtil.getBinding(kings.itemView);
        // the other row, loading the same picture, shows it when that load ends
        await(() -> other.profileImage.getDrawable() instanceof BitmapDrawable);

        assertEquals("Royal Strikers", row.infoText.getText().toString());
        // Robolectric's shadow reports which resource the drawable was created from, and that must
        // be the default profile picture.
        assertEquals(com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile, shadowOf(row.profileImage.getDrawable()).getCreatedFromResId());
    }
}
