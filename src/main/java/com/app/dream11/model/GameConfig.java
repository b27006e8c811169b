package com.app.dream11.model;

/** One game (sport) as "/games" lists it; its fields are read by the screens that use it. */
public final class GameConfig {
    private String wlsId = "";
    private String gameId = "";
    private String wlsSlug = "";
    private String gameName = "";
    private String displayName = "";
    private String iconImage = "";
    private boolean dreamTeamEnabled;

    public String getWlsId() {
        return wlsId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getWLSSlug() {
        return wlsSlug;
    }

    public String getGameName() {
        return gameName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconImage() {
        return iconImage;
    }

    public boolean isDreamTeamEnabled() {
        return dreamTeamEnabled;
    }
}
