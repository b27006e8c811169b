package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.R;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

import common.FeatureProvider;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

import o.BaseUrls;
import o.ProfileBindingImpl;
import o.ProfileCallback;
import o.SuggestedPeopleBindingImpl;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The chat list's suggested people show the users the backend recommends as rows of its component. */
@RunWith(RobolectricTestRunner.class)
public class ChatListSuggestedPeopleTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        o.GlideTagReset.reset();
        FeatureProvider.getInstance().setSocialFeature(null);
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
    public void recommendedProfilesShowAsRows() throws Exception {
        backend.addRecommendedUser("FEED", 301, "guid-301", "Kings XI", "https://img/301.png", "NOT_CONNECTED", 740,
                "Plays the same contests");
        ApolloClient apollo = ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl())
                .okHttpClient(new OkHttpClient()).build();
        FeatureProvider.getInstance().setSocialFeature(new SocialFeatureImpl(RuntimeEnvironment.getApplication(),
                apollo, DreamApplication.getInstance().getSettings()));
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(
                R.layout.adapter_chat_list_suggested_people, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        SuggestedPeopleBindingImpl binding = new SuggestedPeopleBindingImpl(null, root);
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
        binding.executePendingBindings();

        ChatListSuggestedPeopleComponent component = (ChatListSuggestedPeopleComponent) root;
        RecyclerView list = (RecyclerView) component.getChildAt(1);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ProfileBindingImpl profile = DataBindingUtil.getBinding(row.itemView);
        assertEquals("Kings XI", profile.nameText.getText().toString());
        assertEquals("Skill score 740", profile.descriptionText.getText().toString());

        vm.getChatListSize().set(4);
        vm.getShouldShowFindContacts().set(true);
        binding.executePendingBindings();
        assertEquals(R.layout.adapter_chat_list_suggested_people_without_reason, adapter.getItemViewType(0));
        assertEquals(View.VISIBLE, component.getChildAt(0).getVisibility());
    }
}
