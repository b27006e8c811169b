package com.app.dream11.myprofile.profilerevamp.profilemapper;

/**
 * The kind of user a profile shows; UNKNOWN stands for any network value the app does not know.
 */
public enum UserType {
    NORMAL,
    CELEBRITY,
    PAGE,
    SPORTAN,
    DELETED,
    UNKNOWN
}
