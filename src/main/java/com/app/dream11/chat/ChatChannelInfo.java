/*
 * Immutable, serializable value describing a chat channel by four strings: id, name, custom type
 * and cover URL. The constructor rejects a null argument before storing it, and the getters return
 * the stored values. The nested Companion has no members beyond its constructors and is exposed
 * through a static field.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import common.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatChannelInfo implements Serializable {

    /**
     * A fixed serial version keeps previously serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 68745371989123L;
    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String name;
    private final String customType;
    private final String coverUrl;

    public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
        Checks.checkParameterIsNotNull(id, "id");
        Checks.checkParameterIsNotNull(name, "name");
        Checks.checkParameterIsNotNull(customType, "customType");
        Checks.checkParameterIsNotNull(coverUrl, "coverUrl");
        this.id = id;
        this.name = name;
        this.customType = customType;
        this.coverUrl = coverUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getCustomType() {
        return this.customType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
