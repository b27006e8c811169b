/*
 * A Room entity for the contacts table, where each row is one phonebook entry. Its user fields are
 * filled in once the backend matches the number to a user. Room builds rows through the
 * no-argument constructor and the setters; the four-argument constructor is marked @Ignore so Room
 * does not pick it. The connection status is stored as text and converted to and from
 * MyConnectionStatus by its typed accessors.
 */
package app;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

/**
 * One stored phonebook contact and what the backend knows of it. The row id is the table's own
 * key; id is the matched user's id (0 when the number matched no user).
 */
@Entity(tableName = "contacts")
public class Contact {
    /**
     * With autoGenerate, a rowId left at 0 makes Room assign the next id on insert; ContactDao
     * orders and pages by this column.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    private long rowId;

    /**
     * This is positive only for a matched user; isOnDream11 and ContactDao's searches split
     * contacts on user_id > 0.
     */
    @ColumnInfo(name = "user_id")
    private int id;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "mobile_number")
    private String mobileNumber;

    @ColumnInfo(name = "photo_uri")
    private String photoUri;

    @ColumnInfo(name = "user_guid")
    private String userGuid;

    @ColumnInfo(name = "artwork_src")
    private String artworkSrc;

    @ColumnInfo(name = "team_name")
    private String teamName;

    @ColumnInfo(name = "user_full_name")
    private String userFullName;

    @ColumnInfo(name = "is_following")
    private boolean isFollowing;

    /**
     * Boxed, so a missing level stays null rather than 0.
     */
    @ColumnInfo(name = "dream11_loyalty_level")
    private Integer dream11LoyaltyLevel;

    /**
     * FOLLOW is both the field's and the column's default, so a row never holds a null status.
     */
    @NonNull
    @ColumnInfo(name = "social_connection_status", defaultValue = "FOLLOW")
    private String connectionStatus = "FOLLOW";

    public Contact() {
    }

    /**
     * Fields not passed stay null, false or 0, and connectionStatus keeps FOLLOW.
     */
    @Ignore
    public Contact(int id, String name, String mobileNumber, String photoUri) {
        this.id = id;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.photoUri = photoUri;
    }

    public long getRowId() { return rowId; }

    public void setRowId(long rowId) { this.rowId = rowId; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getMobileNumber() { return mobileNumber; }

    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }

    public String getPhotoUri() { return photoUri; }

    public void setPhotoUri(String photoUri) { this.photoUri = photoUri; }

    public String getUserGuid() { return userGuid; }

    public void setUserGuid(String userGuid) { this.userGuid = userGuid; }

    public String getArtworkSrc() { return artworkSrc; }

    public void setArtworkSrc(String artworkSrc) { this.artworkSrc = artworkSrc; }

    public String getTeamName() { return teamName; }

    public void setTeamName(String teamName) { this.teamName = teamName; }

    public String getUserFullName() { return userFullName; }

    public void setUserFullName(String userFullName) { this.userFullName = userFullName; }

    public boolean getIsFollowing() { return isFollowing; }

    public void setIsFollowing(boolean following) { this.isFollowing = following; }

    public Integer getDream11LoyaltyLevel() { return dream11LoyaltyLevel; }

    public void setDream11LoyaltyLevel(Integer level) { this.dream11LoyaltyLevel = level; }

    @NonNull
    public String getConnectionStatus() { return connectionStatus; }

    public void setConnectionStatus(@NonNull String connectionStatus) { this.connectionStatus = connectionStatus; }

    /** The backend's connection status, kept as its name in the stored status. */
    public MyConnectionStatus getMyConnectionStatus() { return MyConnectionStatus.Companion.safeValueOf(connectionStatus); }

    /**
     * A null status leaves the stored text unchanged; otherwise the enum's raw value is stored,
     * which getMyConnectionStatus reads back.
     */
    public void setMyConnectionStatus(MyConnectionStatus status) {
        if (status != null) {
            this.connectionStatus = status.getRawValue();
        }
    }

    /** A contact the backend matched to a user. */
    public boolean isOnDream11() { return id > 0; }
}
