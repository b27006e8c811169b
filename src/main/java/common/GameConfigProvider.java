package common;

import com.app.dream11.model.GameConfig;

/** The config of the game (sport) the user is on. */
public class GameConfigProvider {
    public GameConfig getActiveGameConfig() {
        AppController appController = new AppController();
        return appController.getGameConfig(appController.getCurrentGameId());
    }
}
