package common;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.GameConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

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

    /** The game the user is on (see getCurrentGame). */
    public GameConfig getActive() {
        return getCurrentGame();
    }

    public void setActiveGame(String wlsSlug) {
        DreamApplication.getInstance().getSettings().putString("current_game", wlsSlug);
    }

    public List<GameConfig> getGames() {
        return getGamesList();
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return Observable.fromCallable(this::getGamesList);
    }

    /** The listed game with that WLS id; null when none is. */
    public GameConfig getGameByWlsId(String wlsId) {
        for (GameConfig game : getGamesList()) {
            if (game.getWlsId().equals(wlsId)) {
                return game;
            }
        }
        return null;
    }

    public GameConfig getGameByWlsSlug(String wlsSlug) {
        for (GameConfig game : getGamesList()) {
            if (game.getWLSSlug().equals(wlsSlug)) {
                return game;
            }
        }
        return null;
    }

    public GameConfig getGameByGameId(String gameId) {
        for (GameConfig game : getGamesList()) {
            if (game.getGameId().equals(gameId)) {
                return game;
            }
        }
        return null;
    }
}
