/*
 * A channel member: a chat user with a settable admin flag and its joined and invited states.
 */
package com.app.dream11.chat.interfaces;

public interface IGroupUser extends IChatUser {
    boolean isAdmin();

    void setAdmin(boolean isAdmin);

    boolean getHasMemberJoined();

    boolean isMemberInvited();
}
