package com.app.dream11.model;

/** One game (sport) as "/games" lists it; its fields are read by the screens that use it. */
public final class GameConfig {
}
