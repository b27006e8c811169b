// Stand-in for the Sendbird chat SDK (not served): one reaction key and the users who chose it.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class Reaction {
    private final String key;
    final List<String> userIds = new ArrayList<>();
    long updatedAt;

    Reaction(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public List<String> getUserIds() {
        return new ArrayList<>(userIds);
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
