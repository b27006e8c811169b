// Stand-in for the Sendbird chat SDK (not served): a chat user known to the in-memory service.
package com.sendbird.android;

import java.util.HashMap;
import java.util.Map;

public class User {

    /** Serialized objects are not kept by this stand-in, which has no serialized format. */
    public static User buildFromSerializedData(byte[] data) {
        throw new UnsupportedOperationException("serialized User data is not supported by this stand-in");
    }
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
