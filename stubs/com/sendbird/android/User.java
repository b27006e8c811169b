// Stand-in for the Sendbird chat SDK (not served): a chat user known to the in-memory service.
package com.sendbird.android;

import java.util.HashMap;
import java.util.Map;

public class User {
    final String userId;
    String nickname;
    String profileUrl;
    final Map<String, String> metaData = new HashMap<>();

    User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname == null ? "" : nickname;
        this.profileUrl = profileUrl == null ? "" : profileUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }
}
