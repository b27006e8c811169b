/*
 * Gives callers one entry point to app-wide services: the constructor pulls the wallet API,
 * session handler, game store, user session, group settings and chat feature from the
 * application's component, then runs its initSettings and initConfig steps. Most methods forward
 * straight to one of those services. The larger paths are session teardown, which clears local
 * state before chaining the chat logout; download URL selection, which prefers a split APK link
 * from the user session; and a JSON array of games built from the game store with the active game
 * flagged.
 */
package o;

import android.webkit.CookieManager;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRepository {

    public final WalletApi walletApi;
    public final SessionHandler sessionHandler;
    public GameStore gameStore;
    public UserSession userSession;
    public GroupSettings groupSettings;
    public IChatFeature chatFeature;

    /**
     * Both init calls run after all six services are fetched, and they run on every construction,
     * so creating several repositories repeats that setup.
     */
    public AppRepository() {
        walletApi = DreamApplication.getInstance().getComponent().walletApi();
        sessionHandler = DreamApplication.getInstance().getComponent().sessionHandler();
        gameStore = DreamApplication.getInstance().getComponent().gameStore();
        userSession = DreamApplication.getInstance().getComponent().userSession();
        groupSettings = DreamApplication.getInstance().getComponent().groupSettings();
        chatFeature = DreamApplication.getInstance().getComponent().chatFeature();
        DreamApplication.getInstance().getComponent().initSettings();
        DreamApplication.getInstance().getComponent().initConfig();
    }

    public List<GameConfig> getGames() {
        return gameStore.getGames();
    }

    public GameConfig getActiveGame() {
        return gameStore.getActiveGameConfig();
    }

    public WalletApi getApi() {
        return walletApi;
    }

    /**
     * The session is marked inactive before the game store and session handler are cleared, so
     * code that checks the flag stops treating the user as signed in while teardown runs. Cookie
     * removal is asynchronous and reports to its callback. The returned result is the chat logout
     * with ChatLogoutHandler chained on, so callers see completion only after that step.
     */
    public AsyncResult<Boolean> clearSession() {
        DreamApplication.sessionActive = false;

        gameStore.clear();
        sessionHandler.reset();
        CookieManager.getInstance().removeAllCookies(new CookiesRemovedCallback());
        LogoutCleanup.run();
        return chatFeature.logoutFromChat().then(new ChatLogoutHandler(this));
    }

    AsyncAction logout() throws Exception {
        return walletApi.logout();
    }

    public String resolveAppUrl(AppInit appInit) {
        return resolveUrl(appInit.getVersionUpdateModel(), appInit.getAppUrl());
    }

    /**
     * Falls back to appUrl when split APKs are disabled or the user session yields no split URL;
     * for example, split APKs enabled with a null split URL returns appUrl unchanged.
     */
    public String resolveUrl(VersionUpdateModel updateModel, String appUrl) {
        if (isSplitApkEnabled()) {
            String splitApkUrl = getSplitApkUrl(updateModel.getSplitApkConfig());
            if (splitApkUrl != null) {
                return splitApkUrl;
            }
        }
        return appUrl;
    }

    public String getSplitApkUrl(SplitApkConfig config) {
        return userSession.getSplitApkUrl(config);
    }

    public boolean isSplitApkEnabled() {
        return userSession.isSplitApkEnabled();
    }

    public boolean isUpdateRequired() {
        return userSession.isUpdateRequired();
    }

    public void syncUserSession() {
        userSession.sync();
    }

    public boolean isUserLoggedIn() {
        return userSession.isLoggedIn();
    }

    public int getStoredCount() {
        return walletApi.loadStoredCount();
    }

    public void setStoredCount(int i) {
        walletApi.saveStoredCount(i);
    }

    public boolean isChatEnabled() {
        return gameStore.isChatEnabled();
    }

    public AsyncResult<DiscountDetailsQuery.Data> fetchDiscount(int tokenCount) {
        return walletApi.fetchDiscountDetails(tokenCount);
    }

    public Double getBalance() {
        return walletApi.getCurrentBalance();
    }

    public int getUserId() {
        return userSession.getUserId();
    }

    /**
     * Emits one object per game in store order and joins them with List.toString, which gives JSON
     * array text such as [{...}, {...}]. slug and wlsSlug carry the same value, as do iconUrl and
     * selectedIconUrl, and imgUrl is always empty.
     */
    public String buildGamesJson() {
        List<GameConfig> gameList = getGames();
        GameConfig selectedGame = getActiveGame();
        List<JSONObject> gameJsonList = new ArrayList<>();
        for (int i = 0; i < gameList.size(); i++) {
            GameConfig context = gameList.get(i);
            JSONObject game = new JSONObject();
            try {
                game.put("id", context.getWlsId());
                game.put("slug", context.getWLSSlug());
                game.put("wlsSlug", context.getWLSSlug());
                game.put("imgUrl", "");
                game.put("gameName", context.getGameName());
                game.put("displayName", context.getDisplayName());
                game.put("iconUrl", context.getIconImage());
                game.put("selectedIconUrl", context.getIconImage());
                // When slugs are unique, only the game whose slug equals the active game's slug is
                // marked selected.
                game.put("isSelected", context.getWLSSlug().equals(selectedGame.getWLSSlug()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gameJsonList.add(game);
        }
        return gameJsonList.toString();
    }

    public void setGroupChanged(boolean populatedMessageList, String id) {
        groupSettings.setChanged(populatedMessageList, id);
    }

    public boolean isGroupChanged(String id) {
        return groupSettings.isChanged(id);
    }

    static void init() {
    }
}
