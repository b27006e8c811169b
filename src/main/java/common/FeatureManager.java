package common;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.SendBird;

import o.BaseUrls;
import o.DateAdapter;
import o.UserSessionStore;
import okhttp3.OkHttpClient;

/**
 * The app's feature instances: the chat feature the push service and the chat screens use, built
 * at start over the chat SDK (application id: the setting d11.sendbirdAppId, a system property)
 * and the GraphQL backend; its social feature is handed to FeatureProvider for the React chat window.
 */
public class FeatureManager {
    private IChatFeature chatFeature;

    public void start(Application application) {
        SendBird.init(System.getProperty("d11.sendbirdAppId", application.getPackageName()), application);
        ApolloClient apolloClient = apiGraphqlClient();
        Settings settings = DreamApplication.getInstance().getSettings();
        UserSessionStore session = DreamApplication.getAppComponent().getUserComponent().getUserSession();
        SocialFeatureImpl socialFeature = new SocialFeatureImpl(application, apolloClient, settings);
        FeatureProvider.getInstance().setSocialFeature(socialFeature);
        chatFeature = new SendbirdChatFeature(application, apolloClient, socialFeature,
                session::getUserId, settings.getString("community_guidelines_url", ""),
                settings.getString("group_leaderboard_url", ""),
                settings.isFeatureEnabled("is_report_message_enable_in_dm"));
    }

    /**
     * The app's API client (the network module's: the session's auth header and the app's headers), which
     * the GraphQL clients share as the network module's own GraphQL client does; the REST client's build
     * hands it to RetrofitHolder.
     */
    public static OkHttpClient apiHttpClient() {
        com.app.dream11.core.factory.ServiceFactory.getInstance().httpClient.get();
        return (OkHttpClient) o.RetrofitHolder.getRetrofit().callFactory();
    }

    /** A GraphQL client on the app's API client, reading the Date scalar as the network module's client does. */
    public static ApolloClient apiGraphqlClient() {
        return ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl())
                .okHttpClient(apiHttpClient())
                .addCustomTypeAdapter(CustomType.DATE, new DateAdapter()).build();
    }

    public IChatFeature getChatFeature() {
        return chatFeature;
    }

    public void setChatFeature(IChatFeature chatFeature) {
        this.chatFeature = chatFeature;
    }
}
