/*
 * Holds one phone contact together with optional details of the app user matched to it, called the
 * host here. The contact id, name and phone number are fixed at construction. The host fields and
 * the connection status can change through setters or updateSocialConnectionStatus. isHostUser
 * depends on hostUserId alone, so a contact counts as matched only once that id is positive.
 * equals, hashCode and toString cover all twelve fields, including the mutable ones.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.SocialHelper;

public final class ContactsDBModel {
    private final int contactId;
    private final String contactName;
    private String hostGUserId;
    private String hostProfilePic;
    /**
     * Zero or a negative value means no matched user, as isHostUser tests; the masked constructor
     * falls back to 0.
     */
    private int hostUserId;
    private String hostUserFullName;
    private String hostTeamName;
    private boolean isFollowing;
    private Integer loyaltyLevel;
    private final String phoneNumber;
    /**
     * Both the constructor and the setter pass this value through a non-null check, and hashCode
     * calls hashCode on this field with no null guard.
     */
    private String socialConnectionStatus;
    private String userProfilePic;

    public ContactsDBModel(int contactId, String contactName, String phoneNumber, String userProfilePic, int hostUserId, String hostGUserId, Integer loyaltyLevel, String hostTeamName, String hostUserFullName, String hostProfilePic, boolean isFollowing, String socialConnectionStatus) {
        // This is the only constructor argument given a non-null check; every other reference
        // argument is stored as passed.
        RuntimeChecks.checkNotNullParameter((Object) socialConnectionStatus, "mSocialConnectionStatus");
        this.contactId = contactId;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.userProfilePic = userProfilePic;
        this.hostUserId = hostUserId;
        this.hostGUserId = hostGUserId;
        this.loyaltyLevel = loyaltyLevel;
        this.hostTeamName = hostTeamName;
        this.hostUserFullName = hostUserFullName;
        this.hostProfilePic = hostProfilePic;
        this.isFollowing = isFollowing;
        this.socialConnectionStatus = socialConnectionStatus;
    }

    public final int getContactId() {
        return this.contactId;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getUserProfilePic() {
        return this.userProfilePic;
    }

    public final void setHostUserId(int hostUserId) {
        this.hostUserId = hostUserId;
    }

    public final int getHostUserId() {
        return this.hostUserId;
    }

    // The bits of defaultMask pick which trailing arguments fall back to their defaults.
    public ContactsDBModel(int contactId, String contactName, String phoneNumber, String userProfilePic, int hostUserId, String hostGUserId, Integer loyaltyLevel, String hostTeamName, String hostUserFullName, String hostProfilePic, boolean isFollowing, String socialConnectionStatus, int defaultMask) {
        // Bits 16 through 2048 map in order to hostUserId through socialConnectionStatus. Bits 1
        // to 8 are never tested, so the first four arguments always pass through unchanged.
        // Example: a mask of 2064 (16 + 2048) gives hostUserId 0 and status "", and every other
        // argument is kept. When bit 2048 is set, "" replaces a null status before the non-null
        // check sees it.
        this(contactId, contactName, phoneNumber, userProfilePic,
                (defaultMask & 16) != 0 ? 0 : hostUserId,
                (defaultMask & 32) != 0 ? null : hostGUserId,
                (defaultMask & 64) != 0 ? null : loyaltyLevel,
                (defaultMask & 128) != 0 ? null : hostTeamName,
                (defaultMask & 256) != 0 ? null : hostUserFullName,
                (defaultMask & 512) != 0 ? null : hostProfilePic,
                (defaultMask & 1024) != 0 ? false : isFollowing,
                (defaultMask & 2048) != 0 ? "" : socialConnectionStatus);
    }

    public final void setHostGUserId(String hostGUserId) {
        this.hostGUserId = hostGUserId;
    }

    public final String getHostGUserId() {
        return this.hostGUserId;
    }

    public final Integer getLoyaltyLevel() {
        return this.loyaltyLevel;
    }

    public final String getHostTeamName() {
        return this.hostTeamName;
    }

    public final void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public final String getHostUserFullName() {
        return this.hostUserFullName;
    }

    public final void setHostUserFullName(String hostUserFullName) {
        this.hostUserFullName = hostUserFullName;
    }

    public final String getHostProfilePic() {
        return this.hostProfilePic;
    }

    public final void setHostProfilePic(String hostProfilePic) {
        this.hostProfilePic = hostProfilePic;
    }

    public final boolean isFollowing() {
        return this.isFollowing;
    }

    public final void setSocialConnectionStatus(String socialConnectionStatus) {
        RuntimeChecks.checkNotNullParameter((Object) socialConnectionStatus, "<set-?>");
        this.socialConnectionStatus = socialConnectionStatus;
    }

    public final String getSocialConnectionStatus() {
        return this.socialConnectionStatus;
    }

    /**
     * Only a positive hostUserId counts, so the default 0 and any negative id both mean unmatched.
     */
    public final boolean isHostUser() {
        return this.hostUserId > 0;
    }

    /**
     * SocialHelper.keyOf turns the enum into the stored string key. The result goes through a
     * non-null check before it replaces the current status.
     */
    public final void updateSocialConnectionStatus(MyConnectionStatus myConnectionStatus) {
        RuntimeChecks.checkNotNullParameter((Object) myConnectionStatus, "myConnectionStatus");
        String status = SocialHelper.keyOf(myConnectionStatus);
        RuntimeChecks.checkNotNullExpressionValue((Object) status, "keyOf(myConnectionStatus)");
        this.socialConnectionStatus = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsDBModel)) {
            return false;
        }
        ContactsDBModel other = (ContactsDBModel) obj;
        // All twelve fields take part, including those with setters. Changing one after the
        // instance is placed in a hash-based collection alters both equality and hash, and the
        // entry can no longer be found.
        if (!(this.contactId == other.contactId && RuntimeChecks.areEqual(this.contactName, other.contactName) && RuntimeChecks.areEqual(this.phoneNumber, other.phoneNumber) && RuntimeChecks.areEqual(this.userProfilePic, other.userProfilePic) && this.hostUserId == other.hostUserId && RuntimeChecks.areEqual(this.hostGUserId, other.hostGUserId) && RuntimeChecks.areEqual(this.loyaltyLevel, other.loyaltyLevel) && RuntimeChecks.areEqual(this.hostTeamName, other.hostTeamName) && RuntimeChecks.areEqual(this.hostUserFullName, other.hostUserFullName) && RuntimeChecks.areEqual(this.hostProfilePic, other.hostProfilePic) && this.isFollowing == other.isFollowing && RuntimeChecks.areEqual(this.socialConnectionStatus, other.socialConnectionStatus))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier fold starts from contactId: null reference fields add 0,
        // isFollowing adds 1 or 0, and the int fields add their raw values. For example, contactId
        // 1 with every other field null, 0 or false gives 31^11 plus the status hash, with int
        // overflow wrapping silently.
        int result = this.contactId;
        result = result * 31 + (this.contactName == null ? 0 : this.contactName.hashCode());
        result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        result = result * 31 + (this.userProfilePic == null ? 0 : this.userProfilePic.hashCode());
        result = result * 31 + this.hostUserId;
        result = result * 31 + (this.hostGUserId == null ? 0 : this.hostGUserId.hashCode());
        result = result * 31 + (this.loyaltyLevel == null ? 0 : this.loyaltyLevel.hashCode());
        result = result * 31 + (this.hostTeamName == null ? 0 : this.hostTeamName.hashCode());
        result = result * 31 + (this.hostUserFullName == null ? 0 : this.hostUserFullName.hashCode());
        result = result * 31 + (this.hostProfilePic == null ? 0 : this.hostProfilePic.hashCode());
        result = result * 31 + (this.isFollowing ? 1 : 0);
        // Uses the same twelve fields as equals, so equal objects produce equal hashes.
        return result * 31 + this.socialConnectionStatus.hashCode();
    }

    @Override
    public String toString() {
        // The text labels contactId as "id" and the status as "mSocialConnectionStatus", not by
        // their field names, so anything matching on this output must use these labels.
        int id = this.contactId;
        String contactName = this.contactName;
        String phoneNumber = this.phoneNumber;
        String userProfilePic = this.userProfilePic;
        int hostUserId = this.hostUserId;
        String hostGUserId = this.hostGUserId;
        Integer loyaltyLevel = this.loyaltyLevel;
        String hostTeamName = this.hostTeamName;
        String hostUserFullName = this.hostUserFullName;
        String hostProfilePic = this.hostProfilePic;
        boolean isFollowing = this.isFollowing;
        String socialConnectionStatus = this.socialConnectionStatus;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ContactsDBModel(id=");
        stringBuilder.append(id);
        stringBuilder.append(", contactName=");
        stringBuilder.append(contactName);
        stringBuilder.append(", phoneNumber=");
        stringBuilder.append(phoneNumber);
        stringBuilder.append(", userProfilePic=");
        stringBuilder.append(userProfilePic);
        stringBuilder.append(", hostUserId=");
        stringBuilder.append(hostUserId);
        stringBuilder.append(", hostGUserId=");
        stringBuilder.append(hostGUserId);
        stringBuilder.append(", loyaltyLevel=");
        stringBuilder.append(loyaltyLevel);
        stringBuilder.append(", hostTeamName=");
        stringBuilder.append(hostTeamName);
        stringBuilder.append(", hostUserFullName=");
        stringBuilder.append(hostUserFullName);
        stringBuilder.append(", hostProfilePic=");
        stringBuilder.append(hostProfilePic);
        stringBuilder.append(", isFollowing=");
        stringBuilder.append(isFollowing);
        stringBuilder.append(", mSocialConnectionStatus=");
        stringBuilder.append(socialConnectionStatus);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
