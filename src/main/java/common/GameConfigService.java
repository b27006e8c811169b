package common;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.GameConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

/**
 * The games configuration service handed out by the service graph: the games "/games" listed, kept
 * in the settings as JSON ("game_config_new"), and the one the user is on ("current_game", a WLS
 * slug; the first game when unset).
 */
public class GameConfigService {

    public List<GameConfig> getGamesList() {
        String json = DreamApplication.getInstance().getSettings().getString("game_config_new", null);
        if (json == null) {
            return Collections.emptyList();
        }
        List<GameConfig> games = new Gson().fromJson(json, new TypeToken<List<GameConfig>>() { }.getType());
        return games == null ? Collections.<GameConfig>emptyList() : games;
    }

    /** With no games stored, an empty game. */
    public GameConfig getCurrentGame() {
        List<GameConfig> games = getGamesList();
        String slug = DreamApplication.getInstance().getSettings().getString("current_game", null);
        for (GameConfig game : games) {
            if (game.getWLSSlug().equals(slug)) {
                return game;
            }
        }
        return games.isEmpty() ? new GameConfig() : games.get(0);
    }
}
