package com.app.dream11.model;

/** The category an analytics event is filed under; $UNKNOWN when a screen names none. */
public enum EventCategory {
    $UNKNOWN("$unknown"),
    LOGIN("login"),
    VERIFICATION("verification");

    private final String name;

    EventCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
