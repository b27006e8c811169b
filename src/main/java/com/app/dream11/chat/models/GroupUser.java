/*
 * Wraps a Sendbird Member as a chat user with group-specific status: admin is captured once from
 * the member's role, while joined and invited are read from the member on every call.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.Member;
import com.sendbird.android.User;

import shared.Checks;

public final class GroupUser extends ChatUser implements IGroupUser {
    private boolean isAdmin;
    private final Member member;

    public GroupUser(Member member, String str, String str2, boolean flag) {
        super((User) member, str, str2, flag);

        Checks.checkNotNullParameter(member, "member");

        this.member = member;
        // Only the OPERATOR role counts as admin; setAdmin changes this flag without touching the
        // Member.
        this.isAdmin = member.getRole() == Member.Role.OPERATOR;
    }

    @Override
    public boolean isAdmin() {
        return this.isAdmin;
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public boolean getHasMemberJoined() {
        return this.member.getMemberState() == Member.MemberState.JOINED;
    }

    @Override
    public boolean isMemberInvited() {
        return this.member.getMemberState() == Member.MemberState.INVITED;
    }
}
