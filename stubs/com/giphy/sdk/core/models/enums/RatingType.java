// Stand-in for the Giphy SDK (not served): the content ratings a request may ask for.
package com.giphy.sdk.core.models.enums;

public enum RatingType { y, g, pg, pg13, r, unrated, nsfw }
