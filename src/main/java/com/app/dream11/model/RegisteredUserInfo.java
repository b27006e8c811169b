/*
 * Read-only fields for the user's referral code, mobile number, full name, segment, UTM source and
 * ref, team name and mobile-verification flag. No setter or constructor fills them, so any
 * unfilled field holds null, 0 or false.
 */
package com.app.dream11.model;

/** The registration details of the signed-in user that a log-in returns. */
public final class RegisteredUserInfo {
    private String shortRefCode;
    private String mobileNum;
    private String userFullName;
    private int userSegment;
    private String utmSource;
    private String utmRef;
    private String teamName;
    private boolean mobileVerified;

    public String getShortRefCode() {
        return shortRefCode;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public int getUserSegment() {
        return userSegment;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmRef() {
        return utmRef;
    }

    public String getTeamName() {
        return teamName;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }
}
