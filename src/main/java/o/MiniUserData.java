/*
 * Holds a user's profile fields as a value object whose equals, hashCode and toString all cover
 * the same seventeen fields in constructor order. Only getUserType exposes a field; the others are
 * read only inside this class.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.List;

public final class MiniUserData {
  private final int id;

  private final String name;

  private final UserType userType;

  private final String teamName;

  private final String profilePicUrl;

  private final String officialTickUrl;
  private final boolean isMobileNumberVerified;

  private final String userGuid;

  private SocialHelper.ConnectionStatus socialConnectionStatus;

  private final String userLocation;

  private String channelUrl;

  private ChannelCustomType customType;

  private final Integer winRate;

  private final String contestSize;

  private final Integer totalAwards;

  /**
   * Holds the caller's list itself, since the constructor assigns it without copying, so later
   * changes to that list show up in equals, hashCode and toString.
   */
  private final List<AwardImage> awards;

  private final Integer totalScore;

  /**
   * Stores every argument as given, with no null checks or copies; the parameter order matches the
   * field order used by equals, hashCode and toString.
   */
  public MiniUserData(
      int id,
      String name,
      UserType userType,
      String teamName,
      String profilePicUrl,
      String officialTickUrl,
      boolean isMobileNumberVerified,
      String userGuid,
      SocialHelper.ConnectionStatus socialConnectionStatus,
      String userLocation,
      String channelUrl,
      ChannelCustomType customType,
      Integer winRate,
      String contestSize,
      Integer totalAwards,
      List<AwardImage> awards,
      Integer totalScore
  ) {
    this.id = id;
    this.name = name;
    this.userType = userType;
    this.teamName = teamName;
    this.profilePicUrl = profilePicUrl;
    this.officialTickUrl = officialTickUrl;
    this.isMobileNumberVerified = isMobileNumberVerified;
    this.userGuid = userGuid;
    this.socialConnectionStatus = socialConnectionStatus;
    this.userLocation = userLocation;
    this.channelUrl = channelUrl;
    this.customType = customType;
    this.winRate = winRate;
    this.contestSize = contestSize;
    this.totalAwards = totalAwards;
    this.awards = awards;
    this.totalScore = totalScore;
  }

  public final UserType getUserType() {
    return this.userType;
  }

  /**
   * Compares field by field and returns false at the first difference; userType,
   * socialConnectionStatus and customType are compared with !=, so they must be the same instance,
   * while the other object fields go through RuntimeChecks.areEqual.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here.
    if (!(object instanceof MiniUserData)) {
      return false;
    }
    MiniUserData miniUserData = (MiniUserData) object;
    if (this.id != miniUserData.id) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.name, miniUserData.name)) {
      return false;
    }
    if (this.userType != miniUserData.userType) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.teamName, miniUserData.teamName)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.profilePicUrl, miniUserData.profilePicUrl)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.officialTickUrl, miniUserData.officialTickUrl)) {
      return false;
    }
    if (this.isMobileNumberVerified != miniUserData.isMobileNumberVerified) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.userGuid, miniUserData.userGuid)) {
      return false;
    }
    if (this.socialConnectionStatus != miniUserData.socialConnectionStatus) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.userLocation, miniUserData.userLocation)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.channelUrl, miniUserData.channelUrl)) {
      return false;
    }
    if (this.customType != miniUserData.customType) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.winRate, miniUserData.winRate)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.contestSize, miniUserData.contestSize)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.totalAwards, miniUserData.totalAwards)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.awards, miniUserData.awards)) {
      return false;
    }
    if (!RuntimeChecks.areEqual(this.totalScore, miniUserData.totalScore)) {
      return false;
    }
    return true;
  }

  /**
   * Folds the fields with the usual 31-multiplier scheme, starting from id and counting each null
   * field as 0; int overflow wraps silently. With id 2 and a null name the first step gives 2 * 31
   * + 0 = 62.
   */
  @Override
  public int hashCode() {
    int result = this.id;
    int nameHash = this.name == null ? 0 : this.name.hashCode();
    int userTypeHash = this.userType == null ? 0 : this.userType.hashCode();
    int teamNameHash = this.teamName == null ? 0 : this.teamName.hashCode();
    int profilePicUrlHash = this.profilePicUrl == null ? 0 : this.profilePicUrl.hashCode();
    int officialTickUrlHash = this.officialTickUrl == null ? 0 : this.officialTickUrl.hashCode();
    int verified = this.isMobileNumberVerified ? 1 : 0;
    // Stays 1 for true and 0 for false, the same value as verified.
    int verifiedHash = verified != 0 ? 1 : verified;
    int userGuidHash = this.userGuid == null ? 0 : this.userGuid.hashCode();
    int statusHash = this.socialConnectionStatus == null ? 0 : this.socialConnectionStatus.hashCode();
    int userLocationHash = this.userLocation == null ? 0 : this.userLocation.hashCode();
    int channelUrlHash = this.channelUrl == null ? 0 : this.channelUrl.hashCode();
    int customTypeHash = this.customType == null ? 0 : this.customType.hashCode();
    // A null winRate and a winRate of 0 both contribute 0, since Integer 0 hashes to 0, yet equals
    // still tells them apart; the same holds for totalAwards and totalScore.
    int winRateHash = this.winRate == null ? 0 : this.winRate.hashCode();
    int contestSizeHash = this.contestSize == null ? 0 : this.contestSize.hashCode();
    int totalAwardsHash = this.totalAwards == null ? 0 : this.totalAwards.hashCode();
    int awardsHash = this.awards == null ? 0 : this.awards.hashCode();
    int totalScoreHash = this.totalScore == null ? 0 : this.totalScore.hashCode();
    // Each step multiplies the running hash by 31 before adding the next field, so the same values
    // in different fields generally give different results.
    int hash = result * 31 + nameHash;
    hash = hash * 31 + userTypeHash;
    hash = hash * 31 + teamNameHash;
    hash = hash * 31 + profilePicUrlHash;
    hash = hash * 31 + officialTickUrlHash;
    hash = hash * 31 + verifiedHash;
    hash = hash * 31 + userGuidHash;
    hash = hash * 31 + statusHash;
    hash = hash * 31 + userLocationHash;
    hash = hash * 31 + channelUrlHash;
    hash = hash * 31 + customTypeHash;
    hash = hash * 31 + winRateHash;
    hash = hash * 31 + contestSizeHash;
    hash = hash * 31 + totalAwardsHash;
    hash = hash * 31 + awardsHash;
    return hash * 31 + totalScoreHash;
  }

  /**
   * Copies every field into a local, then joins them as name=value pairs inside MiniUserData(...);
   * null fields print as null through string concatenation, and awards prints through the list's
   * own toString.
   */
  @Override
  public String toString() {
    int id = this.id;
    String name = this.name;
    UserType userType = this.userType;
    String teamName = this.teamName;
    String profilePicUrl = this.profilePicUrl;
    String officialTickUrl = this.officialTickUrl;
    boolean isMobileNumberVerified = this.isMobileNumberVerified;
    String userGuid = this.userGuid;
    SocialHelper.ConnectionStatus connectionStatus = this.socialConnectionStatus;
    String userLocation = this.userLocation;
    String channelUrl = this.channelUrl;
    ChannelCustomType channelCustomType = this.customType;
    Integer winRate = this.winRate;
    String contestSize = this.contestSize;
    Integer totalAwards = this.totalAwards;
    List<AwardImage> list = this.awards;
    Integer totalScore = this.totalScore;
    return "MiniUserData(id=" + id + ", name=" + name + ", userType=" + userType + ", teamName=" + teamName + ", profilePicUrl=" + profilePicUrl + ", officialTickUrl=" + officialTickUrl + ", isMobileNumberVerified=" + isMobileNumberVerified + ", userGuid=" + userGuid + ", socialConnectionStatus=" + connectionStatus + ", userLocation=" + userLocation + ", channelUrl=" + channelUrl + ", customType=" + channelCustomType + ", winRate=" + winRate + ", contestSize=" + contestSize + ", totalAwards=" + totalAwards + ", awards=" + list + ", totalScore=" + totalScore + ')';
  }
}
