/*
 * Holds five user detail strings in final fields and compares, hashes and prints them by value. A
 * second constructor uses a bit mask to put defaults in place of chosen arguments before
 * delegating to the first.
 */
package o;

import java.util.Objects;

/**
 * User details: id, name, mobile number, e-mail and profile picture url.
 */
public final class UserInfo {
    private final String userId;
    private final String name;
    private final String mobileNo;
    private final String email;
    private final String profilePic;

    public UserInfo(String userId, String name, String mobileNo, String email, String profilePic) {
        this.userId = userId;
        this.name = name;
        this.mobileNo = mobileNo;
        this.email = email;
        this.profilePic = profilePic;
    }

    /**
     * Uses the default value for every parameter whose bit is set in {@code defaultsMask}.
     */
    public UserInfo(String userId, String name, String mobileNo, String email, String profilePic, int defaultsMask) {
        // Mask bits: 0x2 makes name "", 0x4 makes mobileNo null, 0x8 makes email null, and 0x10
        // makes profilePic "". Bit 0x1 is never tested, so userId always passes through. For
        // example, mask 0x0C keeps name and profilePic and sets mobileNo and email to null.
        this(userId, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? null : mobileNo,
                (defaultsMask & 8) != 0 ? null : email, (defaultsMask & 0x10) != 0 ? "" : profilePic);
    }

    public final String getUserId() {
        return userId;
    }

    public final String getName() {
        return name;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getEmail() {
        return email;
    }

    public final String getProfilePic() {
        return profilePic;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo info = (UserInfo) other;
        if (!Objects.equals(userId, info.userId)) {
            return false;
        }
        if (!Objects.equals(name, info.name)) {
            return false;
        }
        if (!Objects.equals(mobileNo, info.mobileNo)) {
            return false;
        }
        if (!Objects.equals(email, info.email)) {
            return false;
        }
        return Objects.equals(profilePic, info.profilePic);
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals, each step as result*31 plus the field's hash. Only
        // mobileNo and email are null-checked, adding 0 when null, so userId, name and profilePic
        // must be non-null for hashing to succeed.
        int result = userId.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + (mobileNo == null ? 0 : mobileNo.hashCode());
        result = result * 31 + (email == null ? 0 : email.hashCode());
        return result * 31 + profilePic.hashCode();
    }

    @Override
    public String toString() {
        // Output is labelled FCUserInfo( and lists all five fields in declaration order.
        return new StringBuilder().append("FCUserInfo(userId=").append(userId).append(", name=").append(name)
                .append(", mobileNo=").append(mobileNo).append(", email=").append(email).append(", profilePic=")
                .append(profilePic).append(")").toString();
    }
}
