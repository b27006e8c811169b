/*
 * Immutable, serializable value holding a chat sender's id, team name and profile picture, set
 * once in the constructor and read only through getters.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatSenderInfo implements Serializable {
  private final String id;
  private final String teamName;
  private final String profilePic;

  /**
   * Fixed serial version, so serialized instances stay readable as long as the three fields keep
   * the same layout.
   */
  private static final long serialVersionUID = 78645371981611L;
  /**
   * Shared companion instance; it carries no state or behaviour of its own.
   */
  public static final Companion Companion = new Companion(null);
    
    public ChatSenderInfo(String id, String teamName, String profilePic) {
        this.id = id;
        this.teamName = teamName;
        this.profilePic = profilePic;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker constructorMarker) {
        this();
    }
  }
}
