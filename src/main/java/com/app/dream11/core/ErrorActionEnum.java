package com.app.dream11.core;

/** What the app does with a failed API call's error. */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE,
    SHOW_LOGOUT,
    SHOW_LOGIN_ERROR_DIALOG
}
