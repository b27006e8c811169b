package com.app.dream11.chat.interfaces;

/**
 * A chat participant as the screens see it. The encrypted values are the raw ones stored with the
 * chat account; team name and picture are the readable ones.
 */
public interface IChatUser {
    String getUserId();

    Integer getDream11UserId();

    String getTeamName();

    /** The account's own name (its chat nickname), as the group preview's member tile shows it. */
    String getFirstName();

    String getProfilePicUrl();

    String getEncryptedMetaData();

    String getEncryptedProfilePic();

    boolean isCurrentUser();
}
