package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.GameConfig;

/** App-wide state every screen shares: locale, current game, active screen, foreground. */
public class AppController {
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

    /** The game of the games config (the service graph's game config service); null when not listed. */
    public GameConfig getGameConfig(String gameId) {
        return ServiceFactory.getInstance().gameConfigService.get().getGameByGameId(gameId);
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
