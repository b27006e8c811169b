/*
 * Holds a log-in result as read-only values: the user's id, email and team name, the access and
 * refresh tokens, an onboarding flag, the state's name and id, a nested UserDetails with
 * verification status and RegisteredUserInfo, and the Firebase config. Nothing in the class sets a
 * field, so each getter returns what was put into the field from outside, or the Java default of
 * 0, false or null.
 */
package com.app.dream11.model;

import java.io.Serializable;

/** The body of a successful log-in; its fields are read by the code that uses them. */
public final class AuthResponse {
    private int userId;
    private String email;
    private String teamName;
    private String accessToken;
    private String refreshToken;
    private boolean shouldShowOnboarding;
    private String stateName;
    private int stateId;
    private UserDetails userDetails;
    /**
     * Typed only as Serializable, so a caller has to cast it to the type it expects.
     */
    private Serializable firebaseConfig;

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isShouldShowOnboarding() {
        return shouldShowOnboarding;
    }

    public String getStateName() {
        return stateName;
    }

    public int getStateId() {
        return stateId;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public Serializable getFirebaseConfig() {
        return firebaseConfig;
    }

    /** The signed-in user's verification state and registration details. */
    public static final class UserDetails {
        private String verifiedStatus;
        private RegisteredUserInfo userInfo;

        public String getVerifiedStatus() {
            return verifiedStatus;
        }

        public RegisteredUserInfo getUserInfo() {
            return userInfo;
        }
    }
}
