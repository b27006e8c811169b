package com.app.dream11.model;

/** The body of a successful log-in; its fields are read by the code that uses them. */
public final class AuthResponse {
}
