package app;

import android.util.Log;

/**
 * Log lines of one player, tagged with the player's id.
 */
public final class PlayerLogger {
    private final String playerId;

    public PlayerLogger(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void log(int level, String method, String message) {
        Log.println(level, "FCPlayer", playerId + " " + method + " " + message);
    }
}
