/*
 * Room DAO over the contacts table. Every read orders by row_id, so rows come back in insert
 * order, and the ids that insertAll returns can page them through getContactsInRange. The three
 * searches match the query anywhere in the name or mobile number.
 */
package app;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The stored contacts: the synced pages, their search and their follow status. */
@Dao
public interface ContactDao {
    @Query("SELECT * FROM contacts ORDER BY row_id")
    List<Contact> getAllContacts();

    @Query("DELETE FROM contacts")
    void deleteAll();

    @Insert
    List<Long> insertAll(List<Contact> contacts);

    /**
     * BETWEEN includes both ends; for example, ids 11 to 20 give up to ten rows.
     */
    @Query("SELECT * FROM contacts WHERE row_id BETWEEN :firstId AND :lastId ORDER BY row_id")
    List<Contact> getContactsInRange(long firstId, long lastId);

    @Query("SELECT * FROM contacts WHERE row_id = :rowId")
    List<Contact> getContactsWithId(long rowId);

    @Query("SELECT * FROM contacts WHERE name LIKE '%' || :query || '%' OR mobile_number LIKE '%' || :query || '%' ORDER BY row_id")
    List<Contact> searchAll(String query);

    @Query("SELECT * FROM contacts WHERE user_id > 0 AND (name LIKE '%' || :query || '%' OR mobile_number LIKE '%' || :query || '%') ORDER BY row_id")
    List<Contact> searchDream11(String query);

    /**
     * user_id <= 0 is the complement of searchDream11's user_id > 0, so together the two cover
     * searchAll's rows.
     */
    @Query("SELECT * FROM contacts WHERE user_id <= 0 AND (name LIKE '%' || :query || '%' OR mobile_number LIKE '%' || :query || '%') ORDER BY row_id")
    List<Contact> searchNonDream11(String query);

    /**
     * Every row with that guid is updated; status is the raw text Contact stores.
     */
    @Query("UPDATE contacts SET social_connection_status = :status WHERE user_guid = :userGuid")
    void updateConnectionStatus(String status, String userGuid);
}
