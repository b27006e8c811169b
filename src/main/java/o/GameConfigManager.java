/*
 * Holds the list of game configurations, keeps lookup maps over it, and tracks the selected game
 * in preferences. The constructor loads the saved JSON on an IO scheduler and starts a network
 * fetch when nothing is stored. A failed fetch falls back to games.json in the assets. Every load
 * funnels through setGameConfigs, which rebuilds the maps, settles the selected game and can save
 * the list back as JSON. Map reads and rebuilds synchronize on this object, while the list field
 * is reassigned outside that lock.
 */
package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameConfigManager implements GameConfigRepository {
    private List<GameConfig> gameConfigs = new ArrayList();
    private Map<String, GameConfig> gameIdMap = new TreeMap();
    private Map<String, GameConfig> idMap = new TreeMap();
    private ErrorLogger errorLogger = new ErrorLogger(this);
    private WebServiceProvider webService;
    private final StorageProvider  storage;
    private Map<String, GameConfig> nameMap = new TreeMap();
    private final ContextProvider provider;
    private Map<String, GameConfig> wlsIdMap = new TreeMap();

    public GameConfigManager(WebServiceProvider webService, ContextProvider contextProvider, StorageProvider storage) {
        this.webService = webService;
        this.provider = contextProvider;
        this.storage = storage;
        BackgroundAction.of(() -> {
            this.gameConfigs = this.loadGameConfigs();
            // The maps are rebuilt from whatever list was loaded; an empty result leaves them as
            // they were.
            this.cacheGameConfigs(this.gameConfigs);
        }).runOn(AppSchedulers.io()).start();
    }

    @Override
    public GameConfig getByGameId(String gameId) {
        synchronized (this) {
            return this.gameIdMap.get(gameId);
        }
    }

    @Override
    public GameConfig getByWlsSlug(String slug) {
        // Scans the list rather than a map, matching case-insensitively and returning the first
        // hit; a null list or a null slug yields null.
        if (!(this.gameConfigs == null || slug == null)) {
            for (GameConfig config : this.gameConfigs) {
                if (slug.equalsIgnoreCase(config.getWLSSlug())) {
                    return config;
                }
            }
        }
        return null;
    }

    @Override
    public GameConfig getByWlsId(String id) {
        synchronized (this) {
            return this.wlsIdMap.get(id);
        }
    }

    @Override
    public GameConfig getSelected() {
        String selectedGame = this.storage.getPreferences().getString(PreferenceKeys.SELECTED_GAME, "1");
        GameConfig config = getByWlsId(selectedGame);
        // Example: if the stored id "7" is unknown but "1" is known, "1" is saved and its config
        // returned. If both are still unknown after reloading the assets, "1" is saved yet null is
        // returned.
        if (config == null) {
            // Falls back to game "1", reloading the bundled configs when it is unknown as well
            config = getByWlsId("1");
            if (config != null) {
                saveSelected("1");
            } else {
                loadFromAssets();
                config = getByWlsId(selectedGame);
                if (config == null) {
                    saveSelected("1");
                } else {
                    saveSelected(selectedGame);
                }
            }
        }
        return config;
    }

    public GameConfig getSavedSelected() {
        // Unlike getSelected, the empty default makes this return null when no game was ever
        // saved, which setGameConfigs uses to decide whether to pick a default.
        String selected = this.storage.getPreferences().getString(PreferenceKeys.SELECTED_GAME, "");
        if (TextUtils.isEmpty(selected)) {
            return null;
        }
        return getByWlsId(selected);
    }

    @Override
    public void saveSelected(String game) {
        this.storage.getPreferences().putString(PreferenceKeys.SELECTED_GAME, game);
    }

    @Override
    public List<GameConfig> getGameConfigs() {
        if (!AppUtils.isNotEmpty(this.gameConfigs)) {
            // The fetch runs in the background, so the caller still gets the current, possibly
            // empty, list.
            fetchGameConfigs().subscribe();
        }
        return this.gameConfigs;
    }

    public void setGameConfigs(List<GameConfig> gameConfigs, boolean save) {
        this.gameConfigs = gameConfigs;
        // The list must be non-null because it is iterated first; each config triggers preloading
        // of two background images.
        for (GameConfig g : gameConfigs) {
            ImagePreloader.preload(this.provider.getContext(), g.getWlsConfig().getNewTeamPreviewBackground());
            ImagePreloader.preload(this.provider.getContext(), g.getWlsConfig().getNewTeamCardBackground());
        }
        cacheGameConfigs(gameConfigs);
        // With no saved selection, the first config's WLS id is chosen, or "1" when the list is
        // empty or starts with null, and the sport_change_refresh event is posted.
        if (getSavedSelected() == null) {
            if (!AppUtils.isNotEmpty(gameConfigs) || gameConfigs.get(0) == null) {
                saveSelected("1");
            } else {
                saveSelected(gameConfigs.get(0).getWlsId());
            }
            AppEventBus.getInstance().post("sport_change_refresh");
        }
        // A pending game id, matched by gameId rather than WLS id, overrides the selection once
        // and is then cleared, even when no config matches.
        if (this.storage.getPreferences().getPendingGameId() != null && !this.storage.getPreferences().getPendingGameId().isEmpty()) {
            GameConfig game = getByGameId(this.storage.getPreferences().getPendingGameId());
            if (game != null) {
                saveSelected(game.getWlsId());
            }
            this.storage.getPreferences().setPendingGameId("");
        }
        // Only network results pass true; lists read from preferences or assets are not written
        // back.
        if (save) {
            GameConfigListWrapper games = new GameConfigListWrapper();
            games.setGameConfigList(gameConfigs);
            String json = JsonProvider.getInstance().getConverter().toJson(games);
            if (json != null && json.length() > 0) {
                this.storage.getPreferences().putString("game_config_new", json);
            }
        }
    }

    private List<GameConfig> loadGameConfigs() {
        String json = this.storage.getPreferences().getString("game_config_new", "");
        // Stored JSON is parsed locally; otherwise the list starts empty and a network fetch is
        // started.
        if (json.length() > 0) {
            this.gameConfigs = parseGameConfigs(json);
        } else {
            this.gameConfigs = new ArrayList();
            fetchGameConfigs().subscribe();
        }
        return this.gameConfigs;
    }

    private List<GameConfig> parseGameConfigs(String json) {
        GameConfigListWrapper wrapper = new GameConfigListWrapper();
        try {
            wrapper = JsonProvider.getInstance().getConverter().fromJson(json, GameConfigListWrapper.class);
            if (wrapper != null) {
                // Passing false keeps the JSON that was just read from being rewritten to the same
                // key.
                setGameConfigs(wrapper.getGameConfigList(), false);
            }
        } catch (Exception error) {
            ErrorLogger.Companion.logError(error);
        }
        // When fromJson throws, wrapper is still the fresh one created above, so its list is what
        // gets returned.
        return wrapper.getGameConfigList();
    }

    private void cacheGameConfigs(List<GameConfig> gameConfigs) {
        synchronized (this) {
            if (AppUtils.isNotEmpty(gameConfigs)) {
                this.idMap.clear();
                this.gameIdMap.clear();
                this.nameMap.clear();
                this.wlsIdMap.clear();
                for (GameConfig g : gameConfigs) {
                    // A later config with a duplicate key replaces the earlier one in that map.
                    this.idMap.put(g.getId(), g);
                    this.gameIdMap.put(g.getGameId(), g);
                    this.nameMap.put(g.getGameName(), g);
                    this.wlsIdMap.put(g.getWlsId(), g);
                }
            }
        }
    }

    @Override
    public ApiRequest<List<GameConfig>> fetchGameConfigs() {
        // On success the list is stored and saved; on failure the bundled assets are loaded and
        // the error is logged.
        ApiRequest request = ApiRequests.wrap(this.webService.getService().games(AppConstants.GAMES_QUERY))
                .doOnSuccess((ResultConsumer<List>) configs -> {
                    setGameConfigs(configs, true);
                }).doOnError((ResultConsumer<Throwable>) error -> {
                    handleLoadError(error);
                });
        List<GameConfig> cached = this.gameConfigs;
        // The current list, or a new empty one when it is null, is handed to withDefault, and the
        // request is subscribed on the IO scheduler.
        return request.withDefault(cached == null ? new ArrayList() : cached).subscribeOn(AppSchedulers.io());
    }

    void onGameConfigsLoaded(List<GameConfig> gameConfigs) throws Exception {
        setGameConfigs(gameConfigs, true);
    }

    void onLoadError(Throwable error) throws Exception {
        handleLoadError(error);
    }

    private void handleLoadError(Throwable error) {
        loadFromAssets();
        new ErrorLogger(this).log(error);
    }

    // Falls back to the game list bundled in the assets
    private void loadFromAssets() {
        this.gameConfigs = (List) readAssetAs("games.json", new GameConfigListType().getType());
        // Only a non-empty asset list goes through setGameConfigs; a null read is replaced by an
        // empty list so the field is not left null.
        if (AppUtils.isNotEmpty(this.gameConfigs)) {
            setGameConfigs(this.gameConfigs, false);
        }
        if (this.gameConfigs == null) {
            this.gameConfigs = new ArrayList();
        }
    }

    public <T> T readAssetAs(String filename, Type gsonType) {
        // Returns null for an empty or missing asset and after any exception, which is logged.
        try {
            String json = AppUtils.readAsset(this.provider.getContext(), filename);
            if (json != null && !json.isEmpty()) {
                return JsonProvider.getInstance().getConverter().fromJsonType(json, gsonType);
            }
        } catch (Exception error) {
            this.errorLogger.log(error);
        }
        return null;
    }
}
