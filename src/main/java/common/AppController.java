package common;

import com.app.dream11.model.GameConfig;

import java.util.HashMap;
import java.util.Map;

/** App-wide state every screen shares: locale, current game, active screen, foreground. */
public class AppController {
    private static final Map<String, GameConfig> GAME_CONFIGS = new HashMap<>();
    private static String appLocale = "en";
    private static String currentGameId = "1";
    private static String activeScreen = "";
    private static boolean appInForeground;
    private static boolean reactHomeEnabled = true;

    public String getAppLocale() {
        return appLocale;
    }

    public boolean isReactHomeEnabled() {
        return reactHomeEnabled;
    }

    public String getActiveScreen() {
        return activeScreen;
    }

    public void setScreenName(String screenName) {
        activeScreen = screenName;
    }

    public GameConfig getGameConfig(String gameId) {
        return GAME_CONFIGS.get(gameId);
    }

    public String getCurrentGameId() {
        return currentGameId;
    }

    public void setCurrentGameId(String gameId) {
        currentGameId = gameId;
    }

    public void setAppInForeground(boolean inForeground) {
        appInForeground = inForeground;
    }

    public void onFlowRestarted() {
        activeScreen = "";
    }
}
