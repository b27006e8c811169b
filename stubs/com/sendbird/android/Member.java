// Stand-in for the Sendbird chat SDK (not served): a user's membership in one group channel.
package com.sendbird.android;

public class Member extends User {
    public enum Role { NONE, OPERATOR }

    public enum MemberState { NONE, INVITED, JOINED }

    Role role = Role.NONE;
    MemberState memberState;
    long mutedUntil = -1;

    Member(User user, MemberState state) {
        super(user.userId, user.nickname, user.profileUrl);
        metaData.putAll(user.metaData);
        this.memberState = state;
    }

    public Role getRole() {
        return role;
    }

    public MemberState getMemberState() {
        return memberState;
    }
}
