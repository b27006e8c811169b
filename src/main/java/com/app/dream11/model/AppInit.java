package com.app.dream11.model;

/** The body of "/init/v3"; its fields are read by the screens that use it. */
public final class AppInit {
}
