package com.giphy.sdk.ui;

/**
 * Stand-in for the Giphy UI SDK's search-suggestion kind (the SDK is not served): only the type a
 * search suggestion (o.ShortcutInfoCompatSaver) carries next to its term; no kinds are named here.
 */
public enum GPHSearchSuggestionType {
}
