package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.localeManager.D11Locale;
import com.app.dream11.model.GameConfig;

import shared.LanguageUtil;

/** App-wide state every screen shares: locale, current game, active screen, foreground. */
public class AppController {
    private static String currentGameId = "1";
    private static String activeScreen = "";
    private static boolean appInForeground;
    private static boolean reactHomeEnabled = true;

    /** The language picked in the app (the settings' app_language), English until one is. */
    public String getAppLocale() {
        return LanguageUtil.getInstance().getAppLocale(D11Locale.ENGLISH).getLangKey();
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
